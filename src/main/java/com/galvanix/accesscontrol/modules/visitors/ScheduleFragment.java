/*
 * Drives the screen for viewing, editing, sharing and deleting one regular visitor's schedule,
 * while ScheduleViewModel holds the schedule and visitor records. onCreate reads the visitor GUID
 * from the arguments and subscribes to the view model's LiveData streams, which push values into
 * the views. onCreateView binds the views and wires listeners that send user edits back to the
 * view model or write them straight onto its schedule record. Saving goes through submit, which
 * checks the view model, the form validators and the biometric rule before asking the view model
 * to save. Results come back on the observed streams, which close progress dialogs, offer an SMS
 * notice or navigate back. Facial images come from either the enrollment SDK's camera flow or a
 * gallery pick; onActivityResult handles both and passes the image to the view model.
 */
package com.galvanix.accesscontrol.modules.visitors;

import static android.app.Activity.RESULT_OK;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.jakewharton.rxbinding4.view.RxView;
import com.galvanix.accesscontrol.AccessControlApplication;
import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.sharing.ShareManager;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialog;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialogButton;
import com.galvanix.accesscontrol.modules.ModuleFragment;
import com.galvanix.accesscontrol.modules.booking.lib.BookingHelper;
import com.galvanix.accesscontrol.modules.settings.utils.SettingsHelper;
import com.galvanix.accesscontrol.modules.visitors.model.ScheduleViewModel;
import com.galvanix.accesscontrol.modules.visitors.repository.RegularVisitorRepository;
import com.galvanix.accesscontrol.modules.visitors.utils.UIForm;
import com.galvanix.accesscontrol.utils.PhoneNumberUtil;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.models.RegularVisitorScheduleContract;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.contactpicker.contact.ContactDescription;
import com.garbezo.contactpicker.contact.ContactSortOrder;
import com.garbezo.contactpicker.core.ContactPickerActivity;
import com.garbezo.contactpicker.picture.ContactPictureType;
import com.garbezo.openitem_facial_enrollment_sdk.OpenItemFacialEnrollmentSDK;
import com.garbezo.openitem_facial_enrollment_sdk.lib.FacialEnrollmentResult;
import com.garbezo.openitemcore.lib.utils.SnackBarHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

@SuppressWarnings({"TryFinallyCanBeTryWithResources", "RegExpRedundantEscape"})
public class ScheduleFragment extends ModuleFragment {
    // Request code used when onSelectContact falls back to the bundled contact picker because the
    // system contact pick intent could not be launched.
    public static final int PICK_CONTACT_PICKER_REQUEST = 3;
    public static final String EXTRA_SCHEDULE_ACTION_CREATED = "EXTRA_SCHEDULE_ACTION_CREATED";
    public static final String EXTRA_SCHEDULE_ACTION_MODIFIED = "EXTRA_SCHEDULE_ACTION_MODIFIED";
    public static final String EXTRA_SCHEDULE_ACTION = "EXTRA_SCHEDULE_ACTION";
    // Argument keys read in onCreate. An absent or empty GUID means the view model is never
    // initialised; the screen navigates back and records an exception instead.
    public static final String EXTRA_VISITOR_GUID = "EXTRA_VISITOR_GUID";
    public static final String EXTRA_VISITOR_IDENTIFIER = "EXTRA_VISITOR_IDENTIFIER";
    public static final String TAG = "ScheduleFragment";
    private final RegularVisitorRepository regularsAPI = new RegularVisitorRepository();

    // These seven day boxes belong to the repeat dialog's own layout, not to the fragment root,
    // and are bound in onCreateView. Their checked state is reported to the view model and
    // summarised into dVisitorRepeat by ScheduleRepeatText.
    private CheckBox ScheduleMonday;
    private CheckBox ScheduleTuesday;
    private CheckBox ScheduleWednesday;
    private CheckBox ScheduleThursday;
    private CheckBox ScheduleFriday;
    private CheckBox ScheduleSaturday;
    private CheckBox ScheduleSunday;
    // Built once in onCreateView and shown again on each tap of dVisitorRepeat, so the day boxes
    // keep their state between openings.
    private AlertDialog dScheduleRepeat;
    // Save and delete progress dialogs, created in onCreate. Each is shown just before the
    // matching view model call and closed by whichever result stream fires first: save, notify,
    // exception, finish or delete.
    private com.galvanix.accesscontrol.lib.ui.dialog.ProgressDialog mOnSaveDialog;
    private com.galvanix.accesscontrol.lib.ui.dialog.ProgressDialog mOnDeleteDialog;
    // Platform progress dialog shown while the enrollment SDK builds a template from a gallery
    // image.
    private ProgressDialog mFacialEnrollmentProgress;
    CoordinatorLayout lAnchor;
    LinearLayout lSimpleSchedule, lAdvancedSchedule, lVisitVenues, lVehicleMake, lVehicleRegno;
    FrameLayout ivVisitorFacialEnrollmentPhoto;
    CircleImageView ivVisitorFacialPhoto;
    AutoCompleteTextView dMondayTimeSchedule, dTuesdayTimeSchedule, dWednesdayTimeSchedule
    , dThursdayTimeSchedule, dFridayTimeSchedule, dSaturdayTimeSchedule, dSundayTimeSchedule
    , dVisitVenues, dVisitPurposes, dVisitorRepeat, dVehicleMake, dVehicleRegno;
    EditText etVisitorNumber, etStartDate, etEndDate;
    TextView tvVisitorName, tvScheduleMaxDays, tvIdentifier;
    Button btnSubmitRequest;
    Switch chkAfterHours, chkAdvancedSchedule, chkEnableBiometricAccess;
    ConstraintLayout swAdvancedSchedule;
    ImageView ivUploadIndicator;
    MaterialButton btnContacts, btnShare, btnScheduleDelete, btnBack;
    // mDisposables is the RxJava 3 container that holds the throttled submit-button subscription;
    // mDisposable is the RxJava 2 type. onDestroy disposes both.
    private io.reactivex.rxjava3.disposables.CompositeDisposable mDisposables;
    private CompositeDisposable mDisposable;
    private ScheduleViewModel mViewModel;
    // Form validators built at the end of onCreateView; submit runs them as the second of its
    // three checks.
    UIForm mValidation;

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);

        final Bundle bundle = getArguments();
        // Scoping the view model to this fragment lets it outlive configuration changes, so an
        // edit in progress is kept across a rotation.
        mViewModel = new ViewModelProvider(this).get(ScheduleViewModel.class);
        mDisposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
        mDisposable = new CompositeDisposable();

        // Without arguments, or with an empty GUID, the screen navigates back and records the
        // problem; the observers below are still registered.
        if (bundle != null) {
            final String visitorGUID = bundle.getString(EXTRA_VISITOR_GUID);
            final String visitorIdentifier = bundle.getString(EXTRA_VISITOR_IDENTIFIER);
            Log.d(TAG, "Visitor GUID: " + visitorGUID);

            if (!StringHelper.isNullOrEmpty(visitorGUID)) {
                mViewModel.init(visitorGUID, visitorIdentifier);
            } else {
                navigateBack();
                Crashlytics.getInstance().recordException(new Exception("Visitor Schedule Exception: Null Visitor GUID"));
            }
        } else {
            navigateBack();
            Crashlytics.getInstance().recordException(new Exception("Visitor Schedule Exception: Null Visitor GUID"));
        }

        // Observers registered with this fragment as owner receive values only once it is started,
        // which is after onCreateView has bound the views they write to.
        mViewModel.onVisitorNameChange().observe(this, name -> tvVisitorName.setText(name));
        mViewModel.onVisitorNumberChange().observe(this, number -> {
            if (number != null && !number.isHandled()) {
                String contactNumber = number.getEvent();
                Log.d("VisitorSchedule", "Member Number: " + AppData.getInstance().getMemberNumber() + " Visitor Number: " + contactNumber);
                // A number equal to the member's own number, compared ignoring case, clears the
                // field instead of filling it. The exception is an activity that is finishing or
                // gone, in which case the number is written as received. Example: picking a
                // contact whose number matches the member number, with the activity active, leaves
                // the field empty.
                if (!StringHelper.isNullOrEmpty(AppData.getInstance().getMemberNumber()) && (AppData.getInstance().getMemberNumber().equalsIgnoreCase(contactNumber) && !UIHelper.isFinishingOrNull(getActivity()))) {
                    etVisitorNumber.setText("");
                } else {
                    etVisitorNumber.setText(contactNumber);
                }
            }
        });

        mViewModel.onStartDateChange().observe(this, date -> {
            // Start and end dates are both shown with DateHelper's ISO date-only formatter.
            String textDate = DateHelper.getISODateOnlyFormatter().format(date);
            etStartDate.setText(textDate);
        });

        mViewModel.onEndDateChange().observe(this, date -> {
            String textDate = DateHelper.getISODateOnlyFormatter().format(date);
            etEndDate.setText(textDate);
        });

        mViewModel.onAfterHoursChanged().observe(this, saturday -> {
            // The switch is set only when it differs. Its change listener calls back into the view
            // model, so setting the same value unconditionally would post it again and keep the
            // two bouncing.
            if (chkAfterHours.isChecked() != saturday) {
                chkAfterHours.setChecked(saturday);
            }
        });

        mViewModel.onDelete().observe(this, result -> {
            // A delete failure shows its message in a snackbar; either way the delete progress
            // dialog is closed. A successful delete continues through onFinish.
            if (!result.isHandled()) {
                Throwable throwable = result.getEvent();

                if (throwable != null) {
                    SnackBarHelper.showExceptionSnackBar(lAnchor, throwable.getMessage());
                }

                if (mOnDeleteDialog != null) {
                    mOnDeleteDialog.dismiss();
                }
            }
        });

        mViewModel.onFinish().observe(this, result -> {
            // Fires after a save or delete completes. It closes both progress dialogs, since
            // either could be open, then leaves the screen.
            if (mOnDeleteDialog != null) {
                mOnDeleteDialog.dismiss();
            }

            if (mOnSaveDialog != null) {
                mOnSaveDialog.dismiss();
            }

            navigateBack();
        });

        mViewModel.onAmenitySelected().observe(this, result -> {
            if (!result.isHandled()) {
                String value = result.getEvent();

                // setText with filtering off writes the value without opening the dropdown's
                // filter popup. The equality check skips rewriting a value that is already shown.
                if (!value.equals(dVisitVenues.getText().toString())) {
                    dVisitVenues.setText(value, false);
                }
            }
        });

        mViewModel.onPurposeSelected().observe(this, result -> {
            if (!result.isHandled()) {
                String value = result.getEvent();

                if (value != null) {
                    if (!value.equals(dVisitPurposes.getText().toString())) {
                        dVisitPurposes.setText(value, false);
                    }
                }
            }
        });

        mViewModel.onVehicleMakeSelected().observe(this, result -> {
            if (!result.isHandled()) {
                String value = result.getEvent();

                if (value != null) {
                    if (!value.equals(dVehicleMake.getText().toString())) {
                        dVehicleMake.setText(value, false);
                    }
                }
            }
        });

        mViewModel.onSaveSchedule().observe(this, result -> {
            if (!result.isHandled()) {
                if(mOnSaveDialog != null) {
                    mOnSaveDialog.dismiss();
                }

                Log.d(TAG, "On Save Schedule...");
                // The save result carries the contact in first and the request number in second.
                // The dialog shows the number and offers to send it by SMS through notifyRegular;
                // No hands control to the view model's onFinish with an empty argument.
                final Pair<String, String> data = result.getEvent();

                if (data != null) {
                    final AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                    alertDialog.setTitle(getString(R.string.notify_regular));
                    alertDialog.setMessage(getString(R.string.notify_regular_by_sms) + "\n\n" + data.second);
                    alertDialog.setPositiveButton(getString(R.string.yes), (dialog, id) -> notifyRegular(data.first, data.second));
                    alertDialog.setNegativeButton(getString(R.string.no), (dialog, id) -> {
                        if (mViewModel != null) {
                            mViewModel.onFinish("");
                        }
                    });
                    alertDialog.show();
                }
            }
        });

        // The detail segue's save goes straight to the share sheet; a failed save's null only
        // closes the progress dialog.
        mViewModel.onNotify().observe(this, result -> {
            if (!result.isHandled()) {
                if(mOnSaveDialog != null) {
                    mOnSaveDialog.dismiss();
                }

                final Pair<String, String> data = result.getEvent();

                if (data != null) {
                    notifyRegular(data.first, data.second);
                }
            }
        });

        mViewModel.onMaxDayValidation().observe(this, result -> {
            if (result != null && !result.isHandled()) {
                // The error message is formatted with the duration that failed validation first
                // and the configured maximum from AppData second.
                final Long maxDays = result.getEvent();

                if (maxDays != null) {
                    final AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                    alertDialog.setTitle(getString(R.string.Visitor_MaxDays_Error_Title));
                    alertDialog.setMessage(String.format(getString(R.string.Visitor_MaxDays_Error), maxDays, AppData.getInstance().getMobileAppRegularsMaxDurationDays()));
                    alertDialog.setPositiveButton(getString(R.string.ok), (dialog, id) -> dialog.dismiss());
                    alertDialog.show();
                }
            }
        });

        mViewModel.onRepeatChange().observe(this, result -> {
            if (!result.isHandled()) {
                // Applies a day change from the view model to the matching box, setting it only
                // when it differs so the box's listener does not echo the change back. The repeat
                // summary is then rebuilt even when the event carries no data.
                final Pair<ScheduleViewModel.Day, Boolean> data = result.getEvent();

                if (data != null) {
                    switch (data.first) {
                        case MON: {
                            if (ScheduleMonday.isChecked() != data.second) {
                                ScheduleMonday.setChecked(data.second);
                            }
                        }
                        break;

                        case TUE: {
                            if (ScheduleTuesday.isChecked() != data.second) {
                                ScheduleTuesday.setChecked(data.second);
                            }
                        }
                        break;

                        case WED: {
                            if (ScheduleWednesday.isChecked() != data.second) {
                                ScheduleWednesday.setChecked(data.second);
                            }
                        }
                        break;

                        case THUR: {
                            if (ScheduleThursday.isChecked() != data.second) {
                                ScheduleThursday.setChecked(data.second);
                            }
                        }
                        break;

                        case FRI: {
                            if (ScheduleFriday.isChecked() != data.second) {
                                ScheduleFriday.setChecked(data.second);
                            }
                        }
                        break;

                        case SAT: {
                            if (ScheduleSaturday.isChecked() != data.second) {
                                ScheduleSaturday.setChecked(data.second);
                            }
                        }
                        break;

                        case SUN: {
                            if (ScheduleSunday.isChecked() != data.second) {
                                ScheduleSunday.setChecked(data.second);
                            }
                        }
                        break;
                    }
                }

                ScheduleRepeatText();
            }
        });

        mViewModel.onRepeatDateValidation().observe(this, result -> {
            // Offers three replacement end dates counted from the start date moved to midnight:
            // one week, one month and one year later. Picking one sets that end date and
            // resubmits.
            if (!result.isHandled()) {
                Calendar calendar = Calendar.getInstance();
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
                Date startDate = DateHelper.setTimeToMidnight(this.mViewModel.mSchedule.realmGet$StartDate());

                calendar.setTime(startDate);
                // Calendar.add clamps to the end of a shorter month. For example, a start on the
                // 31st followed by a 30-day month gives the 30th as the one-month option.
                calendar.add(Calendar.DAY_OF_MONTH, 7);
                Date weekFromDate = calendar.getTime();
                String weekFromString = MessageFormat.format("Next Week {0}", dateFormat.format(calendar.getTime()));

                calendar.setTime(startDate);
                calendar.add(Calendar.MONTH, 1);
                Date dateInOneMonth = calendar.getTime();
                String monthFromString = MessageFormat.format("Next Month {0}", dateFormat.format(calendar.getTime()));

                calendar.setTime(startDate);
                calendar.add(Calendar.YEAR, 1);
                Date dateInYear = calendar.getTime();
                String yearFromString = MessageFormat.format("Next Year {0}", dateFormat.format(calendar.getTime()));

                // Show Custom Dialog
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                // The title shows the current end date in the same dd/MM/yyyy English format as
                // the three options.
                builder.setTitle(getResources().getString(R.string.end_date) + " " + dateFormat.format(this.mViewModel.mSchedule.realmGet$EndDate()) + " "
                        + getResources().getString(R.string.repeat_change_end_date));
                builder.setCancelable(true);
                builder.setItems(new CharSequence[]{
                        weekFromString,
                        monthFromString,
                        yearFromString
                }, (dialog, which) -> {
                    // The index follows the order of the items array above. Each choice runs
                    // submit again, so the full validation repeats with the new end date.
                    switch (which) {
                        case 0:
                            mViewModel.onEndDateChange(weekFromDate);
                            submit();
                            break;

                        case 1:
                            mViewModel.onEndDateChange(dateInOneMonth);
                            submit();
                            break;

                        case 2:
                            mViewModel.onEndDateChange(dateInYear);
                            submit();
                            break;
                    }
                });

                builder.setNegativeButton(getResources().getString(R.string.cancel), (dialog, id) -> dialog.cancel());
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        });

        mViewModel.onAlert().observe(this, alert -> {});

        mViewModel.onInvalidFacialImageException().observe(this, result -> {
            // The save dialog is closed before the handled check, so it never stays open, even for
            // an event that was already handled.
            if (mOnSaveDialog != null) {
                mOnSaveDialog.dismiss();
            }

            if (!result.isHandled()) {
                Throwable throwable = result.getEvent();

                if (throwable != null) {
                    ActionDialog alertDialog =
                            new ActionDialog.Builder(getActivity())
                                    .setTitle("Invalid Facial Enrollment")
                                    .setMessage(throwable.getMessage())
                                    .setPrimaryAction(new ActionDialogButton("Ok", (dialog, view) -> dialog.dismiss()))
                                    .create();

                    alertDialog.show();
                }
            }
        });

        mViewModel.onException().observe(this, result -> {
            // The save dialog is always closed; the error dialog appears only while the activity
            // is alive and the event carries a throwable.
            if (mOnSaveDialog != null) {
                mOnSaveDialog.dismiss();
            }

            if (!result.isHandled()) {
                Throwable throwable = result.getEvent();

                if (throwable != null && !UIHelper.isFinishingOrNull(getActivity())) {
                    ActionDialog alertDialog =
                            new ActionDialog.Builder(getActivity())
                                    .setTitle("Exception")
                                    .setMessage(throwable.getMessage())
                                    .setDrawable(com.galvanix.accesscontrol.R.drawable.error)
                                    .setPrimaryAction(new ActionDialogButton("Ok", (dialog, view) -> dialog.dismiss()))
                                    .create();

                    alertDialog.show();
                }
            }
        });

        mViewModel.onAdvancedDetails().observe(this, result -> {
            if (result != null && !result.isHandled()) {
                final Boolean isAdvancedSchedule = result.getEvent();

                //noinspection ConstantConditions
                if (isAdvancedSchedule) {
                    lSimpleSchedule.setVisibility(View.GONE);
                    lAdvancedSchedule.setVisibility(View.VISIBLE);
                    chkAdvancedSchedule.setChecked(true);
                } else {
                    lSimpleSchedule.setVisibility(View.VISIBLE);
                    lAdvancedSchedule.setVisibility(View.GONE);
                    chkAdvancedSchedule.setChecked(false);
                }
            }
        });

        mViewModel.onScheduleInit().observe(this, result -> {
            if (result != null && !result.isHandled()) {
                RegularVisitorScheduleContract schedule = result.getEvent();

                if (schedule != null) {
                    // The identifier line is shown only when the view model holds a non-empty
                    // visitor identifier; otherwise it is hidden.
                    if (mViewModel != null && !StringHelper.isNullOrEmpty(mViewModel.mVisitorIdentifier) && tvIdentifier != null) {
                        tvIdentifier.setVisibility(View.VISIBLE);
                        tvIdentifier.setText(mViewModel.mVisitorIdentifier);
                    } else {
                        if (tvIdentifier != null) {
                            tvIdentifier.setVisibility(View.GONE);
                        }
                    }

                    // Filling the dropdowns with filtering off shows each day's stored time code
                    // without opening the suggestion popup.
                    dMondayTimeSchedule.setText(schedule.realmGet$MondayTimeCode(), false);
                    dTuesdayTimeSchedule.setText(schedule.realmGet$TuesdayTimeCode(), false);
                    dWednesdayTimeSchedule.setText(schedule.realmGet$WednesdayTimeCode(), false);
                    dThursdayTimeSchedule.setText(schedule.realmGet$ThursdayTimeCode(), false);
                    dFridayTimeSchedule.setText(schedule.realmGet$FridayTimeCode(), false);
                    dSaturdayTimeSchedule.setText(schedule.realmGet$SaturdayTimeCode(), false);
                    dSundayTimeSchedule.setText(schedule.realmGet$SundayTimeCode(), false);
                    chkEnableBiometricAccess.setChecked(schedule.realmGet$Biometric());
                    // Setting each day box fires its change listener, so these calls also report
                    // every day's value to the view model through onRepeatChange.
                    ScheduleMonday.setChecked(schedule.realmGet$Monday());
                    ScheduleTuesday.setChecked(schedule.realmGet$Tuesday());
                    ScheduleWednesday.setChecked(schedule.realmGet$Wednesday());
                    ScheduleThursday.setChecked(schedule.realmGet$Thursday());
                    ScheduleFriday.setChecked(schedule.realmGet$Friday());
                    ScheduleSaturday.setChecked(schedule.realmGet$Saturday());
                    ScheduleSunday.setChecked(schedule.realmGet$Sunday());
                    // The summary is rebuilt here directly, because the listeners fired above only
                    // notify the view model.
                    ScheduleRepeatText();

                    // When biometric visitor schedules are enabled, advanced mode is forced on and
                    // its switch is disabled, so the user cannot return to the simple layout.
                    // Otherwise the switch row is hidden and the simple layout is used.
                    if (AppData.getInstance().hasBiometricVisitorSchedules()) {
                        mViewModel.isAdvancedSchedule(true);
                        swAdvancedSchedule.setVisibility(View.VISIBLE);
                        chkAdvancedSchedule.setEnabled(false);
                    } else {
                        mViewModel.isAdvancedSchedule(false);
                        swAdvancedSchedule.setVisibility(View.GONE);
                    }
                }
            }
        });

        mViewModel.onVisitorFacialImage().observe(this, result -> {
            if (result != null && !result.isHandled()) {
                final String imagePath = result.getEvent();

                if (!StringHelper.isNullOrEmpty(imagePath)) {
                    Log.d(TAG, "Image: " + imagePath);

                    // Both Glide caches are bypassed, so each load reads the current file at the
                    // path, even if an earlier image from the same path was already shown.
                    Glide.with(requireContext())
                            .load(imagePath)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .into(ivVisitorFacialPhoto);
                }
            }
        });

        // These dialogs are made once here and reused across every save and delete for the life of
        // the fragment.
        mOnDeleteDialog = new com.galvanix.accesscontrol.lib.ui.dialog.ProgressDialog(getActivity());
        mOnDeleteDialog.setTitle("Removing Schedule");
        mOnDeleteDialog.setMessage("Attempting to Remove the Visitor Schedule. Please wait.");

        mOnSaveDialog = new com.galvanix.accesscontrol.lib.ui.dialog.ProgressDialog(getActivity());
        mOnSaveDialog.setTitle("Saving Schedule");
        mOnSaveDialog.setMessage("Attempting to Save the Visitor Schedule. Please wait.");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_schedule_visitor, container, false);

        if (root != null) {
            tvVisitorName = root.findViewById(R.id.tvVisitorName);
            etVisitorNumber = root.findViewById(R.id.etVisitorNumber);
            lAnchor = root.findViewById(R.id.anchor);
            etStartDate = root.findViewById(R.id.etStartDate);
            // The date fields open pickers when clicked. TYPE_NULL, set below, keeps the soft
            // keyboard from appearing, so the pickers are the only way to change the dates.
            etStartDate.setOnClickListener(v -> onStartDate());
            etEndDate = root.findViewById(R.id.etEndDate);
            etEndDate.setOnClickListener(v -> onEndDate());
            chkAfterHours = root.findViewById(R.id.chkAfterHours);
            lSimpleSchedule = root.findViewById(R.id.lSimpleSchedule);
            lAdvancedSchedule = root.findViewById(R.id.lAdvancedSchedule);
            ivUploadIndicator = root.findViewById(R.id.ivUploadIndicator);
            chkEnableBiometricAccess = root.findViewById(R.id.chkEnableBiometricAccess);
            lVisitVenues = root.findViewById(R.id.lVisitVenues);
            tvScheduleMaxDays = root.findViewById(R.id.tvScheduleMaxDays);
            dVisitVenues = root.findViewById(R.id.dVisitVenues);
            dVisitPurposes = root.findViewById(R.id.dVisitPurposes);
            lVehicleMake = root.findViewById(R.id.lVehicleMake);
            dVehicleMake = root.findViewById(R.id.dVehicleMake);
            lVehicleRegno = root.findViewById(R.id.lVehicleRegno);
            dVehicleRegno = root.findViewById(R.id.dVehicleRegno);
            dMondayTimeSchedule = root.findViewById(R.id.dMondayTimeSchedule);
            dTuesdayTimeSchedule = root.findViewById(R.id.dTuesdayTimeSchedule);
            dWednesdayTimeSchedule = root.findViewById(R.id.dWednesdayTimeSchedule);
            dThursdayTimeSchedule = root.findViewById(R.id.dThursdayTimeSchedule);
            dFridayTimeSchedule = root.findViewById(R.id.dFridayTimeSchedule);
            dSaturdayTimeSchedule = root.findViewById(R.id.dSaturdayTimeSchedule);
            dSundayTimeSchedule = root.findViewById(R.id.dSundayTimeSchedule);
            dVisitorRepeat = root.findViewById(R.id.dVisitorRepeat);
            chkAdvancedSchedule = root.findViewById(R.id.chkAdvancedSchedule);
            swAdvancedSchedule = root.findViewById(R.id.swAdvancedSchedule);
            ivVisitorFacialPhoto = root.findViewById(R.id.ivVisitorFacialPhoto);
            btnSubmitRequest = root.findViewById(R.id.btnSubmitRequest);
            tvIdentifier = root.findViewById(R.id.tvIdentifier);
            btnContacts = root.findViewById(R.id.btnContacts);
            btnContacts.setOnClickListener(v -> onSelectContact());

            btnShare = root.findViewById(R.id.btnShare);
            btnShare.setOnClickListener(v -> onShare());

            btnScheduleDelete = root.findViewById(R.id.btnScheduleDelete);
            btnScheduleDelete.setOnClickListener(v -> onDelete());

            btnBack = root.findViewById(R.id.btnBack);
            btnBack.setOnClickListener(v -> onBack());
            ivVisitorFacialEnrollmentPhoto = root.findViewById(R.id.ivVisitorFacialEnrollmentPhoto);
            ivVisitorFacialEnrollmentPhoto.setOnClickListener(v -> uploadFacialImage());
        }

        etStartDate.setInputType(InputType.TYPE_NULL);
        etEndDate.setInputType(InputType.TYPE_NULL);
        // Shows the configured maximum schedule duration, in days, as a hint beside the dates.
        tvScheduleMaxDays.setText(String.format(Locale.ENGLISH, getString(R.string.Visitor_MaxDays_Info), AppData.getInstance().getMobileAppRegularsMaxDurationDays()));
        // User toggles go to the view model. Its observer writes back only when the value differs,
        // which stops the echo.
        chkAfterHours.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mViewModel.onAfterHoursChanged(isChecked);
        });

        chkAdvancedSchedule.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mViewModel.isAdvancedSchedule(isChecked);
        });

        // Every text change, whether typed or set by the number observer, is sent to the view
        // model.
        etVisitorNumber.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                if (mViewModel != null) {
                    mViewModel.updateVisitorNumber(s.toString());
                }
            }
        });

        // Populate Amenities Dropdown
        if (mViewModel.mAmenities != null && mViewModel.mAmenities.length > 0) {
            lVisitVenues.setVisibility(View.VISIBLE);

            final ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), R.layout.list_item, mViewModel.mAmenities);
            dVisitVenues.setAdapter(adapter);
            dVisitVenues.setInputType(InputType.TYPE_NULL);
            dVisitVenues.setOnItemClickListener((parent, view, position, id) -> {
                if (mViewModel != null) {
                    String value = (String) parent.getAdapter().getItem(position);
                    mViewModel.onAmenitySelected(value);
                }
            });
        } else {
            lVisitVenues.setVisibility(View.GONE);
        }

        // throttleFirst passes the first tap and drops further taps for 300 ms, so a double tap
        // runs submit only once. The empty error handler ignores stream errors.
        mDisposables.add(RxView.clicks(btnSubmitRequest)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(error -> {})
                .subscribe(call -> submit()));

        // Shows the visitor's stored photo when it has a URL, bypassing Glide's caches in the same
        // way as the facial image observer.
        if (!StringHelper.isNullOrEmpty(mViewModel.mVisitor.getPhotoUrl())) {
            Glide.with(requireContext())
                    .load(mViewModel.mVisitor.getPhotoUrl())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(ivVisitorFacialPhoto);
        }

        // Populate Vehicle Makes Dropdown
        if (mViewModel.mVehicleMake != null && mViewModel.mVehicleMake.length > 0) {
            // Both vehicle rows are shown or hidden together, depending on whether the view model
            // offers any vehicle makes.
            lVehicleMake.setVisibility(View.VISIBLE);
            lVehicleRegno.setVisibility(View.VISIBLE);
            dVehicleRegno.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

            final ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), R.layout.list_item, mViewModel.mVehicleMake);
            dVehicleMake.setAdapter(adapter);
            dVehicleMake.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            dVehicleMake.setOnItemClickListener((parent, view, position, id) -> {
                if (mViewModel != null) {
                    String value = (String) parent.getAdapter().getItem(position);
                    mViewModel.onVehicleMakeSelected(value);
                }
            });
        } else {
            lVehicleMake.setVisibility(View.GONE);
            lVehicleRegno.setVisibility(View.GONE);
        }

        final LayoutInflater inflaterDialogRepetition = getLayoutInflater();
        // Inflated with no parent because the view belongs to the repeat dialog. The OK button has
        // no listener and only closes the dialog.
        final View dialogView = inflaterDialogRepetition.inflate(R.layout.fragment_visitor_schedule_repeat, null, false);

        dScheduleRepeat = new AlertDialog.Builder(getActivity())
            .setTitle(getString(R.string.ScheduleRepeat))
            .setView(dialogView)
            .setPositiveButton(android.R.string.ok, null)
            .create();

        ScheduleMonday = dialogView.findViewById(R.id.ScheduleMonday);
        ScheduleTuesday = dialogView.findViewById(R.id.ScheduleTuesday);
        ScheduleWednesday = dialogView.findViewById(R.id.ScheduleWednesday);
        ScheduleThursday = dialogView.findViewById(R.id.ScheduleThursday);
        ScheduleFriday = dialogView.findViewById(R.id.ScheduleFriday);
        ScheduleSaturday = dialogView.findViewById(R.id.ScheduleSaturday);
        ScheduleSunday = dialogView.findViewById(R.id.ScheduleSunday);

        ScheduleMonday.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (mViewModel != null) {
                // Each day box reports its change to the view model with its Day value. The view
                // model's repeat stream then leads to the summary text being rebuilt.
                mViewModel.onRepeatChange(ScheduleViewModel.Day.MON, isChecked);
            }
        });

        ScheduleTuesday.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (mViewModel != null) {
                mViewModel.onRepeatChange(ScheduleViewModel.Day.TUE, isChecked);
            }
        });

        ScheduleWednesday.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (mViewModel != null) {
                mViewModel.onRepeatChange(ScheduleViewModel.Day.WED, isChecked);
            }
        });

        ScheduleThursday.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (mViewModel != null) {
                mViewModel.onRepeatChange(ScheduleViewModel.Day.THUR, isChecked);
            }
        });

        ScheduleFriday.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (mViewModel != null) {
                mViewModel.onRepeatChange(ScheduleViewModel.Day.FRI, isChecked);
            }
        });

        ScheduleSaturday.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (mViewModel != null) {
                mViewModel.onRepeatChange(ScheduleViewModel.Day.SAT, isChecked);
            }
        });

        ScheduleSunday.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (mViewModel != null) {
                mViewModel.onRepeatChange(ScheduleViewModel.Day.SUN, isChecked);
            }
        });

        dVisitorRepeat.setOnClickListener(v -> {
            if (dScheduleRepeat != null) {
                dScheduleRepeat.show();
            }
        });

        // One adapter over the view model's advanced schedule times serves all seven day
        // dropdowns.
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), R.layout.list_item, mViewModel.mAdvancedScheduleTimes);

        chkEnableBiometricAccess.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Writes the biometric flag straight onto the schedule record. Turning it on starts
            // enrollment only when facial enrollment and biometric schedules are both enabled and
            // neither a new facial image nor the visitor's stored one exists.
            mViewModel.mSchedule.realmSet$Biometric(isChecked);

            if (isChecked) {
                final boolean requiresFacialEnrollment = AppData.getInstance().getMobileAppFacialEnrol() &&
                        AppData.getInstance().hasBiometricVisitorSchedules() &&
                        StringHelper.isNullOrEmpty(mViewModel.getFacialImagePath()) &&
                        StringHelper.isNullOrEmpty(mViewModel.getVisitorFacialImagePath());

                if (requiresFacialEnrollment) {
                    showFacialEnrollmentDialog();
                }
            }
        });

        // The upload indicator needs both biometric schedules and visitor self-enrollment to be
        // enabled.
        if (AppData.getInstance().hasBiometricVisitorSchedules() && AppData.getInstance().getMobileAppVisitorFacialSelfEnrol()) {
            ivUploadIndicator.setVisibility(View.VISIBLE);
        } else {
            ivUploadIndicator.setVisibility(View.GONE);
        }

        // Each day dropdown is pick-only and stores the chosen time code straight onto the
        // schedule record for that day.
        dMondayTimeSchedule.setInputType(InputType.TYPE_NULL);
        dMondayTimeSchedule.setAdapter(adapter);
        dMondayTimeSchedule.setOnItemClickListener((parent, view, position, id) ->
                mViewModel.mSchedule.realmSet$MondayTimeCode((String) parent.getAdapter().getItem(position)));

        dTuesdayTimeSchedule.setInputType(InputType.TYPE_NULL);
        dTuesdayTimeSchedule.setAdapter(adapter);
        dTuesdayTimeSchedule.setOnItemClickListener((parent, view, position, id) ->
                mViewModel.mSchedule.realmSet$TuesdayTimeCode((String) parent.getAdapter().getItem(position)));

        dWednesdayTimeSchedule.setInputType(InputType.TYPE_NULL);
        dWednesdayTimeSchedule.setAdapter(adapter);
        dWednesdayTimeSchedule.setOnItemClickListener((parent, view, position, id) ->
                mViewModel.mSchedule.realmSet$WednesdayTimeCode((String) parent.getAdapter().getItem(position)));

        dThursdayTimeSchedule.setInputType(InputType.TYPE_NULL);
        dThursdayTimeSchedule.setAdapter(adapter);
        dThursdayTimeSchedule.setOnItemClickListener((parent, view, position, id) ->
                mViewModel.mSchedule.realmSet$ThursdayTimeCode((String) parent.getAdapter().getItem(position)));

        dFridayTimeSchedule.setInputType(InputType.TYPE_NULL);
        dFridayTimeSchedule.setAdapter(adapter);
        dFridayTimeSchedule.setOnItemClickListener((parent, view, position, id) ->
                mViewModel.mSchedule.realmSet$FridayTimeCode((String) parent.getAdapter().getItem(position)));

        dSaturdayTimeSchedule.setInputType(InputType.TYPE_NULL);
        dSaturdayTimeSchedule.setAdapter(adapter);
        dSaturdayTimeSchedule.setOnItemClickListener((parent, view, position, id) ->
                mViewModel.mSchedule.realmSet$SaturdayTimeCode((String) parent.getAdapter().getItem(position)));

        dSundayTimeSchedule.setInputType(InputType.TYPE_NULL);
        dSundayTimeSchedule.setAdapter(adapter);
        dSundayTimeSchedule.setOnItemClickListener((parent, view, position, id) ->
                mViewModel.mSchedule.realmSet$SundayTimeCode((String) parent.getAdapter().getItem(position)));

        // Uses the platform ProgressDialog, not the app's own dialog class used for save and
        // delete.
        mFacialEnrollmentProgress = new android.app.ProgressDialog(getContext());
        mFacialEnrollmentProgress.setTitle("Facial Enrollment");
        mFacialEnrollmentProgress.setMessage("Creating Facial Template");

        // Each validator returns null when its field is fine, or a message when it is not. The
        // number check also sets the error on the field.
        mValidation = new UIForm()
                .append(etVisitorNumber, input -> {
                    Log.d("VisitorSchedule", "Validating Mobile Number");
                    // Validates the field's current text rather than the view passed in.
                    if (input != null && !PhoneNumberUtil.validatePhoneNumber(etVisitorNumber.getText().toString())) {
                        Log.d("VisitorSchedule", "Invalid Visitor Number");
                        ((EditText) input).setError("Invalid Visitor Number");
                        return "Invalid Visitor Number";
                    }

                    return null;
                })
                .append(etStartDate, input -> {
                    //noinspection ConstantConditions
                    if (input != null) {
                        // Applies only while the start field is visible. It fails when either date
                        // is missing or the start is after the end. A start and end on the same
                        // day pass, because the start is set to midnight and the end to just
                        // before midnight.
                        if (input.getVisibility() == View.VISIBLE) {
                            if (mViewModel == null || mViewModel.mSchedule.realmGet$StartDate() == null || mViewModel.mSchedule.realmGet$EndDate() == null || mViewModel.mSchedule.realmGet$StartDate().after(mViewModel.mSchedule.realmGet$EndDate())) {
                                return "Please Select Valid Start Date";
                            }
                        }
                    }

                    return null;
                });

        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Disposing stops the submit-button click subscription. The fields are set to null, so a
        // second call skips them.
        if (mDisposables != null && !mDisposables.isDisposed()) {
            mDisposables.dispose();
            mDisposables = null;
        }

        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    @Override
    public boolean onBackPressed() {
        // Always returns true, consuming the back press. With unsaved changes, the user chooses
        // between Save, which runs submit, and Continue, which leaves without saving.
        if (mViewModel != null && mViewModel.isScheduleModified()) {
            DialogHelper.showAlertDialog(this.getContext(), "",
                    this.getResources().getString(R.string.save_changes_before_back),
                    new DialogHelper.DialogButton("Save", (dialog, which) -> submit()),
                    new DialogHelper.DialogButton("Continue", (dialog, which) -> navigateBack()));
        } else {
            navigateBack();
        }

        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any exception thrown while reading a result is recorded to Crashlytics and not rethrown.
        try {
            final ContentResolver resolver = AccessControlApplication.getAppContext().getContentResolver();
            Uri uri;
            Cursor cursor;

            switch (requestCode) {
                // Phone number picked from the contacts
                case BookingHelper.PICK_CONTACT_REQUEST: {
                    // Reads the NUMBER column of the first row behind the picked URI. An empty
                    // number shows an alert and leaves the field as it was; otherwise the view
                    // model receives the number, and its number stream fills the field.
                    if (resultCode == RESULT_OK) {
                        cursor = null;
                        uri = null;

                        if (data != null) {
                            uri = data.getData();
                        }

                        if (uri != null) {
                            cursor = resolver.query(uri, null, null, null, null);
                        }

                        if (cursor != null && cursor.moveToFirst()) {
                            final int indexNumber = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                            String phoneNumber = cursor.getString(indexNumber);

                            if (StringHelper.isNullOrEmpty(phoneNumber)) {
                                DialogHelper.showAlertDialog(getActivity(),
                                        getString(R.string.no_phone_numbers_valid),
                                        getString(R.string.no_phone_number_message));
                            } else {
                                if (mViewModel != null) {
                                    mViewModel.onVisitorNumberChange(phoneNumber);
                                }
                            }
                        }

                        // The cursor is closed whether or not it held a row.
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                }
                break;

                // Image picked from the gallery
                case AppData.RESULT_CODE_IMAGE_SELECTION: {
                    // Gallery images are processed only while facial enrollment is enabled and the
                    // pick succeeded. The progress dialog stays up while the SDK builds a template
                    // from the picked image.
                    if (AppData.getInstance().getMobileAppFacialEnrol() && data != null && (resultCode == RESULT_OK)) {
                        mFacialEnrollmentProgress.show();
                        final Uri imageUri = data.getData();

                        if (imageUri != null) {
                            Log.d(TAG, "Image URL: " + imageUri.getPath());

                            Single<FacialEnrollmentResult> result = OpenItemFacialEnrollmentSDK.Enroll(getContext(), imageUri);

                            result.subscribeWith(new DisposableSingleObserver<FacialEnrollmentResult>() {
                                @Override
                                public void onSuccess(FacialEnrollmentResult facialEnrollmentResult) {
                                    mFacialEnrollmentProgress.dismiss();

                                    // An error result shows its message as a toast. A success
                                    // passes the template file's path and URI to the view model,
                                    // whose facial image stream updates the photo.
                                    if (facialEnrollmentResult.getError() == null) {
                                        if (facialEnrollmentResult.getUri() != null) {
                                            final Uri uri = facialEnrollmentResult.getUri();
                                            final String imagePath = facialEnrollmentResult.getUri().getPath();
                                            Log.d(TAG, "ImagePath: " + imagePath);

                                            if (mViewModel != null) {
                                                mViewModel.onVisitorFacialImage(imagePath, uri);
                                            }
                                        }
                                    } else {
                                        Log.d(TAG, "Facial Enrollment Exception: " + facialEnrollmentResult.getError().getMessage());
                                        Toast.makeText(getContext(), facialEnrollmentResult.getError().getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                }

                                @Override
                                public void onError(@NonNull Throwable e) {
                                    // A failed enrollment is logged and the progress dialog
                                    // closed; no message is shown.
                                    Log.d(TAG, "Exception: " + e.toString());
                                    mFacialEnrollmentProgress.dismiss();
                                }
                            });
                        }
                    }
                }
                break;

                // Photo captured through the facial enrollment SDK
                case OpenItemFacialEnrollmentSDK.REQUEST_CODE_ENROLL: {
                    // The camera flow's image URI goes to the view model the same way as a gallery
                    // result, with no further SDK step.
                    if (data != null && (resultCode == RESULT_OK) && AppData.getInstance().getMobileAppFacialEnrol()) {
                        final OpenItemFacialEnrollmentSDK.ActivityResult result = OpenItemFacialEnrollmentSDK.getActivityResult(data);
                        if (result != null && result.getImageURI() != null) {
                            Log.d(TAG, "Image URL: " + result.getImageURI().getPath());

                            final Uri imageUri = result.getImageURI();
                            final String imagePath = imageUri.getPath();
                            Log.d(TAG, "Image Path: " + imagePath);

                            if (mViewModel != null) {
                                mViewModel.onVisitorFacialImage(imagePath, imageUri);
                            }
                        }
                    }
                }
                break;
            }
        } catch (Exception e) {
            Crashlytics.getInstance().log("[AddVisitorFragment][onActivityResult] Exception Processing Results");
            Crashlytics.getInstance().recordException(e);
        }
    }

    // Shows the photo guidance dialog first, then a three-option list. Options are matched by
    // their label text, so a change to a label needs the same change in its check.
    private void showFacialEnrollmentDialog() {
        ActionDialog alertDialog = new ActionDialog
                .Builder(getActivity())
                .setTitle("Profile Picture Upload")
                .setMessage("Please ensure that the picture uploaded is high in quality. Consider the following when capturing the photo.")
                .setDrawable(R.drawable.profile_directions)
                .useAlternateDrawableLayout(true)
                .setPrimaryAction(new ActionDialogButton("Continue", (dialog, view) -> {
                    dialog.dismiss();

                    final CharSequence[] items = {"Take Photo", "Choose from Gallery", "Cancel"};
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("Facial Enrollment");
                    builder.setItems(items, (options, item) -> {
                        if (items[item].equals("Take Photo")) {
                            // If the camera permission is already granted, the SDK's enrollment
                            // screen starts at once. Otherwise the permission launcher asks for it
                            // and starts enrollment on grant. The captured image returns through
                            // onActivityResult with REQUEST_CODE_ENROLL.
                            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                                OpenItemFacialEnrollmentSDK.Enroll(this);
                            } else {
                                requestPermissionFacialEnrolLauncher.launch(Manifest.permission.CAMERA);
                            }
                        } else if (items[item].equals("Choose from Gallery")) {
                            // Gallery picks return through onActivityResult with
                            // RESULT_CODE_IMAGE_SELECTION.
                            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(intent, AppData.RESULT_CODE_IMAGE_SELECTION);
                        } else if (items[item].equals("Cancel")) {
                            options.dismiss();
                        }
                    });

                    builder.show();
                }))
                .create();

        alertDialog.show();
    }

    private void notifyRegular(String contact, String requestNumber) {
        // Opens the share sheet with the request number and contact only while the activity is
        // alive. Choosing a channel leaves the screen.
        if (getActivity() != null && !getActivity().isFinishing()) {
            final ShareManager shareManager = new ShareManager();

            shareManager.showShareViaActionSheet(getModuleFragmentManager(),
                    requestNumber,
                    contact,
                    via -> navigateBack());
        }
    }

    private void ScheduleRepeatText() {
        // Builds the repeat summary from the checked boxes in Monday-to-Sunday order. Example:
        // with Monday, Wednesday and Friday checked it shows "Mon, Wed, Fri"; with none checked it
        // shows the never string.
        ArrayList<String> selectedDays = new ArrayList<>();

        if (ScheduleMonday.isChecked()) {
            selectedDays.add("Mon");
        }

        if (ScheduleTuesday.isChecked()) {
            selectedDays.add("Tue");
        }

        if (ScheduleWednesday.isChecked()) {
            selectedDays.add("Wed");
        }

        if (ScheduleThursday.isChecked()) {
            selectedDays.add("Thu");
        }

        if (ScheduleFriday.isChecked()) {
            selectedDays.add("Fri");
        }

        if (ScheduleSaturday.isChecked()) {
            selectedDays.add("Sat");
        }

        if (ScheduleSunday.isChecked()) {
            selectedDays.add("Sun");
        }

        if (!selectedDays.isEmpty()) {
            dVisitorRepeat.setText(TextUtils.join(", ", selectedDays), false);
        } else {
            dVisitorRepeat.setText(getResources().getString(R.string.never), false);
        }
    }

    private void submit() {
        if (mViewModel != null) {
            // Set before validation so the view model's save knows whether notifying needs a
            // service call. It is true when the detail segue is off, when the schedule has
            // changed, or when the schedule has no comments. Example: detail segue on, nothing
            // changed and comments present gives false.
            mViewModel.requiresServiceCallForNotify = !AppData.getInstance().getMobileAppRegularDetailSegue() || mViewModel.isScheduleModified() || StringHelper.isNullOrEmpty(mViewModel.mSchedule.realmGet$Comments());

            // Three checks run in order: the view model's own validity, the form validators, then
            // the biometric rule. Each failure shows a snackbar and records an exception. Only a
            // full pass shows the save dialog and starts the save.
            if (mViewModel.isValid()) {
                if (mValidation.validate().isValid()) {
                    if (isValidBiometricSchedule()) {
                        if (mOnSaveDialog != null) {
                            mOnSaveDialog.show();
                        }

                        this.mViewModel.saveSchedule();
                    } else {
                        // A biometric schedule with no facial image opens the enrollment flow
                        // again and explains why in a snackbar.
                        showFacialEnrollmentDialog();
                        SnackBarHelper.showExceptionSnackBar(lAnchor, "Biometric Schedules Require Facial Enrollment. Please Upload Facial Image");
                        Crashlytics.getInstance().recordException(new Exception("Invalid Schedule"));
                    }
                } else {
                    SnackBarHelper.showExceptionSnackBar(lAnchor, "Please ensure all fields are valid");
                    Crashlytics.getInstance().recordException(new Exception("Invalid Schedule"));
                }
            } else {
                SnackBarHelper.showExceptionSnackBar(lAnchor, "Please ensure all fields are valid");
                Crashlytics.getInstance().recordException(new Exception("Invalid Schedule"));
            }
        } else {
            Crashlytics.getInstance().recordException(new Exception("ViewModel is null"));
        }
    }

    public boolean isValidBiometricSchedule() {
        // Fails only when all of these hold: the biometric switch is on, facial enrollment and
        // biometric schedules are both enabled, and there is neither a newly captured facial image
        // nor a stored facial photo URL on the visitor.
        return (!chkEnableBiometricAccess.isChecked()) ||
                (!AppData.getInstance().getMobileAppFacialEnrol()) ||
                (!AppData.getInstance().hasBiometricVisitorSchedules()) ||
                (!StringHelper.isNullOrEmpty(mViewModel.getFacialImagePath()) || !StringHelper.isNullOrEmpty(mViewModel.mVisitor.getFacialPhotoUrl())) ;
    }

    @AttrRes
    private static int resolveOrThrow(@NonNull Context context, @AttrRes int attributeResId) {
        TypedValue typedValue = new TypedValue();

        if (context.getTheme().resolveAttribute(attributeResId, typedValue, true)) {
            return typedValue.data;
        }

        throw new IllegalArgumentException(context.getResources().getResourceName(attributeResId));
    }

    /**
     * Determine if any of the required permissions are still missing.
     */
    public boolean isMissingRequiredPermissions() {
        // True whenever getRequiredPermissions returns at least one entry.
        return (getRequiredPermissions().length > 0);
    }

    /**
     * Get Required Permissions for App.
     */
    public String[] getRequiredPermissions() {
        // Only READ_CONTACTS is checked. With the activity finishing or gone nothing is added, so
        // no permission counts as missing.
        List<String> listPermissionsNeeded = new ArrayList<>();

        if (!UIHelper.isFinishingOrNull(getActivity())
                && (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED)) {
            listPermissionsNeeded.add(Manifest.permission.READ_CONTACTS);
        }

        return listPermissionsNeeded.toArray(new String[0]);
    }

    public void onStartDate() {
        final MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
        // The picker is themed with the calendar theme resolved from the current context's theme.
        builder.setTheme(resolveOrThrow(requireContext(), R.attr.materialCalendarTheme));

        if (mViewModel != null && mViewModel.mSchedule.realmGet$StartDate() != null) {
            // Any stored start date is first moved to local midnight and then to midnight UTC of
            // that day before it is handed to the picker, which reads its selection as a UTC day.
            // Change this and the start-date picker in onStartDate must be checked with it.
            builder.setSelection(DateHelper.getDateLocal(DateHelper.setTimeToMidnight(new Date(mViewModel.mSchedule.realmGet$StartDate().getTime()))).getTime());
        }

        final MaterialDatePicker<Long> picker = builder.build();
        picker.addOnPositiveButtonClickListener(selection -> {
            // The picker returns UTC midnight of the chosen day, and subtracting the default
            // zone's offset at that instant gives local midnight of the same day. Example: at
            // UTC+2 the offset is two hours, so UTC midnight becomes 22:00 UTC of the day before,
            // which is local midnight. At UTC-5 it becomes 05:00 UTC, again local midnight.
            final Date date = DateHelper.setTimeToMidnight(new Date(selection - TimeZone.getDefault().getOffset(selection)));
            Log.d(TAG, "Start Date Selected: " + DateHelper.getDateOnlyFormatted(date));
            mViewModel.onStartDateChange(date);
        });
        // The picker's toString value serves as its fragment tag.
        picker.show(getModuleFragmentManager(), picker.toString());
    }

    public void onSelectContact() {
        // Without READ_CONTACTS, the permission is requested using the activity's contacts request
        // code, and no picker is started on this call.
        if (!isMissingRequiredPermissions()) {
            try {
                // Restricting the pick to phone items makes the returned URI a phone row. The
                // PICK_CONTACT_REQUEST branch of onActivityResult reads the NUMBER column from
                // that row.
                Intent intentPickContact = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                intentPickContact.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                startActivityForResult(intentPickContact, BookingHelper.PICK_CONTACT_REQUEST);
            } catch (Exception e) {
                // If the system pick cannot be launched, the failure is recorded and the bundled
                // contact picker starts instead, limited to contacts that have a phone and using
                // PICK_CONTACT_PICKER_REQUEST.
                Crashlytics.getInstance().recordException(e);
                // Fallback
                if (!UIHelper.isFinishingOrNull(getActivity())) {
                    startActivityForResult(new Intent(getActivity(), ContactPickerActivity.class)
                            .putExtra("EXTRA_CONTACT_BADGE_TYPE", ContactPictureType.ROUND.name())
                            .putExtra("EXTRA_SHOW_CHECK_ALL", true)
                            .putExtra("EXTRA_CONTACT_DESCRIPTION", ContactDescription.ADDRESS.name())
                            .putExtra("EXTRA_CONTACT_DESCRIPTION_TYPE", ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                            .putExtra("EXTRA_CONTACT_SORT_ORDER", ContactSortOrder.AUTOMATIC.name())
                            .putExtra("EXTRA_ONLY_CONTACTS_WITH_PHONE", true), PICK_CONTACT_PICKER_REQUEST);
                }
            }
        } else {
            requestPermissions(getRequiredPermissions(), MainActivity.REQUEST_CODE_PERMISSION_READ_CONTACTS);
        }
    }

    /**
     * Determine the date for the Visitor End Date requested and then assign.
     */
    public void onEndDate() {
        final MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
        builder.setTheme(resolveOrThrow(requireContext(), R.attr.materialCalendarTheme));

        if (mViewModel != null && mViewModel.mSchedule.realmGet$EndDate() != null) {
            // The stored end date is passed to the picker as is, without the midnight conversion
            // used for the start date.
            builder.setSelection(new Date(mViewModel.mSchedule.realmGet$EndDate().getTime()).getTime());
        }

        final MaterialDatePicker<Long> picker = builder.build();
        picker.addOnPositiveButtonClickListener(selection -> {
            // Applies the same offset correction as onStartDate, then sets the time to just before
            // midnight so the whole chosen day is included.
            final Date date = DateHelper.setTimeToJustBeforeMidnight(new Date(selection - TimeZone.getDefault().getOffset(selection)));
            mViewModel.onEndDateChange(date);
        });
        picker.show(getModuleFragmentManager(), picker.toString());
    }

    public void onShare() {
        String requestContact = null;
        String requestNumber = null;

        // Unsaved changes must be saved before sharing. Otherwise the schedule's comments serve as
        // the contact and the visitor's contact number as the request number, each defaulting to
        // an empty string when null.
        if ((mViewModel != null) && mViewModel.isScheduleModified()) {
            DialogHelper.showAlertDialog(getContext(), getResources().getString(R.string.save_changes_before_notify));
        } else {
            if (mViewModel != null) {
                requestContact = mViewModel.mSchedule.realmGet$Comments() == null ? "" : mViewModel.mSchedule.realmGet$Comments();
            } else {
                Crashlytics.getInstance().recordException(new Exception("ViewModel is null"));
            }

            if (mViewModel != null) {
                requestNumber = mViewModel.mVisitor.realmGet$ContactNumber() != null ? mViewModel.mVisitor.realmGet$ContactNumber() : "";
            } else {
                Crashlytics.getInstance().recordException(new Exception("ViewModel is null"));
            }

            // With the detail segue enabled, both values must be non-empty. If either is missing,
            // the save-first alert appears and nothing is shared.
            if (AppData.getInstance().getMobileAppRegularDetailSegue()) {
                if (StringHelper.isNullOrEmpty(requestNumber) || StringHelper.isNullOrEmpty(requestContact)) {
                    DialogHelper.showAlertDialog(getContext(), getResources().getString(R.string.save_changes_before_notify));
                    return;
                }
            }

            notifyRegular(requestContact, requestNumber);
        }
    }

    public void onDelete() {
        // Acts only when both the dialog and the view model exist. The dialog closes through the
        // delete stream on failure, or through the finish stream on success.
        if (mOnDeleteDialog != null) {
            if (mViewModel != null) {
                mOnDeleteDialog.show();
                mViewModel.onDeleteSchedule();
            }
        }
    }

    public void onBack() {
        // The on-screen back button goes through the same unsaved-changes check as the system
        // back.
        onBackPressed();
    }

    public void uploadFacialImage() {
        // Does nothing unless visitor self-enrollment is enabled.
        if (!AppData.getInstance().getMobileAppVisitorFacialSelfEnrol()) {
            return;
        }

        // With biometric access on, shows the same guidance dialog and options as
        // showFacialEnrollmentDialog; here Take Photo starts the SDK directly.
        if (chkEnableBiometricAccess.isChecked()) {
            final ActionDialog alertDialog = new ActionDialog
                    .Builder(getActivity())
                    .setTitle("Profile Picture Upload")
                    .setMessage("Please ensure that the picture uploaded is high in quality. Consider the following when capturing the photo.")
                    .setDrawable(R.drawable.profile_directions)
                    .useAlternateDrawableLayout(true)
                    .setPrimaryAction(new ActionDialogButton("Continue", (dialog, view) -> {
                        dialog.dismiss();

                        final CharSequence[] items = {"Take Photo", "Choose from Gallery", "Cancel"};
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setTitle("Facial Enrollment");
                        builder.setItems(items, (options, item) -> {
                            if (items[item].equals("Take Photo")) {
                                OpenItemFacialEnrollmentSDK.Enroll(this);
                            } else if (items[item].equals("Choose from Gallery")) {
                                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                startActivityForResult(intent, AppData.RESULT_CODE_IMAGE_SELECTION);
                            } else if (items[item].equals("Cancel")) {
                                options.dismiss();
                            }
                        });

                        builder.show();
                    }))
                    .create();

            alertDialog.show();
        } else {
            // With biometric access off, turning it on fires its listener, which opens the
            // enrollment dialog when no facial image exists yet. When an image does exist, the
            // method runs once more with the switch now on and takes the branch above, so the user
            // can replace the image.
            if (AppData.getInstance().getMobileAppFacialEnrol() && AppData.getInstance().hasBiometricVisitorSchedules()) {
                chkEnableBiometricAccess.setChecked(true);

                if (mViewModel != null && mViewModel.mVisitor != null) {
                    if (!StringHelper.isNullOrEmpty(mViewModel.getVisitorFacialImagePath()) || !StringHelper.isNullOrEmpty(mViewModel.getFacialImagePath())) {
                        uploadFacialImage();
                    }
                }
            }
        }
    }

    // Registered in a field initializer, so registration happens while the fragment is being
    // constructed, as registerForActivityResult requires before the fragment is created. A grant
    // starts enrollment; a denial explains why the permission is needed and offers a shortcut to
    // the device's app settings.
    private ActivityResultLauncher<String> requestPermissionFacialEnrolLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
            isGranted -> {
                if (isGranted) {
                    OpenItemFacialEnrollmentSDK.Enroll(this);
                } else {
                    final ActionDialog permissionDialog = new ActionDialog.Builder(getActivity())
                            .setTitle("Permission Required")
                            .setMessage("The Camera Permission needs to be Granted for the Facial Enrollment to work. Please grant the permissions in the App Settings.")
                            .setDrawable(R.drawable.camera_color)
                            .setPrimaryAction(new ActionDialogButton("Settings", (dialog, view) -> {
                                SettingsHelper.showDeviceAppSettings(getActivity());
                                dialog.dismiss();
                            }))
                            .setSecondaryAction(new ActionDialogButton("Cancel", (dialog, view) -> dialog.dismiss()))
                            .create();

                    permissionDialog.show();
                }
            });
}
