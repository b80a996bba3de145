/*
 * Keeps a typed reference to each view of the advanced booking screen, so callers use fields
 * instead of repeated id lookups. Both inflate methods build the layout
 * R.layout.advanced_booking_activity_new and pass its root to bind. bind looks up each required
 * child id in a fixed order and either builds the object or throws, naming the first id it could
 * not find. Every field is final and set once by the private constructor, which only bind calls,
 * so an instance that exists has all its views non-null. getRoot returns the top-level
 * CoordinatorLayout that the caller shows or attaches.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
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
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.galvanix.accesscontrol.R;

public final class AdvancedBookingActivityNewBinding implements ViewBinding {
  /**
   * Top of the inflated layout and the value getRoot returns; bind casts the view it is given to
   * CoordinatorLayout, so the layout's root element must be one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Bound from R.id.adults. Like every public field here it is filled only after bind has checked
   * the lookup, so code holding an instance never needs a null check.
   */
  @NonNull
  public final MaterialCardView adults;

  /**
   * Holds the text entry bound from R.id.booking_type, while bookingTypeLayout below is its
   * TextInputLayout wrapper; hints and errors go on the wrapper, text on this view.
   */
  @NonNull
  public final AutoCompleteTextView bookingType;

  @NonNull
  public final TextInputLayout bookingTypeLayout;

  /**
   * Same split as bookingType: the entry view here, the TextInputLayout from
   * R.id.booking_visitor_type_layout in the next field.
   */
  @NonNull
  public final AutoCompleteTextView bookingVisitorType;

  @NonNull
  public final TextInputLayout bookingVisitorTypeLayout;

  /**
   * Bound from R.id.btn_book; the field name comes from the snake_case id turned into camelCase,
   * as with the other ids that contain underscores.
   */
  @NonNull
  public final MaterialButton btnBook;

  @NonNull
  public final MaterialButton cancel;

  /**
   * First of seven AutoCompleteTextView and TextInputLayout pairs whose ids start with cleaning_;
   * each pair follows the same entry-then-wrapper order in fields, constructor and bind.
   */
  @NonNull
  public final AutoCompleteTextView cleaningCodes;

  @NonNull
  public final TextInputLayout cleaningCodesLayout;

  @NonNull
  public final AutoCompleteTextView cleaningFullDailyCodes;

  @NonNull
  public final TextInputLayout cleaningFullDailyCodesLayout;

  @NonNull
  public final AutoCompleteTextView cleaningIntervalCodes;

  @NonNull
  public final TextInputLayout cleaningIntervalCodesLayout;

  @NonNull
  public final AutoCompleteTextView cleaningLinenChangeCodes;

  @NonNull
  public final TextInputLayout cleaningLinenChangeCodesLayout;

  @NonNull
  public final AutoCompleteTextView cleaningNumberOfRooms;

  @NonNull
  public final TextInputLayout cleaningNumberOfRoomsLayout;

  @NonNull
  public final AutoCompleteTextView cleaningStandardDailyCodes;

  @NonNull
  public final TextInputLayout cleaningStandardDailyCodesLayout;

  @NonNull
  public final AutoCompleteTextView cleaningTowelChangeCodes;

  @NonNull
  public final TextInputLayout cleaningTowelChangeCodesLayout;

  /**
   * Bound from R.id.content, a LinearLayout; distinct from the root view, which getRoot returns.
   */
  @NonNull
  public final LinearLayout content;

  /**
   * A ConstraintLayout container, not a picker widget, despite its name; the id is
   * R.id.date_picker.
   */
  @NonNull
  public final ConstraintLayout datePicker;

  /**
   * datesArrow, endDate and startDate are all MaterialButton, so their text and clicks are set
   * through the button API.
   */
  @NonNull
  public final MaterialButton datesArrow;

  @NonNull
  public final MaterialButton endDate;

  /**
   * Plain EditText rather than an AutoCompleteTextView, unlike most other entry fields; its
   * TextInputLayout wrapper is the next field.
   */
  @NonNull
  public final EditText enterVisitorName;

  @NonNull
  public final TextInputLayout enterVisitorNameLayout;

  /**
   * One of the ids already written in camelCase (R.id.etResidences), so the field name equals the
   * id unchanged.
   */
  @NonNull
  public final AutoCompleteTextView etResidences;

  /**
   * Despite the et prefix this is a TextView, while the similarly named lastTransactionDate below
   * is the LinearLayout bound from R.id.lastTransactionDate.
   */
  @NonNull
  public final TextView etlastTransactionDate;

  /**
   * FrameLayout bound from R.id.frame_map_container; it is typed only as a container here, so
   * whatever goes inside is added by other code.
   */
  @NonNull
  public final FrameLayout frameMapContainer;

  @NonNull
  public final LinearLayout lastTransactionDate;

  /**
   * The ScrollView bound from R.id.layout; not to be confused with the root CoordinatorLayout.
   */
  @NonNull
  public final ScrollView layout;

  @NonNull
  public final ConstraintLayout llDates;

  @NonNull
  public final TextView maxDuration;

  /**
   * minors and adults are both MaterialCardView and sit alongside the NumberPicker fields pMinors
   * and pAdults.
   */
  @NonNull
  public final MaterialCardView minors;

  @NonNull
  public final MaterialButton mock;

  @NonNull
  public final LinearLayout multiEntryPin;

  /**
   * NumberPicker bound from R.id.pAdults; its range and current value are not set here and stay
   * whatever the layout gives until other code changes them.
   */
  @NonNull
  public final NumberPicker pAdults;

  @NonNull
  public final NumberPicker pMinors;

  @NonNull
  public final LinearLayout plannedEvent;

  @NonNull
  public final TextView principalLocationDistance;

  /**
   * Unlike the other wrapper fields this TextInputLayout has no Layout suffix; its entry view is
   * selectPurposeOfVisit, bound from R.id.select_purpose_of_visit.
   */
  @NonNull
  public final TextInputLayout purposeOfVisit;

  @NonNull
  public final LinearLayout residences;

  @NonNull
  public final AutoCompleteTextView selectContactVia;

  @NonNull
  public final TextInputLayout selectContactViaLayout;

  @NonNull
  public final TextView selectDate;

  @NonNull
  public final AutoCompleteTextView selectPurposeOfVisit;

  @NonNull
  public final AutoCompleteTextView shareBookingVia;

  /**
   * Wrapper for shareBookingVia, though its id is R.id.share_via_layout rather than
   * share_booking_via_layout.
   */
  @NonNull
  public final TextInputLayout shareViaLayout;

  @NonNull
  public final MaterialButton startDate;

  /**
   * Typed as ConstraintLayout, not a switch, despite the sw prefix; only swMultiEntryPin below is
   * a SwitchMaterial.
   */
  @NonNull
  public final ConstraintLayout swAfterhours;

  @NonNull
  public final SwitchMaterial swMultiEntryPin;

  /**
   * Bound from R.id.textView7; the name is taken from the id as it stands.
   */
  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tvAdults;

  @NonNull
  public final TextView tvMultiPinDisclaimer;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance. Parameters are positional and many share
   * a type, so adding, removing or reordering a view means changing the field list, this signature
   * and the call in bind together; swapping two same-typed arguments compiles but binds the wrong
   * view.
   */
  private AdvancedBookingActivityNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialCardView adults, @NonNull AutoCompleteTextView bookingType,
      @NonNull TextInputLayout bookingTypeLayout,
      @NonNull AutoCompleteTextView bookingVisitorType,
      @NonNull TextInputLayout bookingVisitorTypeLayout, @NonNull MaterialButton btnBook,
      @NonNull MaterialButton cancel, @NonNull AutoCompleteTextView cleaningCodes,
      @NonNull TextInputLayout cleaningCodesLayout,
      @NonNull AutoCompleteTextView cleaningFullDailyCodes,
      @NonNull TextInputLayout cleaningFullDailyCodesLayout,
      @NonNull AutoCompleteTextView cleaningIntervalCodes,
      @NonNull TextInputLayout cleaningIntervalCodesLayout,
      @NonNull AutoCompleteTextView cleaningLinenChangeCodes,
      @NonNull TextInputLayout cleaningLinenChangeCodesLayout,
      @NonNull AutoCompleteTextView cleaningNumberOfRooms,
      @NonNull TextInputLayout cleaningNumberOfRoomsLayout,
      @NonNull AutoCompleteTextView cleaningStandardDailyCodes,
      @NonNull TextInputLayout cleaningStandardDailyCodesLayout,
      @NonNull AutoCompleteTextView cleaningTowelChangeCodes,
      @NonNull TextInputLayout cleaningTowelChangeCodesLayout, @NonNull LinearLayout content,
      @NonNull ConstraintLayout datePicker, @NonNull MaterialButton datesArrow,
      @NonNull MaterialButton endDate, @NonNull EditText enterVisitorName,
      @NonNull TextInputLayout enterVisitorNameLayout, @NonNull AutoCompleteTextView etResidences,
      @NonNull TextView etlastTransactionDate, @NonNull FrameLayout frameMapContainer,
      @NonNull LinearLayout lastTransactionDate, @NonNull ScrollView layout,
      @NonNull ConstraintLayout llDates, @NonNull TextView maxDuration,
      @NonNull MaterialCardView minors, @NonNull MaterialButton mock,
      @NonNull LinearLayout multiEntryPin, @NonNull NumberPicker pAdults,
      @NonNull NumberPicker pMinors, @NonNull LinearLayout plannedEvent,
      @NonNull TextView principalLocationDistance, @NonNull TextInputLayout purposeOfVisit,
      @NonNull LinearLayout residences, @NonNull AutoCompleteTextView selectContactVia,
      @NonNull TextInputLayout selectContactViaLayout, @NonNull TextView selectDate,
      @NonNull AutoCompleteTextView selectPurposeOfVisit,
      @NonNull AutoCompleteTextView shareBookingVia,
      @NonNull TextInputLayout shareViaLayout, @NonNull MaterialButton startDate,
      @NonNull ConstraintLayout swAfterhours, @NonNull SwitchMaterial swMultiEntryPin,
      @NonNull TextView textView7, @NonNull TextView tvAdults, @NonNull TextView tvMultiPinDisclaimer,
      @NonNull TextView tvTitle) {
    // Each assignment copies the reference bind found; nothing is looked up or validated again
    // here.
    this.rootView = rootView;
    this.adults = adults;
    this.bookingType = bookingType;
    this.bookingTypeLayout = bookingTypeLayout;
    this.bookingVisitorType = bookingVisitorType;
    this.bookingVisitorTypeLayout = bookingVisitorTypeLayout;
    this.btnBook = btnBook;
    this.cancel = cancel;
    this.cleaningCodes = cleaningCodes;
    this.cleaningCodesLayout = cleaningCodesLayout;
    this.cleaningFullDailyCodes = cleaningFullDailyCodes;
    this.cleaningFullDailyCodesLayout = cleaningFullDailyCodesLayout;
    this.cleaningIntervalCodes = cleaningIntervalCodes;
    this.cleaningIntervalCodesLayout = cleaningIntervalCodesLayout;
    this.cleaningLinenChangeCodes = cleaningLinenChangeCodes;
    this.cleaningLinenChangeCodesLayout = cleaningLinenChangeCodesLayout;
    this.cleaningNumberOfRooms = cleaningNumberOfRooms;
    this.cleaningNumberOfRoomsLayout = cleaningNumberOfRoomsLayout;
    this.cleaningStandardDailyCodes = cleaningStandardDailyCodes;
    this.cleaningStandardDailyCodesLayout = cleaningStandardDailyCodesLayout;
    this.cleaningTowelChangeCodes = cleaningTowelChangeCodes;
    this.cleaningTowelChangeCodesLayout = cleaningTowelChangeCodesLayout;
    this.content = content;
    this.datePicker = datePicker;
    this.datesArrow = datesArrow;
    this.endDate = endDate;
    this.enterVisitorName = enterVisitorName;
    this.enterVisitorNameLayout = enterVisitorNameLayout;
    this.etResidences = etResidences;
    this.etlastTransactionDate = etlastTransactionDate;
    this.frameMapContainer = frameMapContainer;
    this.lastTransactionDate = lastTransactionDate;
    this.layout = layout;
    this.llDates = llDates;
    this.maxDuration = maxDuration;
    this.minors = minors;
    this.mock = mock;
    this.multiEntryPin = multiEntryPin;
    this.pAdults = pAdults;
    this.pMinors = pMinors;
    this.plannedEvent = plannedEvent;
    this.principalLocationDistance = principalLocationDistance;
    this.purposeOfVisit = purposeOfVisit;
    this.residences = residences;
    this.selectContactVia = selectContactVia;
    this.selectContactViaLayout = selectContactViaLayout;
    this.selectDate = selectDate;
    this.selectPurposeOfVisit = selectPurposeOfVisit;
    this.shareBookingVia = shareBookingVia;
    this.shareViaLayout = shareViaLayout;
    this.startDate = startDate;
    this.swAfterhours = swAfterhours;
    this.swMultiEntryPin = swMultiEntryPin;
    this.textView7 = textView7;
    this.tvAdults = tvAdults;
    this.tvMultiPinDisclaimer = tvMultiPinDisclaimer;
    this.tvTitle = tvTitle;
  }

  /**
   * Satisfies ViewBinding. The return type narrows View to CoordinatorLayout, so callers get the
   * concrete root without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for the usual activity case: no parent, no attaching, so the caller must
   * install getRoot itself, for example with setContentView.
   */
  @NonNull
  public static AdvancedBookingActivityNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since parent.addView is then called on it; with a
   * null parent the flag must be false.
   */
  @NonNull
  public static AdvancedBookingActivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater even when attaching is wanted. A non-null parent still
    // supplies layout params, and with false LayoutInflater returns the layout's own root instead
    // of the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.advanced_booking_activity_new, parent, false);
    // Attaching by hand after inflation gives the same end state as letting the inflater attach,
    // while root still refers to the inflated layout.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so the returned object's root is already in the parent's
    // hierarchy when attachToParent is true.
    return bind(root);
  }

  /**
   * Works on any already-inflated view, such as one from an include or an adapter, as long as it
   * is a CoordinatorLayout with every required child id. A missing child throws
   * NullPointerException; a present set of children under a root of another type throws
   * ClassCastException at the final cast instead.
   */
  @NonNull
  public static AdvancedBookingActivityNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // The label lets each failed lookup jump straight past the return to the error code. Because
    // id is assigned just before each lookup, it still holds the failing id when control leaves
    // the block.
    missingId: {
      // Lookups run in the same alphabetical order as the fields. Only the first absent id is
      // reported, so a layout missing several views surfaces them one per run.
      id = R.id.adults;
      // ViewBindings.findChildViewById searches the root's descendants and returns null when none
      // has the id; the declared local type must match the view's actual class, or the assignment
      // throws ClassCastException rather than reaching the null check.
      MaterialCardView adults = ViewBindings.findChildViewById(rootView, id);
      if (adults == null) {
        break missingId;
      }

      id = R.id.booking_type;
      AutoCompleteTextView bookingType = ViewBindings.findChildViewById(rootView, id);
      if (bookingType == null) {
        break missingId;
      }

      id = R.id.booking_type_layout;
      TextInputLayout bookingTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingTypeLayout == null) {
        break missingId;
      }

      id = R.id.booking_visitor_type;
      AutoCompleteTextView bookingVisitorType = ViewBindings.findChildViewById(rootView, id);
      if (bookingVisitorType == null) {
        break missingId;
      }

      id = R.id.booking_visitor_type_layout;
      TextInputLayout bookingVisitorTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingVisitorTypeLayout == null) {
        break missingId;
      }

      id = R.id.btn_book;
      MaterialButton btnBook = ViewBindings.findChildViewById(rootView, id);
      if (btnBook == null) {
        break missingId;
      }

      // Example: if every view up to btnBook is found but R.id.cancel is absent, id equals
      // R.id.cancel when the block exits, and the exception message ends with the cancel resource
      // name.
      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cleaning_codes;
      AutoCompleteTextView cleaningCodes = ViewBindings.findChildViewById(rootView, id);
      if (cleaningCodes == null) {
        break missingId;
      }

      id = R.id.cleaning_codes_layout;
      TextInputLayout cleaningCodesLayout = ViewBindings.findChildViewById(rootView, id);
      if (cleaningCodesLayout == null) {
        break missingId;
      }

      id = R.id.cleaning_full_daily_codes;
      AutoCompleteTextView cleaningFullDailyCodes = ViewBindings.findChildViewById(rootView, id);
      if (cleaningFullDailyCodes == null) {
        break missingId;
      }

      id = R.id.cleaning_full_daily_codes_layout;
      TextInputLayout cleaningFullDailyCodesLayout = ViewBindings.findChildViewById(rootView, id);
      if (cleaningFullDailyCodesLayout == null) {
        break missingId;
      }

      id = R.id.cleaning_interval_codes;
      AutoCompleteTextView cleaningIntervalCodes = ViewBindings.findChildViewById(rootView, id);
      if (cleaningIntervalCodes == null) {
        break missingId;
      }

      id = R.id.cleaning_interval_codes_layout;
      TextInputLayout cleaningIntervalCodesLayout = ViewBindings.findChildViewById(rootView, id);
      if (cleaningIntervalCodesLayout == null) {
        break missingId;
      }

      id = R.id.cleaning_linen_change_codes;
      AutoCompleteTextView cleaningLinenChangeCodes = ViewBindings.findChildViewById(rootView, id);
      if (cleaningLinenChangeCodes == null) {
        break missingId;
      }

      id = R.id.cleaning_linen_change_codes_layout;
      TextInputLayout cleaningLinenChangeCodesLayout = ViewBindings.findChildViewById(rootView, id);
      if (cleaningLinenChangeCodesLayout == null) {
        break missingId;
      }

      id = R.id.cleaning_number_of_rooms;
      AutoCompleteTextView cleaningNumberOfRooms = ViewBindings.findChildViewById(rootView, id);
      if (cleaningNumberOfRooms == null) {
        break missingId;
      }

      id = R.id.cleaning_number_of_rooms_layout;
      TextInputLayout cleaningNumberOfRoomsLayout = ViewBindings.findChildViewById(rootView, id);
      if (cleaningNumberOfRoomsLayout == null) {
        break missingId;
      }

      id = R.id.cleaning_standard_daily_codes;
      AutoCompleteTextView cleaningStandardDailyCodes = ViewBindings.findChildViewById(rootView, id);
      if (cleaningStandardDailyCodes == null) {
        break missingId;
      }

      id = R.id.cleaning_standard_daily_codes_layout;
      TextInputLayout cleaningStandardDailyCodesLayout = ViewBindings.findChildViewById(rootView, id);
      if (cleaningStandardDailyCodesLayout == null) {
        break missingId;
      }

      id = R.id.cleaning_towel_change_codes;
      AutoCompleteTextView cleaningTowelChangeCodes = ViewBindings.findChildViewById(rootView, id);
      if (cleaningTowelChangeCodes == null) {
        break missingId;
      }

      id = R.id.cleaning_towel_change_codes_layout;
      TextInputLayout cleaningTowelChangeCodesLayout = ViewBindings.findChildViewById(rootView, id);
      if (cleaningTowelChangeCodesLayout == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date_picker;
      ConstraintLayout datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.dates_arrow;
      MaterialButton datesArrow = ViewBindings.findChildViewById(rootView, id);
      if (datesArrow == null) {
        break missingId;
      }

      id = R.id.end_date;
      MaterialButton endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.enter_visitor_name;
      EditText enterVisitorName = ViewBindings.findChildViewById(rootView, id);
      if (enterVisitorName == null) {
        break missingId;
      }

      id = R.id.enter_visitor_name_layout;
      TextInputLayout enterVisitorNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (enterVisitorNameLayout == null) {
        break missingId;
      }

      // Ids already in camelCase, like this one and R.id.etlastTransactionDate, map to fields of
      // the same spelling, unlike underscored ids such as end_date, which becomes endDate.
      id = R.id.etResidences;
      AutoCompleteTextView etResidences = ViewBindings.findChildViewById(rootView, id);
      if (etResidences == null) {
        break missingId;
      }

      id = R.id.etlastTransactionDate;
      TextView etlastTransactionDate = ViewBindings.findChildViewById(rootView, id);
      if (etlastTransactionDate == null) {
        break missingId;
      }

      id = R.id.frame_map_container;
      FrameLayout frameMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameMapContainer == null) {
        break missingId;
      }

      id = R.id.lastTransactionDate;
      LinearLayout lastTransactionDate = ViewBindings.findChildViewById(rootView, id);
      if (lastTransactionDate == null) {
        break missingId;
      }

      // The ScrollView has to be a descendant of the root, not the root itself, to be found here;
      // the root is only used through the cast in the return.
      id = R.id.layout;
      ScrollView layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.ll_dates;
      ConstraintLayout llDates = ViewBindings.findChildViewById(rootView, id);
      if (llDates == null) {
        break missingId;
      }

      id = R.id.max_duration;
      TextView maxDuration = ViewBindings.findChildViewById(rootView, id);
      if (maxDuration == null) {
        break missingId;
      }

      id = R.id.minors;
      MaterialCardView minors = ViewBindings.findChildViewById(rootView, id);
      if (minors == null) {
        break missingId;
      }

      id = R.id.mock;
      MaterialButton mock = ViewBindings.findChildViewById(rootView, id);
      if (mock == null) {
        break missingId;
      }

      id = R.id.multi_entry_pin;
      LinearLayout multiEntryPin = ViewBindings.findChildViewById(rootView, id);
      if (multiEntryPin == null) {
        break missingId;
      }

      id = R.id.pAdults;
      NumberPicker pAdults = ViewBindings.findChildViewById(rootView, id);
      if (pAdults == null) {
        break missingId;
      }

      id = R.id.pMinors;
      NumberPicker pMinors = ViewBindings.findChildViewById(rootView, id);
      if (pMinors == null) {
        break missingId;
      }

      id = R.id.planned_event;
      LinearLayout plannedEvent = ViewBindings.findChildViewById(rootView, id);
      if (plannedEvent == null) {
        break missingId;
      }

      id = R.id.principalLocationDistance;
      TextView principalLocationDistance = ViewBindings.findChildViewById(rootView, id);
      if (principalLocationDistance == null) {
        break missingId;
      }

      // purposeOfVisit is checked as a TextInputLayout, so if the layout declared a different view
      // class under this id the assignment would fail with a cast error rather than the
      // missing-view message.
      id = R.id.purpose_of_visit;
      TextInputLayout purposeOfVisit = ViewBindings.findChildViewById(rootView, id);
      if (purposeOfVisit == null) {
        break missingId;
      }

      id = R.id.residences;
      LinearLayout residences = ViewBindings.findChildViewById(rootView, id);
      if (residences == null) {
        break missingId;
      }

      id = R.id.select_contact_via;
      AutoCompleteTextView selectContactVia = ViewBindings.findChildViewById(rootView, id);
      if (selectContactVia == null) {
        break missingId;
      }

      id = R.id.select_contact_via_layout;
      TextInputLayout selectContactViaLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectContactViaLayout == null) {
        break missingId;
      }

      id = R.id.select_date;
      TextView selectDate = ViewBindings.findChildViewById(rootView, id);
      if (selectDate == null) {
        break missingId;
      }

      id = R.id.select_purpose_of_visit;
      AutoCompleteTextView selectPurposeOfVisit = ViewBindings.findChildViewById(rootView, id);
      if (selectPurposeOfVisit == null) {
        break missingId;
      }

      id = R.id.share_booking_via;
      AutoCompleteTextView shareBookingVia = ViewBindings.findChildViewById(rootView, id);
      if (shareBookingVia == null) {
        break missingId;
      }

      id = R.id.share_via_layout;
      TextInputLayout shareViaLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareViaLayout == null) {
        break missingId;
      }

      id = R.id.start_date;
      MaterialButton startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      // Looked up as ConstraintLayout to match the field type; a SwitchMaterial under this id
      // would not pass.
      id = R.id.swAfterhours;
      ConstraintLayout swAfterhours = ViewBindings.findChildViewById(rootView, id);
      if (swAfterhours == null) {
        break missingId;
      }

      id = R.id.swMultiEntryPin;
      SwitchMaterial swMultiEntryPin = ViewBindings.findChildViewById(rootView, id);
      if (swMultiEntryPin == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tv_adults;
      TextView tvAdults = ViewBindings.findChildViewById(rootView, id);
      if (tvAdults == null) {
        break missingId;
      }

      id = R.id.tvMultiPinDisclaimer;
      TextView tvMultiPinDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiPinDisclaimer == null) {
        break missingId;
      }

      // Last check; once it passes, every required view is known non-null and construction cannot
      // fail except on the root cast.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups, so a root of the wrong type is
      // detected only when every child is present. The argument list must follow the constructor's
      // parameter order exactly.
      return new AdvancedBookingActivityNewBinding((CoordinatorLayout) rootView, adults,
          bookingType, bookingTypeLayout, bookingVisitorType, bookingVisitorTypeLayout, btnBook,
          cancel, cleaningCodes, cleaningCodesLayout, cleaningFullDailyCodes,
          cleaningFullDailyCodesLayout, cleaningIntervalCodes, cleaningIntervalCodesLayout,
          cleaningLinenChangeCodes, cleaningLinenChangeCodesLayout, cleaningNumberOfRooms,
          cleaningNumberOfRoomsLayout, cleaningStandardDailyCodes,
          cleaningStandardDailyCodesLayout, cleaningTowelChangeCodes,
          cleaningTowelChangeCodesLayout, content, datePicker, datesArrow, endDate, enterVisitorName,
          enterVisitorNameLayout, etResidences, etlastTransactionDate, frameMapContainer,
          lastTransactionDate, layout, llDates, maxDuration, minors, mock, multiEntryPin, pAdults,
          pMinors, plannedEvent, principalLocationDistance, purposeOfVisit, residences,
          selectContactVia, selectContactViaLayout, selectDate, selectPurposeOfVisit,
          shareBookingVia, shareViaLayout, startDate, swAfterhours, swMultiEntryPin, textView7,
          tvAdults, tvMultiPinDisclaimer, tvTitle);
    }
    // Reached only by a break from the block above. getResourceName turns the numeric id into its
    // full package:type/entry name, for example one ending in id/cancel, so the message names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException to match the non-null contract of the fields; callers such as
    // inflate do not catch it, so it surfaces wherever the binding is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
