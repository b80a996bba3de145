/*
 * Binds the views of the fragment_visitor_schedule_details layout to typed, non-null public final
 * fields, so callers reach each view without doing their own id lookups. A caller either passes an
 * already inflated root to bind, or calls one of the two inflate methods, which inflate the layout
 * and then hand its root to bind. bind looks up every required id under the root in a fixed order
 * and casts each result to its field type. Only when all lookups succeed does it call the private
 * constructor, so an instance exists only with every view found. The first id that cannot be found
 * stops the lookups and is reported by resource name in a NullPointerException. The root itself
 * must be a CoordinatorLayout, and it also fills the anchor field.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galvanix.accesscontrol.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding, so code that only knows that interface can still call getRoot; every
 * view field here is public, final and set once, through bind.
 */
public final class FragmentVisitorScheduleDetailsBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to CoordinatorLayout; getRoot returns it, and the anchor field
   * holds the very same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * LinearLayout bound from the id AdvancedTimeScheduleHint; the field keeps the id's leading
   * capital, so field and id match letter for letter, as they do for each capitalised field down
   * to WednesdaySimpleTimeScheduleLbl.
   */
  @NonNull
  public final LinearLayout AdvancedTimeScheduleHint;

  /**
   * One of seven TextInputLayout fields named weekday plus AdvancedTimeSchedule, Monday through
   * Sunday; each has its own id, so changing one day's view in the layout leaves the other six
   * bound as before.
   */
  @NonNull
  public final TextInputLayout FridayAdvancedTimeSchedule;

  /**
   * Each weekday has two TextView labels, an Advanced and a Simple one, fourteen fields in all;
   * because all are TextView, two of them swapped in the constructor call would still compile.
   */
  @NonNull
  public final TextView FridayAdvancedTimeScheduleLbl;

  /**
   * Fields run in alphabetical order of name, so Friday comes before Monday here, and the same
   * order holds for the constructor parameters and the lookups in bind.
   */
  @NonNull
  public final TextView FridaySimpleTimeScheduleLbl;

  @NonNull
  public final TextInputLayout MondayAdvancedTimeSchedule;

  @NonNull
  public final TextView MondayAdvancedTimeScheduleLbl;

  @NonNull
  public final TextView MondaySimpleTimeScheduleLbl;

  @NonNull
  public final TextInputLayout SaturdayAdvancedTimeSchedule;

  @NonNull
  public final TextView SaturdayAdvancedTimeScheduleLbl;

  @NonNull
  public final TextView SaturdaySimpleTimeScheduleLbl;

  /**
   * LinearLayout bound from the id SimpleTimeScheduleHint, the Simple counterpart of
   * AdvancedTimeScheduleHint; both share the LinearLayout type.
   */
  @NonNull
  public final LinearLayout SimpleTimeScheduleHint;

  @NonNull
  public final TextInputLayout SundayAdvancedTimeSchedule;

  @NonNull
  public final TextView SundayAdvancedTimeScheduleLbl;

  @NonNull
  public final TextView SundaySimpleTimeScheduleLbl;

  @NonNull
  public final TextInputLayout ThursdayAdvancedTimeSchedule;

  @NonNull
  public final TextView ThursdayAdvancedTimeScheduleLbl;

  @NonNull
  public final TextView ThursdaySimpleTimeScheduleLbl;

  @NonNull
  public final TextInputLayout TuesdayAdvancedTimeSchedule;

  @NonNull
  public final TextView TuesdayAdvancedTimeScheduleLbl;

  @NonNull
  public final TextView TuesdaySimpleTimeScheduleLbl;

  @NonNull
  public final TextInputLayout WednesdayAdvancedTimeSchedule;

  @NonNull
  public final TextView WednesdayAdvancedTimeScheduleLbl;

  @NonNull
  public final TextView WednesdaySimpleTimeScheduleLbl;

  /**
   * ScrollView bound from the id advanced; schedule is the only other ScrollView field.
   */
  @NonNull
  public final ScrollView advanced;

  /**
   * Bound from the snake_case id advanced_time_schedule_controls, the field name being its
   * camel-case form; search the layout by the id, not by this name. repeatScheduleControls is the
   * other HorizontalScrollView.
   */
  @NonNull
  public final HorizontalScrollView advancedTimeScheduleControls;

  /**
   * Not a separate child view: bind fills it with the root cast to CoordinatorLayout, so for any
   * bound instance anchor and getRoot() are the same object.
   */
  @NonNull
  public final CoordinatorLayout anchor;

  /**
   * MaterialCardView bound from the id biometricSchedule; with disabledSchedule, lScheduleRepeat,
   * mcvDays and repeat it is one of five MaterialCardView fields.
   */
  @NonNull
  public final MaterialCardView biometricSchedule;

  /**
   * btnBack and the other MaterialButton fields expose Material button methods; the view under
   * each id must be a MaterialButton or a subclass, or the cast in bind fails.
   */
  @NonNull
  public final MaterialButton btnBack;

  /**
   * Typed as plain Button, unlike the seven MaterialButton fields, so any Button subclass under
   * the id btnFacialStatus passes the cast, but callers see only Button methods.
   */
  @NonNull
  public final Button btnFacialStatus;

  /**
   * Bound from the id btn_retry; the underscore is dropped and the next letter capitalised to form
   * the field name.
   */
  @NonNull
  public final MaterialButton btnRetry;

  @NonNull
  public final MaterialButton btnScheduleDelete;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final MaterialButton btnSubmitRequest;

  /**
   * SwitchMaterial bound from the id chkAfterHours; the ConstraintLayout swAfterhours is a
   * different view under its own id, so the two must not be mixed up when editing the layout.
   */
  @NonNull
  public final SwitchMaterial chkAfterHours;

  /**
   * With chkAfterHours and the seven weekday switches, this makes nine SwitchMaterial fields.
   */
  @NonNull
  public final SwitchMaterial chkEnableBiometricAccess;

  /**
   * CircularProgressIndicator bound from the id circularProgressIndicator, the only field of that
   * type.
   */
  @NonNull
  public final CircularProgressIndicator circularProgressIndicator;

  /**
   * Seven AutoCompleteTextView fields follow the pattern d plus weekday plus TimeSchedule, one per
   * day, each bound from an id spelled like its field.
   */
  @NonNull
  public final AutoCompleteTextView dFridayTimeSchedule;

  @NonNull
  public final AutoCompleteTextView dMondayTimeSchedule;

  @NonNull
  public final AutoCompleteTextView dSaturdayTimeSchedule;

  @NonNull
  public final AutoCompleteTextView dSundayTimeSchedule;

  @NonNull
  public final AutoCompleteTextView dThursdayTimeSchedule;

  @NonNull
  public final AutoCompleteTextView dTuesdayTimeSchedule;

  /**
   * dVehicleMake, dVehicleRegno, dVisitPurposes and dVisitVenues are the four AutoCompleteTextView
   * fields not named after a weekday; each matches by name a LinearLayout field, lVehicleMake,
   * lVehicleRegno, lVisitPurposes or lVisitVenues.
   */
  @NonNull
  public final AutoCompleteTextView dVehicleMake;

  @NonNull
  public final AutoCompleteTextView dVehicleRegno;

  @NonNull
  public final AutoCompleteTextView dVisitPurposes;

  @NonNull
  public final AutoCompleteTextView dVisitVenues;

  @NonNull
  public final AutoCompleteTextView dWednesdayTimeSchedule;

  /**
   * Bound from the snake_case id disabled_schedule; the field name is its camel-case form.
   */
  @NonNull
  public final MaterialCardView disabledSchedule;

  /**
   * Typed as MaterialButton, so code reading or setting its text uses Button methods rather than
   * EditText ones; etStartDate has the same type.
   */
  @NonNull
  public final MaterialButton etEndDate;

  @NonNull
  public final MaterialButton etStartDate;

  /**
   * TextInputEditText bound from the id etVisitorNumber; tlEtVisitorNumber is the TextInputLayout
   * bound from the separate id tl_etVisitorNumber.
   */
  @NonNull
  public final TextInputEditText etVisitorNumber;

  /**
   * ConstraintLayout bound from the id exception; despite the name it is a view field, not a
   * Throwable.
   */
  @NonNull
  public final ConstraintLayout exception;

  /**
   * The seven weekday SwitchMaterial fields are mon, tues, wed, thurs, fri, sat and sun, each
   * bound from an id spelled exactly like its field.
   */
  @NonNull
  public final SwitchMaterial fri;

  /**
   * Seven ConstraintLayout fields follow the pattern weekday plus Simple, beside seven named l
   * plus weekday plus Schedule; all fourteen share one type, so if two of these ids were swapped
   * in the layout, bind would still succeed with the wrong views.
   */
  @NonNull
  public final ConstraintLayout fridaySimple;

  /**
   * ImageView bound from the id ivBorder; ivUploadIndicator is the only other plain ImageView
   * field.
   */
  @NonNull
  public final ImageView ivBorder;

  @NonNull
  public final ImageView ivUploadIndicator;

  /**
   * Typed as FrameLayout, not ImageView, so image methods are not available on it; the
   * CircleImageView field is ivVisitorFacialPhoto.
   */
  @NonNull
  public final FrameLayout ivVisitorFacialEnrollmentPhoto;

  /**
   * CircleImageView from the de.hdodenhof library, bound from the id ivVisitorFacialPhoto; the
   * view under that id must be that class or a subclass.
   */
  @NonNull
  public final CircleImageView ivVisitorFacialPhoto;

  /**
   * LinearLayout bound from the id lAdvancedSchedule; lSimpleSchedule is its Simple counterpart of
   * the same type.
   */
  @NonNull
  public final LinearLayout lAdvancedSchedule;

  @NonNull
  public final ConstraintLayout lFridaySchedule;

  @NonNull
  public final ConstraintLayout lMondaySchedule;

  @NonNull
  public final ConstraintLayout lSaturdaySchedule;

  /**
   * lScheduleRepeat is a MaterialCardView, unlike the l plus weekday plus Schedule fields around
   * it, which are ConstraintLayout.
   */
  @NonNull
  public final MaterialCardView lScheduleRepeat;

  @NonNull
  public final LinearLayout lSimpleSchedule;

  @NonNull
  public final ConstraintLayout lSundaySchedule;

  @NonNull
  public final ConstraintLayout lThursdaySchedule;

  @NonNull
  public final ConstraintLayout lTuesdaySchedule;

  @NonNull
  public final LinearLayout lVehicleMake;

  @NonNull
  public final LinearLayout lVehicleRegno;

  @NonNull
  public final LinearLayout lVisitPurposes;

  @NonNull
  public final LinearLayout lVisitVenues;

  /**
   * LinearLayout bound from the id lVisitorContact; unlike the four lVehicle and lVisit layouts,
   * it has no d-prefixed AutoCompleteTextView field matching its name.
   */
  @NonNull
  public final LinearLayout lVisitorContact;

  @NonNull
  public final ConstraintLayout lWednesdaySchedule;

  /**
   * TextView bound from the snake_case id load_message.
   */
  @NonNull
  public final TextView loadMessage;

  /**
   * ConstraintLayout bound from the id loading; nothing in this class shows, hides or otherwise
   * changes it.
   */
  @NonNull
  public final ConstraintLayout loading;

  /**
   * MaterialCardView bound from the id mcvDays; tvDays is a separate TextView under its own id.
   */
  @NonNull
  public final MaterialCardView mcvDays;

  /**
   * TextView bound from the snake_case id mobile_number_exception.
   */
  @NonNull
  public final TextView mobileNumberException;

  @NonNull
  public final SwitchMaterial mon;

  @NonNull
  public final ConstraintLayout mondaySimple;

  /**
   * MaterialCardView bound from the id repeat; repeatScheduleControls and the repeat_days chips
   * are separate views, each under its own id.
   */
  @NonNull
  public final MaterialCardView repeat;

  /**
   * Eight Chip fields come in pairs, All, Disabled, Weekdays and Weekends, each with a Simple twin
   * bound from an id ending in _simple, for example repeat_days_all and repeat_days_all_simple;
   * both members of a pair are Chip, so only the id keeps them apart.
   */
  @NonNull
  public final Chip repeatDaysAll;

  @NonNull
  public final Chip repeatDaysAllSimple;

  @NonNull
  public final Chip repeatDaysDisabled;

  @NonNull
  public final Chip repeatDaysDisabledSimple;

  @NonNull
  public final Chip repeatDaysWeekdays;

  @NonNull
  public final Chip repeatDaysWeekdaysSimple;

  @NonNull
  public final Chip repeatDaysWeekends;

  @NonNull
  public final Chip repeatDaysWeekendsSimple;

  /**
   * HorizontalScrollView bound from the snake_case id repeat_schedule_controls.
   */
  @NonNull
  public final HorizontalScrollView repeatScheduleControls;

  @NonNull
  public final SwitchMaterial sat;

  @NonNull
  public final ConstraintLayout saturdaySimple;

  /**
   * ScrollView bound from the id schedule; the other ScrollView field is advanced.
   */
  @NonNull
  public final ScrollView schedule;

  @NonNull
  public final SwitchMaterial sun;

  @NonNull
  public final ConstraintLayout sundaySimple;

  /**
   * ConstraintLayout bound from the id swAfterhours, spelled with a lower-case h, while the
   * SwitchMaterial id chkAfterHours uses a capital H.
   */
  @NonNull
  public final ConstraintLayout swAfterhours;

  /**
   * TextView bound from the id textView13; the field name matches the id exactly.
   */
  @NonNull
  public final TextView textView13;

  @NonNull
  public final SwitchMaterial thurs;

  @NonNull
  public final ConstraintLayout thursdaySimple;

  /**
   * TextInputLayout bound from the id tl_etVisitorNumber; the underscore is dropped and the e
   * capitalised, giving tlEtVisitorNumber.
   */
  @NonNull
  public final TextInputLayout tlEtVisitorNumber;

  @NonNull
  public final SwitchMaterial tues;

  @NonNull
  public final ConstraintLayout tuesdaySimple;

  /**
   * tvDays, tvIdentifier, tvScheduleMaxDays, tvTitle and tvVisitorName are plain TextView fields
   * bound from ids spelled like their names; being all TextView, they could be swapped in the
   * constructor call without a compile error.
   */
  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvIdentifier;

  @NonNull
  public final TextView tvScheduleMaxDays;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVisitorName;

  @NonNull
  public final SwitchMaterial wed;

  /**
   * The last field; bind also looks up its id wednesdaySimple last, so that check is the final one
   * before the constructor runs.
   */
  @NonNull
  public final ConstraintLayout wednesdaySimple;

  /**
   * Private, so bind is the only way to get an instance, and each argument it receives has already
   * passed a null check; parameters follow the alphabetical field order, with anchor in its place
   * even though it is the root itself.
   */
  private FragmentVisitorScheduleDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout AdvancedTimeScheduleHint,
      @NonNull TextInputLayout FridayAdvancedTimeSchedule,
      @NonNull TextView FridayAdvancedTimeScheduleLbl, @NonNull TextView FridaySimpleTimeScheduleLbl,
      @NonNull TextInputLayout MondayAdvancedTimeSchedule,
      @NonNull TextView MondayAdvancedTimeScheduleLbl, @NonNull TextView MondaySimpleTimeScheduleLbl,
      @NonNull TextInputLayout SaturdayAdvancedTimeSchedule,
      @NonNull TextView SaturdayAdvancedTimeScheduleLbl,
      @NonNull TextView SaturdaySimpleTimeScheduleLbl,
      @NonNull LinearLayout SimpleTimeScheduleHint,
      @NonNull TextInputLayout SundayAdvancedTimeSchedule,
      @NonNull TextView SundayAdvancedTimeScheduleLbl, @NonNull TextView SundaySimpleTimeScheduleLbl,
      @NonNull TextInputLayout ThursdayAdvancedTimeSchedule,
      @NonNull TextView ThursdayAdvancedTimeScheduleLbl,
      @NonNull TextView ThursdaySimpleTimeScheduleLbl,
      @NonNull TextInputLayout TuesdayAdvancedTimeSchedule,
      @NonNull TextView TuesdayAdvancedTimeScheduleLbl,
      @NonNull TextView TuesdaySimpleTimeScheduleLbl,
      @NonNull TextInputLayout WednesdayAdvancedTimeSchedule,
      @NonNull TextView WednesdayAdvancedTimeScheduleLbl,
      @NonNull TextView WednesdaySimpleTimeScheduleLbl, @NonNull ScrollView advanced,
      @NonNull HorizontalScrollView advancedTimeScheduleControls,
      @NonNull CoordinatorLayout anchor, @NonNull MaterialCardView biometricSchedule,
      @NonNull MaterialButton btnBack, @NonNull Button btnFacialStatus,
      @NonNull MaterialButton btnRetry, @NonNull MaterialButton btnScheduleDelete,
      @NonNull MaterialButton btnShare, @NonNull MaterialButton btnSubmitRequest,
      @NonNull SwitchMaterial chkAfterHours, @NonNull SwitchMaterial chkEnableBiometricAccess,
      @NonNull CircularProgressIndicator circularProgressIndicator,
      @NonNull AutoCompleteTextView dFridayTimeSchedule,
      @NonNull AutoCompleteTextView dMondayTimeSchedule,
      @NonNull AutoCompleteTextView dSaturdayTimeSchedule,
      @NonNull AutoCompleteTextView dSundayTimeSchedule,
      @NonNull AutoCompleteTextView dThursdayTimeSchedule,
      @NonNull AutoCompleteTextView dTuesdayTimeSchedule,
      @NonNull AutoCompleteTextView dVehicleMake, @NonNull AutoCompleteTextView dVehicleRegno,
      @NonNull AutoCompleteTextView dVisitPurposes, @NonNull AutoCompleteTextView dVisitVenues,
      @NonNull AutoCompleteTextView dWednesdayTimeSchedule,
      @NonNull MaterialCardView disabledSchedule, @NonNull MaterialButton etEndDate,
      @NonNull MaterialButton etStartDate, @NonNull TextInputEditText etVisitorNumber,
      @NonNull ConstraintLayout exception, @NonNull SwitchMaterial fri,
      @NonNull ConstraintLayout fridaySimple, @NonNull ImageView ivBorder,
      @NonNull ImageView ivUploadIndicator, @NonNull FrameLayout ivVisitorFacialEnrollmentPhoto,
      @NonNull CircleImageView ivVisitorFacialPhoto, @NonNull LinearLayout lAdvancedSchedule,
      @NonNull ConstraintLayout lFridaySchedule, @NonNull ConstraintLayout lMondaySchedule,
      @NonNull ConstraintLayout lSaturdaySchedule, @NonNull MaterialCardView lScheduleRepeat,
      @NonNull LinearLayout lSimpleSchedule, @NonNull ConstraintLayout lSundaySchedule,
      @NonNull ConstraintLayout lThursdaySchedule, @NonNull ConstraintLayout lTuesdaySchedule,
      @NonNull LinearLayout lVehicleMake, @NonNull LinearLayout lVehicleRegno,
      @NonNull LinearLayout lVisitPurposes, @NonNull LinearLayout lVisitVenues,
      @NonNull LinearLayout lVisitorContact, @NonNull ConstraintLayout lWednesdaySchedule,
      @NonNull TextView loadMessage, @NonNull ConstraintLayout loading,
      @NonNull MaterialCardView mcvDays, @NonNull TextView mobileNumberException,
      @NonNull SwitchMaterial mon, @NonNull ConstraintLayout mondaySimple,
      @NonNull MaterialCardView repeat, @NonNull Chip repeatDaysAll,
      @NonNull Chip repeatDaysAllSimple, @NonNull Chip repeatDaysDisabled,
      @NonNull Chip repeatDaysDisabledSimple, @NonNull Chip repeatDaysWeekdays,
      @NonNull Chip repeatDaysWeekdaysSimple, @NonNull Chip repeatDaysWeekends,
      @NonNull Chip repeatDaysWeekendsSimple,
      @NonNull HorizontalScrollView repeatScheduleControls, @NonNull SwitchMaterial sat,
      @NonNull ConstraintLayout saturdaySimple, @NonNull ScrollView schedule,
      @NonNull SwitchMaterial sun, @NonNull ConstraintLayout sundaySimple,
      @NonNull ConstraintLayout swAfterhours, @NonNull TextView textView13,
      @NonNull SwitchMaterial thurs, @NonNull ConstraintLayout thursdaySimple,
      @NonNull TextInputLayout tlEtVisitorNumber, @NonNull SwitchMaterial tues,
      @NonNull ConstraintLayout tuesdaySimple, @NonNull TextView tvDays,
      @NonNull TextView tvIdentifier, @NonNull TextView tvScheduleMaxDays,
      @NonNull TextView tvTitle, @NonNull TextView tvVisitorName, @NonNull SwitchMaterial wed,
      @NonNull ConstraintLayout wednesdaySimple) {
    // Only stores references; no view is read or changed, so constructing a binding has no effect
    // on the view tree.
    this.rootView = rootView;
    this.AdvancedTimeScheduleHint = AdvancedTimeScheduleHint;
    this.FridayAdvancedTimeSchedule = FridayAdvancedTimeSchedule;
    this.FridayAdvancedTimeScheduleLbl = FridayAdvancedTimeScheduleLbl;
    this.FridaySimpleTimeScheduleLbl = FridaySimpleTimeScheduleLbl;
    this.MondayAdvancedTimeSchedule = MondayAdvancedTimeSchedule;
    this.MondayAdvancedTimeScheduleLbl = MondayAdvancedTimeScheduleLbl;
    this.MondaySimpleTimeScheduleLbl = MondaySimpleTimeScheduleLbl;
    this.SaturdayAdvancedTimeSchedule = SaturdayAdvancedTimeSchedule;
    this.SaturdayAdvancedTimeScheduleLbl = SaturdayAdvancedTimeScheduleLbl;
    this.SaturdaySimpleTimeScheduleLbl = SaturdaySimpleTimeScheduleLbl;
    this.SimpleTimeScheduleHint = SimpleTimeScheduleHint;
    this.SundayAdvancedTimeSchedule = SundayAdvancedTimeSchedule;
    this.SundayAdvancedTimeScheduleLbl = SundayAdvancedTimeScheduleLbl;
    this.SundaySimpleTimeScheduleLbl = SundaySimpleTimeScheduleLbl;
    this.ThursdayAdvancedTimeSchedule = ThursdayAdvancedTimeSchedule;
    this.ThursdayAdvancedTimeScheduleLbl = ThursdayAdvancedTimeScheduleLbl;
    this.ThursdaySimpleTimeScheduleLbl = ThursdaySimpleTimeScheduleLbl;
    this.TuesdayAdvancedTimeSchedule = TuesdayAdvancedTimeSchedule;
    this.TuesdayAdvancedTimeScheduleLbl = TuesdayAdvancedTimeScheduleLbl;
    this.TuesdaySimpleTimeScheduleLbl = TuesdaySimpleTimeScheduleLbl;
    this.WednesdayAdvancedTimeSchedule = WednesdayAdvancedTimeSchedule;
    this.WednesdayAdvancedTimeScheduleLbl = WednesdayAdvancedTimeScheduleLbl;
    this.WednesdaySimpleTimeScheduleLbl = WednesdaySimpleTimeScheduleLbl;
    this.advanced = advanced;
    this.advancedTimeScheduleControls = advancedTimeScheduleControls;
    this.anchor = anchor;
    this.biometricSchedule = biometricSchedule;
    this.btnBack = btnBack;
    this.btnFacialStatus = btnFacialStatus;
    this.btnRetry = btnRetry;
    this.btnScheduleDelete = btnScheduleDelete;
    this.btnShare = btnShare;
    this.btnSubmitRequest = btnSubmitRequest;
    this.chkAfterHours = chkAfterHours;
    this.chkEnableBiometricAccess = chkEnableBiometricAccess;
    this.circularProgressIndicator = circularProgressIndicator;
    this.dFridayTimeSchedule = dFridayTimeSchedule;
    this.dMondayTimeSchedule = dMondayTimeSchedule;
    this.dSaturdayTimeSchedule = dSaturdayTimeSchedule;
    this.dSundayTimeSchedule = dSundayTimeSchedule;
    this.dThursdayTimeSchedule = dThursdayTimeSchedule;
    this.dTuesdayTimeSchedule = dTuesdayTimeSchedule;
    this.dVehicleMake = dVehicleMake;
    this.dVehicleRegno = dVehicleRegno;
    this.dVisitPurposes = dVisitPurposes;
    this.dVisitVenues = dVisitVenues;
    this.dWednesdayTimeSchedule = dWednesdayTimeSchedule;
    this.disabledSchedule = disabledSchedule;
    this.etEndDate = etEndDate;
    this.etStartDate = etStartDate;
    this.etVisitorNumber = etVisitorNumber;
    this.exception = exception;
    this.fri = fri;
    this.fridaySimple = fridaySimple;
    this.ivBorder = ivBorder;
    this.ivUploadIndicator = ivUploadIndicator;
    this.ivVisitorFacialEnrollmentPhoto = ivVisitorFacialEnrollmentPhoto;
    this.ivVisitorFacialPhoto = ivVisitorFacialPhoto;
    this.lAdvancedSchedule = lAdvancedSchedule;
    this.lFridaySchedule = lFridaySchedule;
    this.lMondaySchedule = lMondaySchedule;
    this.lSaturdaySchedule = lSaturdaySchedule;
    this.lScheduleRepeat = lScheduleRepeat;
    this.lSimpleSchedule = lSimpleSchedule;
    this.lSundaySchedule = lSundaySchedule;
    this.lThursdaySchedule = lThursdaySchedule;
    this.lTuesdaySchedule = lTuesdaySchedule;
    this.lVehicleMake = lVehicleMake;
    this.lVehicleRegno = lVehicleRegno;
    this.lVisitPurposes = lVisitPurposes;
    this.lVisitVenues = lVisitVenues;
    this.lVisitorContact = lVisitorContact;
    this.lWednesdaySchedule = lWednesdaySchedule;
    this.loadMessage = loadMessage;
    this.loading = loading;
    this.mcvDays = mcvDays;
    this.mobileNumberException = mobileNumberException;
    this.mon = mon;
    this.mondaySimple = mondaySimple;
    this.repeat = repeat;
    this.repeatDaysAll = repeatDaysAll;
    this.repeatDaysAllSimple = repeatDaysAllSimple;
    this.repeatDaysDisabled = repeatDaysDisabled;
    this.repeatDaysDisabledSimple = repeatDaysDisabledSimple;
    this.repeatDaysWeekdays = repeatDaysWeekdays;
    this.repeatDaysWeekdaysSimple = repeatDaysWeekdaysSimple;
    this.repeatDaysWeekends = repeatDaysWeekends;
    this.repeatDaysWeekendsSimple = repeatDaysWeekendsSimple;
    this.repeatScheduleControls = repeatScheduleControls;
    this.sat = sat;
    this.saturdaySimple = saturdaySimple;
    this.schedule = schedule;
    this.sun = sun;
    this.sundaySimple = sundaySimple;
    this.swAfterhours = swAfterhours;
    this.textView13 = textView13;
    this.thurs = thurs;
    this.thursdaySimple = thursdaySimple;
    this.tlEtVisitorNumber = tlEtVisitorNumber;
    this.tues = tues;
    this.tuesdaySimple = tuesdaySimple;
    this.tvDays = tvDays;
    this.tvIdentifier = tvIdentifier;
    this.tvScheduleMaxDays = tvScheduleMaxDays;
    this.tvTitle = tvTitle;
    this.tvVisitorName = tvVisitorName;
    this.wed = wed;
    this.wednesdaySimple = wednesdaySimple;
  }

  /**
   * Returns the CoordinatorLayout passed to bind; the narrower return type lets callers use it as
   * a CoordinatorLayout without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no layout parameters are built from a parent; the caller must add
   * the returned root to a container itself.
   */
  @NonNull
  public static FragmentVisitorScheduleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false is the combination in which a null parent is
    // allowed, since addView is then never called.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds; attachToParent true requires a
   * non-null parent, because parent.addView is called on it.
   */
  @NonNull
  public static FragmentVisitorScheduleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than parent; parent
    // is still passed so the inflater can build layout parameters that suit it.
    View root = inflater.inflate(R.layout.fragment_visitor_schedule_details, parent, false);
    if (attachToParent) {
      // Adding the root only after inflation means bind below always receives the layout root,
      // whether or not it was attached.
      parent.addView(root);
    }
    // bind throws if a required view is missing; when attachToParent was true, the root has
    // already been added to parent by then.
    return bind(root);
  }

  /**
   * Binds views under an already inflated root; rootView must be a CoordinatorLayout, or the cast
   * at the anchor step throws ClassCastException after the lookups before it have passed.
   */
  @NonNull
  public static FragmentVisitorScheduleDetailsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A labeled block: a break missingId jumps to the code after it with id still set, while the
    // return at its end leaves the method directly once every lookup has passed.
    missingId: {
      // Each step stores the id before looking it up, so the code after the block can name it;
      // with both AdvancedTimeScheduleHint and tvTitle missing, only AdvancedTimeScheduleHint is
      // reported, because it is checked first.
      id = R.id.AdvancedTimeScheduleHint;
      // findChildViewById returns a generic type, so assigning it to a LinearLayout local casts
      // the result; a view of another class under this id fails with ClassCastException, not with
      // the missing-view message.
      LinearLayout AdvancedTimeScheduleHint = ViewBindings.findChildViewById(rootView, id);
      if (AdvancedTimeScheduleHint == null) {
        break missingId;
      }

      id = R.id.FridayAdvancedTimeSchedule;
      TextInputLayout FridayAdvancedTimeSchedule = ViewBindings.findChildViewById(rootView, id);
      if (FridayAdvancedTimeSchedule == null) {
        break missingId;
      }

      id = R.id.FridayAdvancedTimeScheduleLbl;
      TextView FridayAdvancedTimeScheduleLbl = ViewBindings.findChildViewById(rootView, id);
      if (FridayAdvancedTimeScheduleLbl == null) {
        break missingId;
      }

      id = R.id.FridaySimpleTimeScheduleLbl;
      TextView FridaySimpleTimeScheduleLbl = ViewBindings.findChildViewById(rootView, id);
      if (FridaySimpleTimeScheduleLbl == null) {
        break missingId;
      }

      id = R.id.MondayAdvancedTimeSchedule;
      TextInputLayout MondayAdvancedTimeSchedule = ViewBindings.findChildViewById(rootView, id);
      if (MondayAdvancedTimeSchedule == null) {
        break missingId;
      }

      id = R.id.MondayAdvancedTimeScheduleLbl;
      TextView MondayAdvancedTimeScheduleLbl = ViewBindings.findChildViewById(rootView, id);
      if (MondayAdvancedTimeScheduleLbl == null) {
        break missingId;
      }

      id = R.id.MondaySimpleTimeScheduleLbl;
      TextView MondaySimpleTimeScheduleLbl = ViewBindings.findChildViewById(rootView, id);
      if (MondaySimpleTimeScheduleLbl == null) {
        break missingId;
      }

      id = R.id.SaturdayAdvancedTimeSchedule;
      TextInputLayout SaturdayAdvancedTimeSchedule = ViewBindings.findChildViewById(rootView, id);
      if (SaturdayAdvancedTimeSchedule == null) {
        break missingId;
      }

      id = R.id.SaturdayAdvancedTimeScheduleLbl;
      TextView SaturdayAdvancedTimeScheduleLbl = ViewBindings.findChildViewById(rootView, id);
      if (SaturdayAdvancedTimeScheduleLbl == null) {
        break missingId;
      }

      id = R.id.SaturdaySimpleTimeScheduleLbl;
      TextView SaturdaySimpleTimeScheduleLbl = ViewBindings.findChildViewById(rootView, id);
      if (SaturdaySimpleTimeScheduleLbl == null) {
        break missingId;
      }

      id = R.id.SimpleTimeScheduleHint;
      LinearLayout SimpleTimeScheduleHint = ViewBindings.findChildViewById(rootView, id);
      if (SimpleTimeScheduleHint == null) {
        break missingId;
      }

      id = R.id.SundayAdvancedTimeSchedule;
      TextInputLayout SundayAdvancedTimeSchedule = ViewBindings.findChildViewById(rootView, id);
      if (SundayAdvancedTimeSchedule == null) {
        break missingId;
      }

      id = R.id.SundayAdvancedTimeScheduleLbl;
      TextView SundayAdvancedTimeScheduleLbl = ViewBindings.findChildViewById(rootView, id);
      if (SundayAdvancedTimeScheduleLbl == null) {
        break missingId;
      }

      id = R.id.SundaySimpleTimeScheduleLbl;
      TextView SundaySimpleTimeScheduleLbl = ViewBindings.findChildViewById(rootView, id);
      if (SundaySimpleTimeScheduleLbl == null) {
        break missingId;
      }

      id = R.id.ThursdayAdvancedTimeSchedule;
      TextInputLayout ThursdayAdvancedTimeSchedule = ViewBindings.findChildViewById(rootView, id);
      if (ThursdayAdvancedTimeSchedule == null) {
        break missingId;
      }

      id = R.id.ThursdayAdvancedTimeScheduleLbl;
      TextView ThursdayAdvancedTimeScheduleLbl = ViewBindings.findChildViewById(rootView, id);
      if (ThursdayAdvancedTimeScheduleLbl == null) {
        break missingId;
      }

      id = R.id.ThursdaySimpleTimeScheduleLbl;
      TextView ThursdaySimpleTimeScheduleLbl = ViewBindings.findChildViewById(rootView, id);
      if (ThursdaySimpleTimeScheduleLbl == null) {
        break missingId;
      }

      id = R.id.TuesdayAdvancedTimeSchedule;
      TextInputLayout TuesdayAdvancedTimeSchedule = ViewBindings.findChildViewById(rootView, id);
      if (TuesdayAdvancedTimeSchedule == null) {
        break missingId;
      }

      id = R.id.TuesdayAdvancedTimeScheduleLbl;
      TextView TuesdayAdvancedTimeScheduleLbl = ViewBindings.findChildViewById(rootView, id);
      if (TuesdayAdvancedTimeScheduleLbl == null) {
        break missingId;
      }

      id = R.id.TuesdaySimpleTimeScheduleLbl;
      TextView TuesdaySimpleTimeScheduleLbl = ViewBindings.findChildViewById(rootView, id);
      if (TuesdaySimpleTimeScheduleLbl == null) {
        break missingId;
      }

      id = R.id.WednesdayAdvancedTimeSchedule;
      TextInputLayout WednesdayAdvancedTimeSchedule = ViewBindings.findChildViewById(rootView, id);
      if (WednesdayAdvancedTimeSchedule == null) {
        break missingId;
      }

      id = R.id.WednesdayAdvancedTimeScheduleLbl;
      TextView WednesdayAdvancedTimeScheduleLbl = ViewBindings.findChildViewById(rootView, id);
      if (WednesdayAdvancedTimeScheduleLbl == null) {
        break missingId;
      }

      id = R.id.WednesdaySimpleTimeScheduleLbl;
      TextView WednesdaySimpleTimeScheduleLbl = ViewBindings.findChildViewById(rootView, id);
      if (WednesdaySimpleTimeScheduleLbl == null) {
        break missingId;
      }

      // Looked up as ScrollView; the view under this id must extend ScrollView, and a
      // NestedScrollView, which extends FrameLayout, would fail the cast.
      id = R.id.advanced;
      ScrollView advanced = ViewBindings.findChildViewById(rootView, id);
      if (advanced == null) {
        break missingId;
      }

      // Here the snake_case id keeps its underscores, while the local and the field use the
      // camel-case name advancedTimeScheduleControls.
      id = R.id.advanced_time_schedule_controls;
      HorizontalScrollView advancedTimeScheduleControls = ViewBindings.findChildViewById(rootView, id);
      if (advancedTimeScheduleControls == null) {
        break missingId;
      }

      // The root is not looked up by id but cast directly, so this step cannot break out; a root
      // that is not a CoordinatorLayout throws ClassCastException here.
      CoordinatorLayout anchor = (CoordinatorLayout) rootView;

      id = R.id.biometricSchedule;
      MaterialCardView biometricSchedule = ViewBindings.findChildViewById(rootView, id);
      if (biometricSchedule == null) {
        break missingId;
      }

      id = R.id.btnBack;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Declared as Button, so a MaterialButton or any other Button subclass under btnFacialStatus
      // passes the cast.
      id = R.id.btnFacialStatus;
      Button btnFacialStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnFacialStatus == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      MaterialButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.btnScheduleDelete;
      MaterialButton btnScheduleDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnScheduleDelete == null) {
        break missingId;
      }

      id = R.id.btnShare;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnSubmitRequest;
      MaterialButton btnSubmitRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitRequest == null) {
        break missingId;
      }

      id = R.id.chkAfterHours;
      SwitchMaterial chkAfterHours = ViewBindings.findChildViewById(rootView, id);
      if (chkAfterHours == null) {
        break missingId;
      }

      id = R.id.chkEnableBiometricAccess;
      SwitchMaterial chkEnableBiometricAccess = ViewBindings.findChildViewById(rootView, id);
      if (chkEnableBiometricAccess == null) {
        break missingId;
      }

      id = R.id.circularProgressIndicator;
      CircularProgressIndicator circularProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressIndicator == null) {
        break missingId;
      }

      // The seven day lookups run in alphabetical order of id, Friday first; a layout missing
      // several of them reports the alphabetically earliest, for example Friday before Wednesday.
      id = R.id.dFridayTimeSchedule;
      AutoCompleteTextView dFridayTimeSchedule = ViewBindings.findChildViewById(rootView, id);
      if (dFridayTimeSchedule == null) {
        break missingId;
      }

      id = R.id.dMondayTimeSchedule;
      AutoCompleteTextView dMondayTimeSchedule = ViewBindings.findChildViewById(rootView, id);
      if (dMondayTimeSchedule == null) {
        break missingId;
      }

      id = R.id.dSaturdayTimeSchedule;
      AutoCompleteTextView dSaturdayTimeSchedule = ViewBindings.findChildViewById(rootView, id);
      if (dSaturdayTimeSchedule == null) {
        break missingId;
      }

      id = R.id.dSundayTimeSchedule;
      AutoCompleteTextView dSundayTimeSchedule = ViewBindings.findChildViewById(rootView, id);
      if (dSundayTimeSchedule == null) {
        break missingId;
      }

      id = R.id.dThursdayTimeSchedule;
      AutoCompleteTextView dThursdayTimeSchedule = ViewBindings.findChildViewById(rootView, id);
      if (dThursdayTimeSchedule == null) {
        break missingId;
      }

      id = R.id.dTuesdayTimeSchedule;
      AutoCompleteTextView dTuesdayTimeSchedule = ViewBindings.findChildViewById(rootView, id);
      if (dTuesdayTimeSchedule == null) {
        break missingId;
      }

      id = R.id.dVehicleMake;
      AutoCompleteTextView dVehicleMake = ViewBindings.findChildViewById(rootView, id);
      if (dVehicleMake == null) {
        break missingId;
      }

      id = R.id.dVehicleRegno;
      AutoCompleteTextView dVehicleRegno = ViewBindings.findChildViewById(rootView, id);
      if (dVehicleRegno == null) {
        break missingId;
      }

      id = R.id.dVisitPurposes;
      AutoCompleteTextView dVisitPurposes = ViewBindings.findChildViewById(rootView, id);
      if (dVisitPurposes == null) {
        break missingId;
      }

      id = R.id.dVisitVenues;
      AutoCompleteTextView dVisitVenues = ViewBindings.findChildViewById(rootView, id);
      if (dVisitVenues == null) {
        break missingId;
      }

      id = R.id.dWednesdayTimeSchedule;
      AutoCompleteTextView dWednesdayTimeSchedule = ViewBindings.findChildViewById(rootView, id);
      if (dWednesdayTimeSchedule == null) {
        break missingId;
      }

      id = R.id.disabled_schedule;
      MaterialCardView disabledSchedule = ViewBindings.findChildViewById(rootView, id);
      if (disabledSchedule == null) {
        break missingId;
      }

      // etEndDate must be a MaterialButton in the layout; an EditText under this id compiles but
      // fails the cast at run time.
      id = R.id.etEndDate;
      MaterialButton etEndDate = ViewBindings.findChildViewById(rootView, id);
      if (etEndDate == null) {
        break missingId;
      }

      id = R.id.etStartDate;
      MaterialButton etStartDate = ViewBindings.findChildViewById(rootView, id);
      if (etStartDate == null) {
        break missingId;
      }

      // Looked up apart from its TextInputLayout, which comes later under tl_etVisitorNumber, so
      // either can be the one reported missing.
      id = R.id.etVisitorNumber;
      TextInputEditText etVisitorNumber = ViewBindings.findChildViewById(rootView, id);
      if (etVisitorNumber == null) {
        break missingId;
      }

      id = R.id.exception;
      ConstraintLayout exception = ViewBindings.findChildViewById(rootView, id);
      if (exception == null) {
        break missingId;
      }

      id = R.id.fri;
      SwitchMaterial fri = ViewBindings.findChildViewById(rootView, id);
      if (fri == null) {
        break missingId;
      }

      id = R.id.fridaySimple;
      ConstraintLayout fridaySimple = ViewBindings.findChildViewById(rootView, id);
      if (fridaySimple == null) {
        break missingId;
      }

      id = R.id.ivBorder;
      ImageView ivBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivBorder == null) {
        break missingId;
      }

      id = R.id.ivUploadIndicator;
      ImageView ivUploadIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadIndicator == null) {
        break missingId;
      }

      // Looked up as FrameLayout; an ImageView under this id would fail the cast, since ImageView
      // does not extend FrameLayout.
      id = R.id.ivVisitorFacialEnrollmentPhoto;
      FrameLayout ivVisitorFacialEnrollmentPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitorFacialEnrollmentPhoto == null) {
        break missingId;
      }

      // The class comes from the de.hdodenhof library imported above; a plain ImageView under this
      // id fails the cast, since it is not a CircleImageView.
      id = R.id.ivVisitorFacialPhoto;
      CircleImageView ivVisitorFacialPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitorFacialPhoto == null) {
        break missingId;
      }

      id = R.id.lAdvancedSchedule;
      LinearLayout lAdvancedSchedule = ViewBindings.findChildViewById(rootView, id);
      if (lAdvancedSchedule == null) {
        break missingId;
      }

      id = R.id.lFridaySchedule;
      ConstraintLayout lFridaySchedule = ViewBindings.findChildViewById(rootView, id);
      if (lFridaySchedule == null) {
        break missingId;
      }

      id = R.id.lMondaySchedule;
      ConstraintLayout lMondaySchedule = ViewBindings.findChildViewById(rootView, id);
      if (lMondaySchedule == null) {
        break missingId;
      }

      id = R.id.lSaturdaySchedule;
      ConstraintLayout lSaturdaySchedule = ViewBindings.findChildViewById(rootView, id);
      if (lSaturdaySchedule == null) {
        break missingId;
      }

      // Looked up as MaterialCardView between ConstraintLayout day layouts; each lookup's type is
      // set on its own and does not follow its neighbours.
      id = R.id.lScheduleRepeat;
      MaterialCardView lScheduleRepeat = ViewBindings.findChildViewById(rootView, id);
      if (lScheduleRepeat == null) {
        break missingId;
      }

      id = R.id.lSimpleSchedule;
      LinearLayout lSimpleSchedule = ViewBindings.findChildViewById(rootView, id);
      if (lSimpleSchedule == null) {
        break missingId;
      }

      id = R.id.lSundaySchedule;
      ConstraintLayout lSundaySchedule = ViewBindings.findChildViewById(rootView, id);
      if (lSundaySchedule == null) {
        break missingId;
      }

      id = R.id.lThursdaySchedule;
      ConstraintLayout lThursdaySchedule = ViewBindings.findChildViewById(rootView, id);
      if (lThursdaySchedule == null) {
        break missingId;
      }

      id = R.id.lTuesdaySchedule;
      ConstraintLayout lTuesdaySchedule = ViewBindings.findChildViewById(rootView, id);
      if (lTuesdaySchedule == null) {
        break missingId;
      }

      id = R.id.lVehicleMake;
      LinearLayout lVehicleMake = ViewBindings.findChildViewById(rootView, id);
      if (lVehicleMake == null) {
        break missingId;
      }

      id = R.id.lVehicleRegno;
      LinearLayout lVehicleRegno = ViewBindings.findChildViewById(rootView, id);
      if (lVehicleRegno == null) {
        break missingId;
      }

      id = R.id.lVisitPurposes;
      LinearLayout lVisitPurposes = ViewBindings.findChildViewById(rootView, id);
      if (lVisitPurposes == null) {
        break missingId;
      }

      id = R.id.lVisitVenues;
      LinearLayout lVisitVenues = ViewBindings.findChildViewById(rootView, id);
      if (lVisitVenues == null) {
        break missingId;
      }

      id = R.id.lVisitorContact;
      LinearLayout lVisitorContact = ViewBindings.findChildViewById(rootView, id);
      if (lVisitorContact == null) {
        break missingId;
      }

      id = R.id.lWednesdaySchedule;
      ConstraintLayout lWednesdaySchedule = ViewBindings.findChildViewById(rootView, id);
      if (lWednesdaySchedule == null) {
        break missingId;
      }

      // The id load_message is snake_case; the local takes the camel-case name loadMessage.
      id = R.id.load_message;
      TextView loadMessage = ViewBindings.findChildViewById(rootView, id);
      if (loadMessage == null) {
        break missingId;
      }

      id = R.id.loading;
      ConstraintLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.mcvDays;
      MaterialCardView mcvDays = ViewBindings.findChildViewById(rootView, id);
      if (mcvDays == null) {
        break missingId;
      }

      id = R.id.mobile_number_exception;
      TextView mobileNumberException = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberException == null) {
        break missingId;
      }

      id = R.id.mon;
      SwitchMaterial mon = ViewBindings.findChildViewById(rootView, id);
      if (mon == null) {
        break missingId;
      }

      id = R.id.mondaySimple;
      ConstraintLayout mondaySimple = ViewBindings.findChildViewById(rootView, id);
      if (mondaySimple == null) {
        break missingId;
      }

      id = R.id.repeat;
      MaterialCardView repeat = ViewBindings.findChildViewById(rootView, id);
      if (repeat == null) {
        break missingId;
      }

      // Each chip id is followed by its _simple twin, so both members of a pair must exist for
      // bind to get past them.
      id = R.id.repeat_days_all;
      Chip repeatDaysAll = ViewBindings.findChildViewById(rootView, id);
      if (repeatDaysAll == null) {
        break missingId;
      }

      id = R.id.repeat_days_all_simple;
      Chip repeatDaysAllSimple = ViewBindings.findChildViewById(rootView, id);
      if (repeatDaysAllSimple == null) {
        break missingId;
      }

      id = R.id.repeat_days_disabled;
      Chip repeatDaysDisabled = ViewBindings.findChildViewById(rootView, id);
      if (repeatDaysDisabled == null) {
        break missingId;
      }

      id = R.id.repeat_days_disabled_simple;
      Chip repeatDaysDisabledSimple = ViewBindings.findChildViewById(rootView, id);
      if (repeatDaysDisabledSimple == null) {
        break missingId;
      }

      id = R.id.repeat_days_weekdays;
      Chip repeatDaysWeekdays = ViewBindings.findChildViewById(rootView, id);
      if (repeatDaysWeekdays == null) {
        break missingId;
      }

      id = R.id.repeat_days_weekdays_simple;
      Chip repeatDaysWeekdaysSimple = ViewBindings.findChildViewById(rootView, id);
      if (repeatDaysWeekdaysSimple == null) {
        break missingId;
      }

      id = R.id.repeat_days_weekends;
      Chip repeatDaysWeekends = ViewBindings.findChildViewById(rootView, id);
      if (repeatDaysWeekends == null) {
        break missingId;
      }

      id = R.id.repeat_days_weekends_simple;
      Chip repeatDaysWeekendsSimple = ViewBindings.findChildViewById(rootView, id);
      if (repeatDaysWeekendsSimple == null) {
        break missingId;
      }

      id = R.id.repeat_schedule_controls;
      HorizontalScrollView repeatScheduleControls = ViewBindings.findChildViewById(rootView, id);
      if (repeatScheduleControls == null) {
        break missingId;
      }

      id = R.id.sat;
      SwitchMaterial sat = ViewBindings.findChildViewById(rootView, id);
      if (sat == null) {
        break missingId;
      }

      id = R.id.saturdaySimple;
      ConstraintLayout saturdaySimple = ViewBindings.findChildViewById(rootView, id);
      if (saturdaySimple == null) {
        break missingId;
      }

      // The second ScrollView lookup after advanced, under its own id.
      id = R.id.schedule;
      ScrollView schedule = ViewBindings.findChildViewById(rootView, id);
      if (schedule == null) {
        break missingId;
      }

      id = R.id.sun;
      SwitchMaterial sun = ViewBindings.findChildViewById(rootView, id);
      if (sun == null) {
        break missingId;
      }

      id = R.id.sundaySimple;
      ConstraintLayout sundaySimple = ViewBindings.findChildViewById(rootView, id);
      if (sundaySimple == null) {
        break missingId;
      }

      // Looked up as ConstraintLayout, while chkAfterHours was looked up as SwitchMaterial; each
      // id must carry the type its own lookup expects.
      id = R.id.swAfterhours;
      ConstraintLayout swAfterhours = ViewBindings.findChildViewById(rootView, id);
      if (swAfterhours == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.thurs;
      SwitchMaterial thurs = ViewBindings.findChildViewById(rootView, id);
      if (thurs == null) {
        break missingId;
      }

      id = R.id.thursdaySimple;
      ConstraintLayout thursdaySimple = ViewBindings.findChildViewById(rootView, id);
      if (thursdaySimple == null) {
        break missingId;
      }

      // The id tl_etVisitorNumber keeps its underscore here and becomes tlEtVisitorNumber as local
      // and field.
      id = R.id.tl_etVisitorNumber;
      TextInputLayout tlEtVisitorNumber = ViewBindings.findChildViewById(rootView, id);
      if (tlEtVisitorNumber == null) {
        break missingId;
      }

      id = R.id.tues;
      SwitchMaterial tues = ViewBindings.findChildViewById(rootView, id);
      if (tues == null) {
        break missingId;
      }

      id = R.id.tuesdaySimple;
      ConstraintLayout tuesdaySimple = ViewBindings.findChildViewById(rootView, id);
      if (tuesdaySimple == null) {
        break missingId;
      }

      id = R.id.tvDays;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tvIdentifier;
      TextView tvIdentifier = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentifier == null) {
        break missingId;
      }

      id = R.id.tvScheduleMaxDays;
      TextView tvScheduleMaxDays = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleMaxDays == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVisitorName;
      TextView tvVisitorName = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorName == null) {
        break missingId;
      }

      id = R.id.wed;
      SwitchMaterial wed = ViewBindings.findChildViewById(rootView, id);
      if (wed == null) {
        break missingId;
      }

      // The last lookup; once it passes, each local handed to the constructor below is non-null.
      id = R.id.wednesdaySimple;
      ConstraintLayout wednesdaySimple = ViewBindings.findChildViewById(rootView, id);
      if (wednesdaySimple == null) {
        break missingId;
      }

      // Every view is passed by position in the constructor's parameter order; many share a type,
      // such as the fourteen weekday ConstraintLayouts, so a misplaced argument compiles and binds
      // the wrong view to a field. rootView is cast again here, the same object already held in
      // anchor.
      return new FragmentVisitorScheduleDetailsBinding((CoordinatorLayout) rootView,
          AdvancedTimeScheduleHint, FridayAdvancedTimeSchedule, FridayAdvancedTimeScheduleLbl,
          FridaySimpleTimeScheduleLbl, MondayAdvancedTimeSchedule, MondayAdvancedTimeScheduleLbl,
          MondaySimpleTimeScheduleLbl, SaturdayAdvancedTimeSchedule,
          SaturdayAdvancedTimeScheduleLbl, SaturdaySimpleTimeScheduleLbl, SimpleTimeScheduleHint,
          SundayAdvancedTimeSchedule, SundayAdvancedTimeScheduleLbl, SundaySimpleTimeScheduleLbl,
          ThursdayAdvancedTimeSchedule, ThursdayAdvancedTimeScheduleLbl,
          ThursdaySimpleTimeScheduleLbl, TuesdayAdvancedTimeSchedule,
          TuesdayAdvancedTimeScheduleLbl, TuesdaySimpleTimeScheduleLbl,
          WednesdayAdvancedTimeSchedule, WednesdayAdvancedTimeScheduleLbl,
          WednesdaySimpleTimeScheduleLbl, advanced, advancedTimeScheduleControls, anchor,
          biometricSchedule, btnBack, btnFacialStatus, btnRetry, btnScheduleDelete, btnShare,
          btnSubmitRequest, chkAfterHours, chkEnableBiometricAccess, circularProgressIndicator,
          dFridayTimeSchedule, dMondayTimeSchedule, dSaturdayTimeSchedule, dSundayTimeSchedule,
          dThursdayTimeSchedule, dTuesdayTimeSchedule, dVehicleMake, dVehicleRegno, dVisitPurposes,
          dVisitVenues, dWednesdayTimeSchedule, disabledSchedule, etEndDate, etStartDate,
          etVisitorNumber, exception, fri, fridaySimple, ivBorder, ivUploadIndicator,
          ivVisitorFacialEnrollmentPhoto, ivVisitorFacialPhoto, lAdvancedSchedule, lFridaySchedule,
          lMondaySchedule, lSaturdaySchedule, lScheduleRepeat, lSimpleSchedule, lSundaySchedule,
          lThursdaySchedule, lTuesdaySchedule, lVehicleMake, lVehicleRegno, lVisitPurposes,
          lVisitVenues, lVisitorContact, lWednesdaySchedule, loadMessage, loading, mcvDays,
          mobileNumberException, mon, mondaySimple, repeat, repeatDaysAll, repeatDaysAllSimple,
          repeatDaysDisabled, repeatDaysDisabledSimple, repeatDaysWeekdays,
          repeatDaysWeekdaysSimple, repeatDaysWeekends, repeatDaysWeekendsSimple,
          repeatScheduleControls, sat, saturdaySimple, schedule, sun, sundaySimple, swAfterhours,
          textView13, thurs, thursdaySimple, tlEtVisitorNumber, tues, tuesdaySimple, tvDays,
          tvIdentifier, tvScheduleMaxDays, tvTitle, tvVisitorName, wed, wednesdaySimple);
    }
    // Reached only through a break; getResourceName turns the saved numeric id into a full name of
    // the form package:id/entry, for example one ending in id/btn_retry. The local shares the name
    // missingId with the label, which Java allows because labels and variables are kept apart.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: a caller gets either a complete binding or this exception naming
    // the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
