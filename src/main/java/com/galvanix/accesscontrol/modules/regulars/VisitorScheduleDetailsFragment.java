/*
 * Shows and edits one regular visitor's access schedule in a full-screen dialog: the date range,
 * the day pattern (simple day checkboxes or advanced per-day time codes), after-hours, the
 * biometric flag, contact number, venue, vehicle and a facial photo. onCreate builds the view
 * model from the visitor GUID argument and observes its LiveData; a search result calls init,
 * which loads the visitor into the view model and the views and ends with bind, which attaches
 * every listener and validator. User edits go to the view model as they happen, and save runs day
 * and form checks before calling the view model's save, whose outcome comes back through onSave.
 * Removal follows the same pattern through onRemove. Contact picking, camera or gallery enrollment
 * and cropping return through onActivityResult, which loads the image and passes its path and URI
 * to the view model.
 */
package com.galvanix.accesscontrol.modules.regulars;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.jakewharton.rxbinding4.view.RxView;
import com.galvanix.accesscontrol.AccessControlApplication;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.databinding.FragmentVisitorScheduleDetailsBinding;
import com.galvanix.accesscontrol.lib.ui.ShareViaBottomActionSheet;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialog;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialogButton;
import com.galvanix.accesscontrol.modules.booking.lib.BookingHelper;
import com.galvanix.accesscontrol.modules.regulars.data.model.DateVerificationResult;
import com.galvanix.accesscontrol.modules.regulars.data.model.RemoveScheduleResult;
import com.galvanix.accesscontrol.modules.regulars.data.model.UpdateRegularResult;
import com.galvanix.accesscontrol.modules.regulars.viewmodel.VisitorScheduleViewModel;
import com.galvanix.accesscontrol.modules.regulars.viewmodel.VisitorScheduleViewModelFactory;
import com.galvanix.accesscontrol.modules.visitors.utils.UIForm;
import com.galvanix.accesscontrol.utils.Event;
import com.galvanix.accesscontrol.utils.PhoneNumberUtil;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.controls.OpenItemActionButton;
import com.galvanix.openitemsdk.controls.OpenItemAlertDialog;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.LogHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.models.RegularVisitorContract;
import com.galvanix.openitemsdk.models.RegularVisitorScheduleContract;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.contactpicker.contact.ContactDescription;
import com.garbezo.contactpicker.contact.ContactSortOrder;
import com.garbezo.contactpicker.core.ContactPickerActivity;
import com.garbezo.contactpicker.picture.ContactPictureType;
import com.garbezo.openitem_facial_enrollment_sdk.OpenItemFacialEnrollmentSDK;
import com.garbezo.openitem_facial_enrollment_sdk.lib.FacialEnrollmentResult;
import com.garbezo.openitemcore.lib.storage.StorageManager;
import com.garbezo.openitemcore.lib.utils.SnackBarHelper;
import com.yalantis.ucrop.UCrop;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

/**
 * Expects an arguments bundle holding EXTRA_VISITOR_GUID and, optionally, EXTRA_SCHEDULE_ACTION.
 * The exit paths in this class end in dismiss() on this dialog fragment.
 */
public class VisitorScheduleDetailsFragment extends DialogFragment {
    public static final String TAG = "ScheduleDetails";
    /**
     * Key for the visitor GUID that onCreate passes to VisitorScheduleViewModelFactory.
     */
    public static final String EXTRA_VISITOR_GUID = "EXTRA_VISITOR_GUID";
    /**
     * Key whose value init compares with EXTRA_SCHEDULE_ACTION_CREATED. When the arguments bundle
     * is null, init falls back to EXTRA_SCHEDULE_ACTION_MODIFIED.
     */
    public static final String EXTRA_SCHEDULE_ACTION = "EXTRA_SCHEDULE_ACTION";
    public static final String EXTRA_SCHEDULE_ACTION_CREATED = "EXTRA_SCHEDULE_ACTION_CREATED";
    public static final String EXTRA_SCHEDULE_ACTION_MODIFIED = "EXTRA_SCHEDULE_ACTION_MODIFIED";
    private VisitorScheduleViewModel mViewModel;
    private FragmentVisitorScheduleDetailsBinding binding;
    /**
     * RxJava 3 container. It holds the throttled submit-button subscription and the gallery
     * enrollment Single, and onDestroy disposes it and sets it to null.
     */
    private io.reactivex.rxjava3.disposables.CompositeDisposable mDisposables;
    /**
     * Container from the older io.reactivex package, kept apart from mDisposables; it is created
     * in onCreate and disposed in onDestroy.
     */
    private CompositeDisposable mDisposable;
    /**
     * Request code used when selectContact falls back to ContactPickerActivity.
     */
    public static final int PICK_CONTACT_PICKER_REQUEST = 3;
    /**
     * Shown while a gallery image is turned into a facial template; both the success and the error
     * callback of that Single dismiss it.
     */
    private ProgressDialog mFacialEnrollmentProgress;
    /**
     * Shown by save just before the view model's save is called, and dismissed in onSave once the
     * result event arrives.
     */
    private com.galvanix.accesscontrol.lib.ui.dialog.ProgressDialog mOnSaveDialog;
    /**
     * Status labels written on btnFacialStatus. showFacialRecognitionDialog compares against them
     * ignoring case and uses them as the prefix of its title, so "VALID" gives "VALID Schedule".
     */
    final String kRequired = "REQUIRED";
    final String kValid = "VALID";
    final String kInvalid = "INVALID";

    /**
     * Built at the end of bind. While it is null, save records an exception and returns without
     * saving.
     */
    UIForm mValidation;

    /**
     * Reached from the hardware back key, btnBack and the share sheet's callback. When the view
     * model reports edits, the user is asked what to do; otherwise the dialog closes at once.
     */
    private void onBackPress(){
        if (mViewModel != null && mViewModel.isModified()){
            showModifiedDialog();
        }else {
            dismiss();
        }
    }
    /**
     * Save runs save() and then closes only this prompt, so the schedule screen stays open for the
     * save result or for any dialog raised by validation. Discard closes the prompt and this
     * fragment, and the view model's edits are dropped with it.
     */
    private void showModifiedDialog(){
        new ActionDialog.Builder(getActivity())
            .setTitle("Unsaved Changes")
            .setPrimaryAction(new ActionDialogButton("Save", (fragment, view) -> {
                save();
                fragment.dismiss();
            }))
            .setSecondaryAction(new ActionDialogButton("Discard",(fragment, view) -> {
                fragment.dismiss();
                dismiss();
            }))
            .setMessage(getResources().getString(R.string.save_changes_before_back))
            .create().show();
    }
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Back is handled once, on its release, and consumed, so the dialog's own back handling
        // never runs and leaving the screen always goes through onBackPress and its
        // unsaved-changes check. Other keys reach the dialog.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
              onBackPress();
            }
            return keyCode == KeyEvent.KEYCODE_BACK;
        });
        return dialog;
    }
    /**
     * Returns early for null events and for events whose isHandled is true. The progress dialog is
     * dismissed before the result is inspected, so it closes whether the save worked or failed. On
     * success, the share sheet opens with the returned message and phone number.
     */
    private void onSave(Event<UpdateRegularResult> event) {
        if (event == null || event.isHandled())
            return;

        if (mOnSaveDialog != null)
            mOnSaveDialog.dismiss();

        UpdateRegularResult saveResult = event.getEvent();
        if (saveResult != null) {
            if (saveResult.getException() == null) {
                notifyRegular(saveResult.getMessage(), saveResult.getPhoneNumber());
            } else {
                // Failures go to the remote log only when verbose logging is on. The dialog and
                // snackbar appear only while the view and the activity are still alive.
                if (AppData.getInstance().requireVerboseLogging()) {
                    LogHelper.log(AppData.getInstance().getMemberNumber(), 500, "SaveVisitorSchedule", saveResult.getException().getMessage());
                }

                if (binding != null && !UIHelper.isFinishingOrNull(getActivity())) {
                    new ActionDialog
                            .Builder(getActivity())
                            .setTitle("Exception")
                            .setMessage(saveResult.getException().getMessage())
                            .setPrimaryAction(new ActionDialogButton("Ok", (fragment, view) -> fragment.dismiss()))
                            .create().show();

                    SnackBarHelper.showExceptionSnackBar(binding.getRoot(), "Failed to Save Visitor Schedule.");
                }
            }
        } else {
            // A null payload means there is nothing to report on, so a generic failure is logged
            // and shown.
            LogHelper.log(AppData.getInstance().getMemberNumber(),500,"SaveVisitorSchedule","Null Event when Saving Schedule");
            SnackBarHelper.showExceptionSnackBar(binding.getRoot(), "Unable to Save Visitor Schedule. Please try again.");
        }
    }

    /**
     * Handles the result of the delete button, which had hidden the schedule and shown the loading
     * panel. On an error the schedule panel is restored and a dialog gives the message; on success
     * the whole dialog closes.
     */
    private void onRemove(Event<RemoveScheduleResult> event) {
        if (event == null || event.isHandled())
            return;

        if (binding == null) {
            return;
        }

        RemoveScheduleResult removeResult = event.getEvent();
        if (removeResult != null) {
            if (removeResult.getError() != null) {
                binding.schedule.setVisibility(View.VISIBLE);
                binding.loading.setVisibility(View.GONE);

                if (!UIHelper.isFinishingOrNull(getActivity()))
                    new ActionDialog
                            .Builder(getActivity())
                            .setTitle("Exception")
                            .setMessage("Failed to Remove Schedule: \n\r" + removeResult.getError().getMessage())
                            .setPrimaryAction(new ActionDialogButton("Ok", (fragment, view) -> fragment.dismiss()))
                            .create().show();
            } else {
                dismiss();
            }
        }

    }

    /**
     * Android recreates fragments through a public no-argument constructor, so all input arrives
     * through getArguments().
     */
    public VisitorScheduleDetailsFragment() {
    }

    /**
     * Every observer below is registered with the fragment as the lifecycle owner, not the view.
     * They can therefore fire while binding is null, which is why most handlers called from them
     * check binding first.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
        mDisposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
        mDisposable = new CompositeDisposable();

        Bundle args = getArguments();
        if (args != null) {
            String memberGUID = args.getString(EXTRA_VISITOR_GUID);
            // The factory receives the GUID. Because the ViewModelProvider is scoped to this
            // fragment, the same view model instance is returned when the fragment is recreated.
            VisitorScheduleViewModelFactory factory = new VisitorScheduleViewModelFactory(memberGUID);
            mViewModel = new ViewModelProvider(this, factory).get(VisitorScheduleViewModel.class);
        } else {
            dismiss();
        }

        mViewModel.onSearch.observe(this, result -> {
            // A missing visitor or a visitor without a schedule shows the exception panel. Its
            // retry button shows the loading panel again and repeats the search with the GUID
            // carried in the result.
            if (result.getRegular() == null || result.getRegular().realmGet$VisitorSchedule() == null) {
                binding.loading.setVisibility(View.GONE);
                binding.exception.setVisibility(View.VISIBLE);

                binding.btnRetry.setOnClickListener(
                        v -> {
                            binding.loading.setVisibility(View.VISIBLE);
                            binding.exception.setVisibility(View.GONE);
                            mViewModel.search(result.getVisitorGUID());
                        });
            } else {
                // Only a visitor with a schedule reaches init, which relies on
                // realmGet$VisitorSchedule() being non-null.
                init(result.getRegular());
            }
        });

        // The time layout is rebuilt only for a complete range whose start is strictly before its
        // end. For example, equal start and end instants are ignored.
        mViewModel.onDateRangeChange.observe(this, event -> {
            if (event != null && !event.isHandled()) {
                Pair<Date, Date> dateRange = event.getEvent();
                if (dateRange != null && dateRange.first != null && dateRange.second != null && dateRange.first.before(dateRange.second)) {
                    bindTimeSchedule();
                }
            }
        });

        mViewModel.onEnableAdvancedSchedule.observe(this, enableAdvancedSchedule -> {
            // A null value counts as false, which hides the advanced layout.
            enableAdvancedSchedule = Objects.requireNonNullElse(enableAdvancedSchedule, false);
            setAdvancedSchedule(enableAdvancedSchedule);
        });

        // The payload of an unhandled capture event goes straight to loadProfilePicture, which
        // shows the new photo.
        mViewModel.onFacialBiometricsCaptured.
                observe(this, event -> {
                    if (event != null && !event.isHandled()) {
                        loadProfilePicture(event.getEvent());
                    }
                });

        mViewModel.onScheduleRemoved.observe(this, this::onRemove);
        mViewModel.onSave.observe(this, this::onSave);

        // Both progress dialogs are created once per fragment instance and reused. They are built
        // from the activity and context available at onCreate.
        mOnSaveDialog = new com.galvanix.accesscontrol.lib.ui.dialog.ProgressDialog(getActivity());
        mOnSaveDialog.setTitle("Saving Schedule");
        mOnSaveDialog.setMessage("Attempting to Save the Visitor Schedule. Please wait.");

        mFacialEnrollmentProgress = new ProgressDialog(getContext());
        mFacialEnrollmentProgress.setTitle("Facial Enrollment");
        mFacialEnrollmentProgress.setMessage("Creating Facial Template");
    }

    /**
     * Called from bind before the chkEnableBiometricAccess listener is attached, so the setChecked
     * here does not store the flag again or start facial upload. The box follows the view model's
     * flag even when it is hidden because biometric visitor schedules are off in the app settings.
     */
    private void bindBiometricSchedule() {
        if (binding == null) return;
        boolean isBiometricSchedule = mViewModel.isBiometricSchedule();
        if(!isBiometricSchedule){
            Log.d(TAG, "bindBiometricSchedule: Biometric Schedule is not enabled");
        }
        binding.chkEnableBiometricAccess
                .setChecked(isBiometricSchedule);
        mViewModel.isBiometricSchedule(mViewModel.isBiometricSchedule());
        if (AppData.getInstance().hasBiometricVisitorSchedules()) {
            binding.chkEnableBiometricAccess.setVisibility(View.VISIBLE);
            binding.chkEnableBiometricAccess.setEnabled(true);

        } else {
            binding.chkEnableBiometricAccess.setVisibility(View.GONE);
            binding.chkEnableBiometricAccess.setEnabled(false);
        }


    }

    /**
     * Makes two decisions in a row: first the advanced configuration (SHOW, DISABLE or other),
     * then the simple one. The simple block runs second and can override visibilities set by the
     * first. For example, when both report SHOW, lSimpleSchedule becomes visible, repeat is
     * hidden, and the advanced interval is reset to NONE.
     */
    private void bindTimeSchedule() {
        if (binding == null)
            return;

        if (mViewModel == null)
            return;

        if (mViewModel.shouldShowAdvancedTimeConfiguration() == VisitorScheduleViewModel.TimeSchedule.SHOW) {
            binding.lSimpleSchedule.setVisibility(View.GONE);
            binding.lScheduleRepeat.setVisibility(View.GONE);
            binding.lAdvancedSchedule.setVisibility(View.VISIBLE);
            binding.repeat.setVisibility(View.VISIBLE);

            // Rebinding replaces these listeners rather than stacking them, because a view keeps
            // one OnClickListener.
            binding.repeatDaysAll.setOnClickListener(v -> setAdvancedTimeInterval(VisitorScheduleViewModel.Interval.ALL_ACTIVE));
            binding.repeatDaysWeekdays.setOnClickListener(v -> setAdvancedTimeInterval(VisitorScheduleViewModel.Interval.WEEKDAYS));
            binding.repeatDaysWeekends.setOnClickListener(v -> setAdvancedTimeInterval(VisitorScheduleViewModel.Interval.WEEKEND));
            binding.repeatDaysDisabled.setOnClickListener(v -> setAdvancedTimeInterval(VisitorScheduleViewModel.Interval.DISABLE));

            // A schedule that does not repeat defaults every advanced day to all-day. A repeating
            // one gets dropdowns, but only when the view model has interval codes to offer.
            if (!mViewModel.isAdvancedRepeated()) {
                setAdvancedTimeInterval(VisitorScheduleViewModel.Interval.ALL_ACTIVE);
            }else{
                String[] advancedIntervals = mViewModel.getAdvancedScheduleIntervals();
                if (advancedIntervals != null && advancedIntervals.length > 0) {
                    bindAdvancedTimeIntervals();
                }
            }

            // While the advanced pattern is shown, the simple day selection in the view model is
            // cleared to NONE.
            mViewModel.setValidOnDay(VisitorScheduleViewModel.Interval.NONE);
        } else if (mViewModel.shouldShowAdvancedTimeConfiguration() == VisitorScheduleViewModel.TimeSchedule.DISABLE) {
            // DISABLE still shows the advanced layout but greys it out, with every day set to
            // disabled through setAdvancedTimeInterval.
            binding.lSimpleSchedule.setVisibility(View.GONE);
            binding.lScheduleRepeat.setVisibility(View.GONE);
            binding.lAdvancedSchedule.setVisibility(View.VISIBLE);
            binding.repeat.setVisibility(View.VISIBLE);

            setAdvancedTimeInterval(VisitorScheduleViewModel.Interval.DISABLE);
        } else {
            // NONE also runs disableAdvancedTimeSchedule inside setAdvancedTimeInterval, so the
            // day controls end up greyed out.
            setAdvancedTimeInterval(VisitorScheduleViewModel.Interval.NONE);
            binding.repeat.setVisibility(View.GONE);
        }

        if (mViewModel.shouldShowSimpleTimeConfiguration() == VisitorScheduleViewModel.TimeSchedule.SHOW) {
            binding.lSimpleSchedule.setVisibility(View.VISIBLE);
            binding.lScheduleRepeat.setVisibility(View.VISIBLE);
            binding.repeat.setVisibility(View.GONE);

            binding.repeatDaysAllSimple.setOnClickListener(v -> setSimpleTimeInterval(VisitorScheduleViewModel.Interval.ALL_ACTIVE));
            binding.repeatDaysWeekdaysSimple.setOnClickListener(v -> setSimpleTimeInterval(VisitorScheduleViewModel.Interval.WEEKDAYS));
            binding.repeatDaysWeekendsSimple.setOnClickListener(v -> setSimpleTimeInterval(VisitorScheduleViewModel.Interval.WEEKEND));
            binding.repeatDaysDisabledSimple.setOnClickListener(v -> setSimpleTimeInterval(VisitorScheduleViewModel.Interval.DISABLE));

            // A simple schedule that does not repeat starts with all seven day boxes checked.
            if (!mViewModel.isRepeated()) {
                setSimpleTimeInterval(VisitorScheduleViewModel.Interval.ALL_ACTIVE);
            }

            // With the simple pattern in use, the advanced interval is reset so that only one
            // scheme is in effect.
            setAdvancedTimeInterval(VisitorScheduleViewModel.Interval.NONE);
        } else if (mViewModel.shouldShowSimpleTimeConfiguration() == VisitorScheduleViewModel.TimeSchedule.DISABLE) {
            // DISABLE keeps the simple layout visible but clears every day; the repeat row stays
            // hidden.
            binding.lSimpleSchedule.setVisibility(View.VISIBLE);
            binding.lScheduleRepeat.setVisibility(View.GONE);
            binding.repeat.setVisibility(View.GONE);

            setSimpleTimeInterval(VisitorScheduleViewModel.Interval.DISABLE);
        } else {
            setSimpleTimeInterval(VisitorScheduleViewModel.Interval.NONE);
            binding.lScheduleRepeat.setVisibility(View.GONE);
        }

        // The day summary card is the fallback: it is visible exactly when the simple repeat row
        // ended up hidden.
        if (binding.lScheduleRepeat.getVisibility() == View.GONE) {
            binding.mcvDays.setVisibility(View.VISIBLE);
        } else {
            binding.mcvDays.setVisibility(View.GONE);
        }

        // Applied last so that the range length can hide or show the repeat controls chosen above.
        // See onDateRangeChange for the seven-day rule.
        onDateRangeChange(mViewModel.getStartDate(), mViewModel.getEndDate());
    }

    /**
     * Showing the advanced layout also rebuilds it, so the section reflects the view model's
     * current configuration and not stale view state.
     */
    private void setAdvancedSchedule(boolean isAdvancedSchedule) {
        if (isAdvancedSchedule) {
            binding.lAdvancedSchedule.setVisibility(View.VISIBLE);
            bindTimeSchedule();
        } else {
            binding.lAdvancedSchedule.setVisibility(View.GONE);
        }
    }

    /**
     * Undoes disableAdvancedTimeSchedule and also hides the hint and shows the controls. Unlike
     * the disable method, every step checks binding for null.
     */
    private void enableAdvancedTimeSchedule() {
        int colorActive = getResources().getColor(R.color.colorPrimaryText);

        if (binding != null) {
            binding.AdvancedTimeScheduleHint.setVisibility(View.GONE);
        }

        if (binding != null) {
            binding.MondayAdvancedTimeScheduleLbl.setTextColor(colorActive);
            binding.TuesdayAdvancedTimeScheduleLbl.setTextColor(colorActive);
            binding.WednesdayAdvancedTimeScheduleLbl.setTextColor(colorActive);
            binding.ThursdayAdvancedTimeScheduleLbl.setTextColor(colorActive);
            binding.FridayAdvancedTimeScheduleLbl.setTextColor(colorActive);
            binding.SaturdayAdvancedTimeScheduleLbl.setTextColor(colorActive);
            binding.SundayAdvancedTimeScheduleLbl.setTextColor(colorActive);
            binding.advancedTimeScheduleControls.setVisibility(View.VISIBLE);
        }

        if (binding != null) {
            binding.MondayAdvancedTimeSchedule.setEnabled(true);
            binding.TuesdayAdvancedTimeSchedule.setEnabled(true);
            binding.WednesdayAdvancedTimeSchedule.setEnabled(true);
            binding.ThursdayAdvancedTimeSchedule.setEnabled(true);
            binding.FridayAdvancedTimeSchedule.setEnabled(true);
            binding.SaturdayAdvancedTimeSchedule.setEnabled(true);
            binding.SundayAdvancedTimeSchedule.setEnabled(true);

            binding.repeatDaysWeekends.setEnabled(true);
            binding.repeatDaysWeekdays.setEnabled(true);
            binding.repeatDaysAll.setEnabled(true);
        }

        if (binding != null) {
            binding.dMondayTimeSchedule.setTextColor(colorActive);
            binding.dTuesdayTimeSchedule.setTextColor(colorActive);
            binding.dWednesdayTimeSchedule.setTextColor(colorActive);
            binding.dThursdayTimeSchedule.setTextColor(colorActive);
            binding.dFridayTimeSchedule.setTextColor(colorActive);
            binding.dSaturdayTimeSchedule.setTextColor(colorActive);
            binding.dSundayTimeSchedule.setTextColor(colorActive);
        }
    }

    /**
     * Needs a non-null binding. Its only caller, setAdvancedTimeInterval, invokes it inside a
     * binding check.
     */
    private void disableAdvancedTimeSchedule() {
        int colorDisabled = getResources().getColor(R.color.colorSecondaryText);

        binding.MondayAdvancedTimeScheduleLbl.setTextColor(colorDisabled);
        binding.TuesdayAdvancedTimeScheduleLbl.setTextColor(colorDisabled);
        binding.WednesdayAdvancedTimeScheduleLbl.setTextColor(colorDisabled);
        binding.ThursdayAdvancedTimeScheduleLbl.setTextColor(colorDisabled);
        binding.FridayAdvancedTimeScheduleLbl.setTextColor(colorDisabled);
        binding.SaturdayAdvancedTimeScheduleLbl.setTextColor(colorDisabled);
        binding.SundayAdvancedTimeScheduleLbl.setTextColor(colorDisabled);

        binding.MondayAdvancedTimeSchedule.setEnabled(false);
        binding.TuesdayAdvancedTimeSchedule.setEnabled(false);
        binding.WednesdayAdvancedTimeSchedule.setEnabled(false);
        binding.ThursdayAdvancedTimeSchedule.setEnabled(false);
        binding.FridayAdvancedTimeSchedule.setEnabled(false);
        binding.SaturdayAdvancedTimeSchedule.setEnabled(false);
        binding.SundayAdvancedTimeSchedule.setEnabled(false);

        binding.dMondayTimeSchedule.setTextColor(colorDisabled);
        binding.dTuesdayTimeSchedule.setTextColor(colorDisabled);
        binding.dWednesdayTimeSchedule.setTextColor(colorDisabled);
        binding.dThursdayTimeSchedule.setTextColor(colorDisabled);
        binding.dFridayTimeSchedule.setTextColor(colorDisabled);
        binding.dSaturdayTimeSchedule.setTextColor(colorDisabled);
        binding.dSundayTimeSchedule.setTextColor(colorDisabled);
    }

    /**
     * Always starts by enabling the section; NONE and DISABLE then grey it out again. The button
     * for the chosen pattern is disabled, which marks it as the current selection. NONE and
     * DISABLE are both stored as NONE. The view model is updated even when binding is null.
     */
    private void setAdvancedTimeInterval(VisitorScheduleViewModel.Interval interval) {
        enableAdvancedTimeSchedule();

        switch (interval) {
            case WEEKDAYS:
                if (binding != null) {
                    // setText with filter false fills the dropdown without opening its suggestion
                    // list. checkDays later reads these texts, so writing the disabled string here
                    // is what counts as a day being off.
                    binding.dMondayTimeSchedule.setText(getString(R.string.all_day), false);
                    binding.dTuesdayTimeSchedule.setText(getString(R.string.all_day), false);
                    binding.dWednesdayTimeSchedule.setText(getString(R.string.all_day), false);
                    binding.dThursdayTimeSchedule.setText(getString(R.string.all_day), false);
                    binding.dFridayTimeSchedule.setText(getString(R.string.all_day), false);
                    binding.dSaturdayTimeSchedule.setText(getString(R.string.disabled), false);
                    binding.dSundayTimeSchedule.setText(getString(R.string.disabled), false);

                    binding.repeatDaysWeekdays.setEnabled(false);
                    binding.repeatDaysAll.setEnabled(true);
                    binding.repeatDaysWeekends.setEnabled(true);
                    binding.repeatDaysDisabled.setEnabled(true);
                }
                break;
            case WEEKEND:
                if (binding != null) {
                    binding.dMondayTimeSchedule.setText(getString(R.string.disabled), false);
                    binding.dTuesdayTimeSchedule.setText(getString(R.string.disabled), false);
                    binding.dWednesdayTimeSchedule.setText(getString(R.string.disabled), false);
                    binding.dThursdayTimeSchedule.setText(getString(R.string.disabled), false);
                    binding.dFridayTimeSchedule.setText(getString(R.string.disabled), false);
                    binding.dSaturdayTimeSchedule.setText(getString(R.string.all_day), false);
                    binding.dSundayTimeSchedule.setText(getString(R.string.all_day), false);

                    binding.repeatDaysWeekends.setEnabled(false);
                    binding.repeatDaysAll.setEnabled(true);
                    binding.repeatDaysWeekdays.setEnabled(true);
                    binding.repeatDaysDisabled.setEnabled(true);
                }
                break;
            case NONE:
            case DISABLE:
                if (binding != null) {
                    disableAdvancedTimeSchedule();
                    // The reassignment means the view model never receives DISABLE from this
                    // method, only NONE.
                    interval = VisitorScheduleViewModel.Interval.NONE;

                    binding.dMondayTimeSchedule.setText(getString(R.string.disabled), false);
                    binding.dTuesdayTimeSchedule.setText(getString(R.string.disabled), false);
                    binding.dWednesdayTimeSchedule.setText(getString(R.string.disabled), false);
                    binding.dThursdayTimeSchedule.setText(getString(R.string.disabled), false);
                    binding.dFridayTimeSchedule.setText(getString(R.string.disabled), false);
                    binding.dSaturdayTimeSchedule.setText(getString(R.string.disabled), false);
                    binding.dSundayTimeSchedule.setText(getString(R.string.disabled), false);

                    binding.repeatDaysDisabled.setEnabled(false);
                    binding.repeatDaysAll.setEnabled(true);
                    binding.repeatDaysWeekdays.setEnabled(true);
                    binding.repeatDaysWeekends.setEnabled(true);
                }
                break;
            case ALL_ACTIVE:
                if (binding != null) {
                    binding.dMondayTimeSchedule.setText(getString(R.string.all_day), false);
                    binding.dTuesdayTimeSchedule.setText(getString(R.string.all_day), false);
                    binding.dWednesdayTimeSchedule.setText(getString(R.string.all_day), false);
                    binding.dThursdayTimeSchedule.setText(getString(R.string.all_day), false);
                    binding.dFridayTimeSchedule.setText(getString(R.string.all_day), false);
                    binding.dSaturdayTimeSchedule.setText(getString(R.string.all_day), false);
                    binding.dSundayTimeSchedule.setText(getString(R.string.all_day), false);

                    binding.repeatDaysAll.setEnabled(false);
                    binding.repeatDaysWeekdays.setEnabled(true);
                    binding.repeatDaysWeekends.setEnabled(true);
                    binding.repeatDaysDisabled.setEnabled(true);
                }
                break;
            default:
                break;
        }

        mViewModel.setAdvancedTimeInterval(interval);
    }

    /**
     * Needs a non-null binding. It re-enables the seven day boxes and their labels and reveals the
     * repeat controls, which disableSimpleTimeSchedule leaves visible.
     */
    private void enableSimpleTimeSchedule() {
        int colorActive = getResources().getColor(R.color.colorPrimaryText);

        binding.SimpleTimeScheduleHint.setVisibility(View.GONE);


        binding.MondaySimpleTimeScheduleLbl.setTextColor(colorActive);
        binding.mon.setEnabled(true);

        binding.TuesdaySimpleTimeScheduleLbl.setTextColor(colorActive);
        binding.tues.setEnabled(true);

        binding.WednesdaySimpleTimeScheduleLbl.setTextColor(colorActive);
        binding.wed.setEnabled(true);

        binding.ThursdaySimpleTimeScheduleLbl.setTextColor(colorActive);
        binding.thurs.setEnabled(true);

        binding.FridaySimpleTimeScheduleLbl.setTextColor(colorActive);
        binding.fri.setEnabled(true);

        binding.SaturdaySimpleTimeScheduleLbl.setTextColor(colorActive);
        binding.sat.setEnabled(true);

        binding.SundaySimpleTimeScheduleLbl.setTextColor(colorActive);
        binding.sun.setEnabled(true);

        binding.repeatScheduleControls.setVisibility(View.VISIBLE);
    }

    private void disableSimpleTimeSchedule() {
        int colorDisabled = getResources().getColor(R.color.colorSecondaryText);

        binding.MondaySimpleTimeScheduleLbl.setTextColor(colorDisabled);
        binding.mon.setEnabled(false);

        binding.TuesdaySimpleTimeScheduleLbl.setTextColor(colorDisabled);
        binding.tues.setEnabled(false);

        binding.WednesdaySimpleTimeScheduleLbl.setTextColor(colorDisabled);
        binding.wed.setEnabled(false);

        binding.ThursdaySimpleTimeScheduleLbl.setTextColor(colorDisabled);
        binding.thurs.setEnabled(false);

        binding.FridaySimpleTimeScheduleLbl.setTextColor(colorDisabled);
        binding.fri.setEnabled(false);

        binding.SaturdaySimpleTimeScheduleLbl.setTextColor(colorDisabled);
        binding.sat.setEnabled(false);

        binding.SundaySimpleTimeScheduleLbl.setTextColor(colorDisabled);
        binding.sun.setEnabled(false);
    }

    /**
     * Once bind has attached the per-day listeners, each setChecked below also sends that day to
     * the view model; the final setValidOnDay then records the pattern as a whole. During the
     * first bindTimeSchedule call from bind, those listeners do not exist yet, so only the pattern
     * call reaches the view model.
     */
    private void setSimpleTimeInterval(VisitorScheduleViewModel.Interval interval) {
        enableSimpleTimeSchedule();

        switch (interval) {
            case NONE:
            case DISABLE:
                // DISABLE is stored as NONE, matching the advanced version of this method.
                interval = VisitorScheduleViewModel.Interval.NONE;

                binding.mon.setChecked(false);
                binding.tues.setChecked(false);
                binding.wed.setChecked(false);
                binding.thurs.setChecked(false);
                binding.fri.setChecked(false);
                binding.sat.setChecked(false);
                binding.sun.setChecked(false);
                break;
            case ALL_ACTIVE:
                binding.mon.setChecked(true);
                binding.tues.setChecked(true);
                binding.wed.setChecked(true);
                binding.thurs.setChecked(true);
                binding.fri.setChecked(true);
                binding.sat.setChecked(true);
                binding.sun.setChecked(true);
                break;
            case WEEKEND:
                binding.mon.setChecked(false);
                binding.tues.setChecked(false);
                binding.wed.setChecked(false);
                binding.thurs.setChecked(false);
                binding.fri.setChecked(false);

                binding.sat.setChecked(true);
                binding.sun.setChecked(true);
                break;
            case WEEKDAYS:
                binding.mon.setChecked(true);
                binding.tues.setChecked(true);
                binding.wed.setChecked(true);
                binding.thurs.setChecked(true);
                binding.fri.setChecked(true);
                binding.sat.setChecked(false);
                binding.sun.setChecked(false);
                break;
        }

        mViewModel.setValidOnDay(interval);
    }

    /**
     * Whether Monday's code contains a comma decides the display for all seven days. With a comma,
     * every day shows the view model's formatted interval; otherwise each day shows its raw stored
     * code.
     */
    private void bindAdvancedTimeInterval(RegularVisitorScheduleContract schedule) {
        if (schedule.realmGet$MondayTimeCode().contains(",")) {
            if (binding != null) {
                binding.dMondayTimeSchedule.setText(mViewModel.getAdvancedIntervalAsString(VisitorScheduleViewModel.Day.MON), false);
                binding.dTuesdayTimeSchedule.setText(mViewModel.getAdvancedIntervalAsString(VisitorScheduleViewModel.Day.TUE), false);
                binding.dWednesdayTimeSchedule.setText(mViewModel.getAdvancedIntervalAsString(VisitorScheduleViewModel.Day.WED), false);
                binding.dThursdayTimeSchedule.setText(mViewModel.getAdvancedIntervalAsString(VisitorScheduleViewModel.Day.THUR), false);
                binding.dFridayTimeSchedule.setText(mViewModel.getAdvancedIntervalAsString(VisitorScheduleViewModel.Day.FRI), false);
                binding.dSaturdayTimeSchedule.setText(mViewModel.getAdvancedIntervalAsString(VisitorScheduleViewModel.Day.SAT), false);
                binding.dSundayTimeSchedule.setText(mViewModel.getAdvancedIntervalAsString(VisitorScheduleViewModel.Day.SUN), false);
            }
        } else {
            if (binding != null) {
                binding.dMondayTimeSchedule.setText(schedule.realmGet$MondayTimeCode(), false);
                binding.dTuesdayTimeSchedule.setText(schedule.realmGet$TuesdayTimeCode(), false);
                binding.dWednesdayTimeSchedule.setText(schedule.realmGet$WednesdayTimeCode(), false);
                binding.dThursdayTimeSchedule.setText(schedule.realmGet$ThursdayTimeCode(), false);
                binding.dFridayTimeSchedule.setText(schedule.realmGet$FridayTimeCode(), false);
                binding.dSaturdayTimeSchedule.setText(schedule.realmGet$SaturdayTimeCode(), false);
                binding.dSundayTimeSchedule.setText(schedule.realmGet$SundayTimeCode(), false);
            }
        }
    }

    /**
     * The view model is bound first, so that the getters used later in init and bind read this
     * visitor's values.
     */
    private void init(RegularVisitorContract visitor) {
        if (binding == null || mViewModel == null)
            return;

        mViewModel.bind(visitor);
        Bundle arguments = getArguments();
        String EXTRA_SCHEDULE_ACTION = arguments != null ?
                arguments.getString(VisitorScheduleDetailsFragment.EXTRA_SCHEDULE_ACTION) :
                VisitorScheduleDetailsFragment.EXTRA_SCHEDULE_ACTION_MODIFIED;

        RegularVisitorScheduleContract schedule = visitor.realmGet$VisitorSchedule();
        if (!StringHelper.isNullOrEmpty(visitor.realmGet$PersonIdentifier())) {
            binding.tvIdentifier.setVisibility(View.VISIBLE);
            // The identifier is masked by StringHelper.maskPersonIdentifier before display and
            // hidden when empty.
            binding.tvIdentifier.setText(StringHelper.maskPersonIdentifier(visitor.realmGet$PersonIdentifier()));
        } else {
            binding.tvIdentifier.setVisibility(View.GONE);
        }

        if (!StringHelper.isNullOrEmpty((visitor.realmGet$VisitorName()))) {
            binding.tvVisitorName.setText(visitor.realmGet$VisitorName());
        }

        // With biometric visitor schedules on, the schedule is treated as advanced whatever its
        // stored flag says. A newly created schedule is also preset to all-day.
        // bindAdvancedTimeInterval below then overwrites the day texts with the stored codes,
        // while the view model keeps ALL_ACTIVE.
        if (AppData.getInstance().hasBiometricVisitorSchedules()) {
            if (Objects.equals(EXTRA_SCHEDULE_ACTION, EXTRA_SCHEDULE_ACTION_CREATED)) {
                setAdvancedTimeInterval(VisitorScheduleViewModel.Interval.ALL_ACTIVE);
            }

            mViewModel.isAdvancedSchedule(true);
            binding.biometricSchedule.setVisibility(View.VISIBLE);
        } else if (schedule.realmGet$isAdvancedSchedule()) {
            // Without the biometric feature, the stored isAdvancedSchedule flag decides which
            // pattern is used.
            binding.biometricSchedule.setVisibility(View.GONE);
            mViewModel.isAdvancedSchedule(true);
        } else {
            binding.biometricSchedule.setVisibility(View.GONE);
            mViewModel.isAdvancedSchedule(false);
        }

        bindAdvancedTimeInterval(schedule);
        // These checks are applied before bind attaches the day listeners, so restoring them does
        // not send updates to the view model.
        if (schedule.hasRepeating()) {
            binding.mon.setChecked(schedule.realmGet$Monday());
            binding.tues.setChecked(schedule.realmGet$Tuesday());
            binding.wed.setChecked(schedule.realmGet$Wednesday());
            binding.thurs.setChecked(schedule.realmGet$Thursday());
            binding.fri.setChecked(schedule.realmGet$Friday());
            binding.sat.setChecked(schedule.realmGet$Saturday());
            binding.sun.setChecked(schedule.realmGet$Sunday());
        }

        // A date that cannot be formatted is logged and leaves the field empty, so the rest of
        // init still runs.
        try {
            String startDate = DateHelper.getISODateOnlyFormatter().format(schedule.realmGet$StartDate());
            binding.etStartDate.setText(startDate);
        } catch (Exception ex) {
            Log.e(VisitorScheduleDetailsFragment.TAG, ex.getMessage(), ex);
        }

        try {
            // An absent end date hides its field. The end-date validator skips hidden fields, so
            // the form can still pass.
            if (schedule.realmGet$EndDate() != null) {
                binding.etEndDate.setVisibility(View.VISIBLE);
                String endDate = DateHelper.getISODateOnlyFormatter().format(schedule.realmGet$EndDate());
                binding.etEndDate.setText(endDate);
            }else {
                binding.etEndDate.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            Log.e(VisitorScheduleDetailsFragment.TAG, ex.getMessage(), ex);
        }

        // This runs before bind attaches the listener, so restoring the box does not call
        // enableAfterHours.
        binding.chkAfterHours
                .setChecked(schedule.realmGet$AfterHours());
        if (!StringHelper.isNullOrEmpty(visitor.realmGet$ContactNumber())) {
            binding.etVisitorNumber.setText(visitor.realmGet$ContactNumber());
        }
        // The stored biometric flag must reach the view model before bind, because
        // bindBiometricSchedule reads it back to set the checkbox.
        mViewModel.isBiometricSchedule(schedule.realmGet$Biometric());
        if (!StringHelper.isNullOrEmpty(visitor.getPhotoUrl())){
            loadProfilePicture(visitor);
        }

        binding.schedule.setVisibility(View.VISIBLE);
        binding.loading.setVisibility(View.GONE);

        // bind runs last because its listeners, dropdowns and validators read the state loaded
        // above.
        bind();
    }

    /**
     * Both Glide caches are bypassed. A recaptured photo written to the same path or URL is
     * therefore read again rather than served from cache. A null or empty path is ignored.
     */
    private void loadProfilePicture(String photoUrl) {
        if (!StringHelper.isNullOrEmpty(photoUrl)) {
            Glide.with(requireContext())
                    .load(photoUrl)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(binding.ivVisitorFacialPhoto);
        }
    }

    /**
     * The status badge is used only when the photo URL is present and the confidence threshold is
     * above zero. With a threshold of 70, a confidence of 85 shows a green VALID, 70 or 40 shows a
     * red INVALID, and 0 shows a grey REQUIRED. REQUIRED appears only when visitor facial
     * self-enrolment is enabled.
     */
    private void loadProfilePicture(RegularVisitorContract visitor) {
        if (!StringHelper.isNullOrEmpty(visitor.getPhotoUrl())) {
            loadProfilePicture(visitor.getPhotoUrl());
            if (AppData.getInstance().getTMTConfidenceThreshold() > 0) {
                // setPadding takes raw pixels, so the photo is inset by 8 px inside the border
                // drawable set below.
                binding.ivVisitorFacialPhoto.setPadding(8, 8, 8, 8);
                binding.ivBorder.setVisibility(View.GONE);

                if (visitor.realmGet$TMTConfidence() > 0 && visitor.realmGet$TMTConfidence() > AppData.getInstance().getTMTConfidenceThreshold()) {
                    binding.ivVisitorFacialPhoto.setBackgroundResource(R.drawable.image_view_border_green);
                    binding.btnFacialStatus.setVisibility(View.VISIBLE);
                    binding.btnFacialStatus.setText(kValid);
                    binding.btnFacialStatus.setOnClickListener(v -> {
                        if (mViewModel != null) {
                            showFacialRecognitionDialog(visitor, kValid);
                        }
                    });

                } else if (visitor.realmGet$TMTConfidence() > 0 && visitor.realmGet$TMTConfidence() <= AppData.getInstance().getTMTConfidenceThreshold()) {
                    binding.ivVisitorFacialPhoto.setBackgroundResource(R.drawable.image_view_border_red);
                    binding.btnFacialStatus.setVisibility(View.VISIBLE);
                    binding.btnFacialStatus.setText(kInvalid);
                    binding.btnFacialStatus.setOnClickListener(v -> {
                        if (mViewModel != null) {
                            showFacialRecognitionDialog(visitor, kInvalid);
                        }
                    });
                } else if (visitor.realmGet$TMTConfidence() <= 0){
                    if (AppData.getInstance().getMobileAppVisitorFacialSelfEnrol()) {
                        binding.ivVisitorFacialPhoto.setBackgroundResource(R.drawable.image_view_border_gray);
                        binding.btnFacialStatus.setVisibility(View.VISIBLE);
                        binding.btnFacialStatus.setText(kRequired);
                        binding.btnFacialStatus.setOnClickListener(v -> {
                            if (mViewModel != null) {
                                showFacialRecognitionDialog(visitor, kRequired);
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * The title is the status plus " Schedule". VALID and INVALID include the numbers, for example
     * "Confidence Level is 85, required is 70". An unknown status only logs and shows nothing.
     */
    private void showFacialRecognitionDialog(RegularVisitorContract visitor, String validationStatus) {
        int confidence = visitor.realmGet$TMTConfidence();
        int threshold = AppData.getInstance().getTMTConfidenceThreshold();
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
        alertDialogBuilder.setTitle(validationStatus + " Schedule");
        alertDialogBuilder.setPositiveButton("OK", (dialog, which) -> dialog.dismiss());
        if (kRequired.equalsIgnoreCase(validationStatus)) {
            alertDialogBuilder.setMessage("The user requires a facial photo");
            alertDialogBuilder.show();
        } else if (kValid.equalsIgnoreCase(validationStatus)) {
            alertDialogBuilder.setMessage(String.format("The user has a valid facial photo.\n\nConfidence Level is %s, required is %s", confidence, threshold));
            alertDialogBuilder.show();
        } else if (kInvalid.equalsIgnoreCase(validationStatus)) {
            alertDialogBuilder.setMessage(String.format("The facial photo is invalid for this user.\n\nConfidence Level is %s, required is %s", confidence, threshold));
            alertDialogBuilder.show();
        } else {
            Log.d(TAG, "showFacialRecognitionDialog: do nothing");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is inflated without a parent and lives until onDestroy clears it, not until
        // onDestroyView.
        binding = FragmentVisitorScheduleDetailsBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void bindAdvancedTimeIntervals() {
        // One adapter is shared by all seven day dropdowns. It is built before the binding check,
        // so requireContext() throws if the fragment is detached. Callers invoke this only when
        // the interval list is non-empty.
        ArrayAdapter<String> scheduledTimeCodes = new ArrayAdapter<>(requireContext(), R.layout.list_item, mViewModel.getAdvancedScheduleIntervals());

        if (binding == null) {
            Crashlytics.getInstance().recordException(new Exception("binding is null"));
            return;
        }

        // TYPE_NULL keeps the keyboard away, so a day's value can only come from the list. The
        // item listener stores the chosen code for that day in the view model.
        binding.dMondayTimeSchedule.setInputType(InputType.TYPE_NULL);
        binding.dMondayTimeSchedule.setAdapter(scheduledTimeCodes);
        binding.dMondayTimeSchedule.setOnItemClickListener((parent, view, position, id) -> {
            ListAdapter adapter = (ListAdapter) parent.getAdapter();
            mViewModel.setAdvancedTimeInterval(VisitorScheduleViewModel.Day.MON, (String) adapter.getItem(position));
        });

        binding.dTuesdayTimeSchedule.setInputType(InputType.TYPE_NULL);
        binding.dTuesdayTimeSchedule.setAdapter(scheduledTimeCodes);
        binding.dTuesdayTimeSchedule.setOnItemClickListener((parent, view, position, id) -> {
            ListAdapter adapter = (ListAdapter) parent.getAdapter();
            mViewModel.setAdvancedTimeInterval(VisitorScheduleViewModel.Day.TUE, (String) adapter.getItem(position));
        });

        binding.dWednesdayTimeSchedule.setInputType(InputType.TYPE_NULL);
        binding.dWednesdayTimeSchedule.setAdapter(scheduledTimeCodes);
        binding.dWednesdayTimeSchedule.setOnItemClickListener((parent, view, position, id) -> {
            ListAdapter adapter = (ListAdapter) parent.getAdapter();
            mViewModel.setAdvancedTimeInterval(VisitorScheduleViewModel.Day.WED, (String) adapter.getItem(position));
        });

        binding.dThursdayTimeSchedule.setInputType(InputType.TYPE_NULL);
        binding.dThursdayTimeSchedule.setAdapter(scheduledTimeCodes);
        binding.dThursdayTimeSchedule.setOnItemClickListener((parent, view, position, id) -> {
            ListAdapter adapter = (ListAdapter) parent.getAdapter();
            mViewModel.setAdvancedTimeInterval(VisitorScheduleViewModel.Day.THUR, (String) adapter.getItem(position));
        });

        binding.dFridayTimeSchedule.setInputType(InputType.TYPE_NULL);
        binding.dFridayTimeSchedule.setAdapter(scheduledTimeCodes);
        binding.dFridayTimeSchedule.setOnItemClickListener((parent, view, position, id) -> {
            ListAdapter adapter = (ListAdapter) parent.getAdapter();
            mViewModel.setAdvancedTimeInterval(VisitorScheduleViewModel.Day.FRI, (String) adapter.getItem(position));
        });

        binding.dSaturdayTimeSchedule.setInputType(InputType.TYPE_NULL);
        binding.dSaturdayTimeSchedule.setAdapter(scheduledTimeCodes);
        binding.dSaturdayTimeSchedule.setOnItemClickListener((parent, view, position, id) -> {
            ListAdapter adapter = (ListAdapter) parent.getAdapter();
            mViewModel.setAdvancedTimeInterval(VisitorScheduleViewModel.Day.SAT, (String) adapter.getItem(position));
        });

        binding.dSundayTimeSchedule.setInputType(InputType.TYPE_NULL);
        binding.dSundayTimeSchedule.setAdapter(scheduledTimeCodes);
        binding.dSundayTimeSchedule.setOnItemClickListener((parent, view, position, id) -> {
            ListAdapter adapter = (ListAdapter) parent.getAdapter();
            mViewModel.setAdvancedTimeInterval(VisitorScheduleViewModel.Day.SUN, (String) adapter.getItem(position));
        });
    }

    /**
     * Attaches the listeners in an order that matters: the time schedule and biometric box are set
     * before their change listeners exist, so those programmatic states are not echoed back. The
     * validators are built near the end, once the views they check are configured.
     */
    @SuppressLint("SetTextI18n")
    private void bind() {
        if (binding == null || mViewModel == null)
            return;

        // The date fields take no typed input; a click opens a MaterialDatePicker instead.
        binding.etStartDate.setInputType(InputType.TYPE_NULL);
        binding.etEndDate.setInputType(InputType.TYPE_NULL);

        binding.etStartDate.setOnClickListener(view -> {
            if (getContext() == null)
                return;

            // The picker is built fresh on each click, themed by resolveOrThrow, and preselected
            // on the stored start day when one exists.
            MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
            builder.setTheme(resolveOrThrow(getContext(), R.attr.materialCalendarTheme));
            if (mViewModel != null && mViewModel.getStartDate() != null) {
                Date startDate = new Date(mViewModel.getStartDate().getTime());
                // The stored start date is moved to local midnight and then to midnight UTC of
                // that day before being handed to the picker as epoch millis, so the highlighted
                // day is the stored calendar day in any device time zone (the picker's days are
                // UTC days).
                Date startDateTimeCorrectedToMidnight = DateHelper.getDateLocal(DateHelper.setTimeToMidnight(startDate));
                builder.setSelection(startDateTimeCorrectedToMidnight.getTime());
            }

            MaterialDatePicker<Long> picker = builder.build();

            picker.addOnPositiveButtonClickListener(selection -> {
                // The picker returns midnight UTC for the chosen day. Subtracting the device
                // zone's offset at that instant gives local midnight of the same calendar day; in
                // a UTC+2 zone, for instance, it moves back two hours. setTimeToMidnight then
                // clears any leftover time.
                Date startDate = DateHelper.setTimeToMidnight(new Date(selection - TimeZone.getDefault().getOffset(selection)));
                try {
                    Log.d(TAG, "[bind] Start Date Selected: " + DateHelper.getDateOnlyFormatted(startDate));
                } catch (Exception ex) {
                    Log.e(TAG, "[bind] Error: " + ex.getMessage(), ex);
                }
                // The view model checks the new start against the current end. When valid, a start
                // later than the end pulls the end forward to the same instant, and the repeat
                // visibility is recomputed.
                DateVerificationResult checkResult = mViewModel.verifyScheduleDateRange(startDate, mViewModel.getEndDate());
                if (checkResult.isValid()) {
                    mViewModel.setStartDate(startDate);
                    binding.etStartDate.setText(mViewModel.getDateAsString(startDate));
                    if (startDate.after(mViewModel.getEndDate())) {
                        mViewModel.setEndDate(startDate);
                        binding.etEndDate.setText(mViewModel.getDateAsString(startDate));
                    }

                    onDateRangeChange(startDate, mViewModel.getEndDate());
                } else {
                    // A result saying the span is too long has its start date moved back from the
                    // existing end by adjustDateRange; the chosen start is discarded. Other
                    // failures show the message. Either way, the field is reset to the stored
                    // start.
                    if (checkResult.getException() != null &&
                            !StringHelper.isNullOrEmpty(checkResult.getException().getMessage()) &&
                            checkResult.getException().getMessage().startsWith("Schedules can be booked for a maximum of")) {
                        adjustDateRange(checkResult);
                    } else {
                        SnackBarHelper.showExceptionSnackBar(binding.getRoot(), checkResult.getException().getMessage());
                    }

                    binding.etStartDate.setText(mViewModel.getDateAsString(mViewModel.getStartDate()));
                }
            });

            // The child fragment manager ties the picker to this dialog fragment rather than to
            // the activity.
            picker.show(getChildFragmentManager(), picker.toString());
        });

        // Unlike the start picker, this one is preselected with the stored end instant as it is.
        // Any failure while building or showing the picker is only logged.
        binding.etEndDate.setOnClickListener(view -> {
            try {
                MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
                builder.setTheme(resolveOrThrow(requireContext(), R.attr.materialCalendarTheme));
                if (mViewModel != null && mViewModel.getEndDate() != null) {
                    Date endDate = new Date(mViewModel.getEndDate().getTime());
                    builder.setSelection(endDate.getTime());
                }

                MaterialDatePicker<Long> picker = builder.build();

                picker.addOnPositiveButtonClickListener(selection -> {
                    // The same UTC-to-local shift as the start picker. The end is then set to just
                    // before midnight, so the last chosen day is covered in full.
                    Date endDate = new Date(selection - TimeZone.getDefault().getOffset(selection));
                    Date endDateTime = DateHelper.setTimeToJustBeforeMidnight(endDate);
                    DateVerificationResult checkResult = mViewModel.verifyScheduleDateRange(mViewModel.getStartDate(), endDateTime);
                    if (checkResult.isValid()) {
                        mViewModel.setEndDate(endDateTime);
                        binding.etEndDate.setText(mViewModel.getDateAsString(endDateTime));
                        onDateRangeChange(mViewModel.getStartDate(), endDateTime);
                    } else {
                        if (checkResult.getException() != null &&
                                !StringHelper.isNullOrEmpty(checkResult.getException().getMessage()) &&
                                checkResult.getException().getMessage().startsWith("Schedules can be booked for a maximum of")) {
                            // For a too-long span the chosen end is kept, and adjustDateRange
                            // moves the start back to fit within the maximum number of days.
                            mViewModel.setEndDate(endDateTime);
                            adjustDateRange(checkResult);
                        } else {
                            SnackBarHelper.showExceptionSnackBar(binding.getRoot(), checkResult.getException().getMessage());
                        }

                        // Both fields are refreshed from the view model, because adjustDateRange
                        // may have changed the start.
                        binding.etStartDate.setText(mViewModel.getDateAsString(mViewModel.getStartDate()));
                        binding.etEndDate.setText(mViewModel.getDateAsString(mViewModel.getEndDate()));
                    }
                });

                picker.show(getChildFragmentManager(), picker.toString());
            } catch (Exception ex) {
                Log.e(TAG, "[etEndDate.OnClickListener](onException): " + ex);
            }
        });

        binding.tlEtVisitorNumber.setEndIconOnClickListener(v -> {
            Log.d(TAG, "Select Contact");
            selectContact();
        });

        // The maximum duration in days is placed into the info string with the English locale, so
        // the digits are not localised.
        binding.tvScheduleMaxDays.setText(
                String.format(Locale.ENGLISH, getString(R.string.Visitor_MaxDays_Info),
                        AppData.getInstance().getMobileAppRegularsMaxDurationDays()));

        // Toggles after init are sent straight to the view model.
        binding.chkAfterHours.setOnCheckedChangeListener((buttonView, isChecked) -> mViewModel.enableAfterHours(isChecked));

        bindTimeSchedule();
        bindBiometricSchedule();

        // Registered after init filled in the stored number, so only later edits send the text to
        // the view model, once per change.
        binding.etVisitorNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (mViewModel != null) {
                    mViewModel.setVisitorNumber(editable.toString());
                }
            }
        });

        // The venue dropdown is shown only when the view model offers at least one venue. A chosen
        // venue is stored, and any exception during selection is logged.
        String[] venues = mViewModel.getAmenities();
        if (venues != null && venues.length > 0) {
            binding.lVisitVenues.setVisibility(View.VISIBLE);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), R.layout.list_item, venues);
            binding.dVisitVenues.setAdapter(adapter);
            binding.dVisitVenues.setInputType(InputType.TYPE_NULL);
            binding.dVisitVenues.setOnItemClickListener((parent, view, position, id) -> {
                try {
                    if (mViewModel != null) {
                        ListAdapter listAdapter = (ListAdapter) parent.getAdapter();
                        String defaultVenue = (String) listAdapter.getItem(position);

                        mViewModel.setAmenity(defaultVenue);
                    }

                } catch (Exception ex) {
                    Log.e(TAG, "[bind](onException): " + ex);
                }
            });
        } else {
            binding.lVisitVenues.setVisibility(View.GONE);
        }
        // throttleFirst lets the first tap in each 300 ms window through and drops the rest, so a
        // double tap starts one save. The subscription lives in mDisposables and ends in
        // onDestroy.
        mDisposables.add(
                RxView.clicks(binding.btnSubmitRequest)
                        .throttleFirst(300, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(
                                throwable -> {
                                }
                        )
                        .subscribe(a -> save())
        );

        // The vehicle make and registration rows appear together, only when makes are available.
        // The make field keeps keyboard input, without suggestions.
        String[] vehicleMake = mViewModel.getVehicleMake();
        if (vehicleMake != null && vehicleMake.length > 0) {
            binding.lVehicleMake.setVisibility(View.VISIBLE);
            binding.lVehicleRegno.setVisibility(View.VISIBLE);
            binding.dVehicleRegno.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), R.layout.list_item, vehicleMake);
            binding.dVehicleMake.setAdapter(adapter);
            binding.dVehicleMake.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

            binding.dVehicleMake.setOnItemClickListener((parent, view, position, id) -> {
                if (mViewModel != null) {
                    ListAdapter listAdapter = (ListAdapter) parent.getAdapter();
                    String make = (String) listAdapter.getItem(position);
                    mViewModel.setVehicleMake(make);
                }
            });

        } else {
            binding.lVehicleMake.setVisibility(View.GONE);
            binding.lVehicleRegno.setVisibility(View.GONE);
        }

        // Each day box reports its own change to the view model. setSimpleTimeInterval relies on
        // this to record the individual days as well as the pattern.
        binding.mon.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (mViewModel != null) {
                mViewModel.setValidOnDay(VisitorScheduleViewModel.Day.MON, isChecked);
            }
        });

        binding.tues.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (mViewModel != null) {
                mViewModel.setValidOnDay(VisitorScheduleViewModel.Day.TUE, isChecked);
            }
        });

        binding.wed.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (mViewModel != null) {
                mViewModel.setValidOnDay(VisitorScheduleViewModel.Day.WED, isChecked);
            }
        });

        binding.thurs.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (mViewModel != null) {
                mViewModel.setValidOnDay(VisitorScheduleViewModel.Day.THUR, isChecked);
            }
        });

        binding.fri.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (mViewModel != null) {
                mViewModel.setValidOnDay(VisitorScheduleViewModel.Day.FRI, isChecked);
            }
        });

        binding.sat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (mViewModel != null) {
                mViewModel.setValidOnDay(VisitorScheduleViewModel.Day.SAT, isChecked);
            }
        });

        binding.sun.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (mViewModel != null) {
                mViewModel.setValidOnDay(VisitorScheduleViewModel.Day.SUN, isChecked);
            }
        });

        // The flag is stored on every toggle. Facial upload starts only when the box is turned on,
        // both facial enrolment settings and biometric visitor schedules are enabled, and nothing
        // has been captured yet.
        binding.chkEnableBiometricAccess.setOnCheckedChangeListener(
                (buttonView, isChecked) -> {
                    mViewModel.isBiometricSchedule(isChecked);
                    if (isChecked &&
                            AppData.getInstance().getMobileAppFacialEnrol() &&
                            AppData.getInstance().getMobileAppFacialSelfEnrol() &&
                            AppData.getInstance().hasBiometricVisitorSchedules() &&
                            !mViewModel.hasCapturedBiometrics()) {
                        uploadFacialImage();
                    }
                });


        // The upload indicator on the photo is shown only when biometric visitor schedules and
        // visitor self-enrolment are both enabled.
        if (AppData.getInstance().hasBiometricVisitorSchedules() && AppData.getInstance().getMobileAppVisitorFacialSelfEnrol()) {
            binding.ivUploadIndicator.setVisibility(View.VISIBLE);
        } else {
            binding.ivUploadIndicator.setVisibility(View.GONE);
        }

        // Per-day dropdowns are attached here only when interval codes exist; otherwise the fields
        // keep the text written by init.
        String[] advancedIntervals = mViewModel.getAdvancedScheduleIntervals();
        if (advancedIntervals != null && advancedIntervals.length > 0) {
            bindAdvancedTimeIntervals();
        }

        // Each validator returns null to pass or a message to fail. save only continues when
        // validate() reports the whole form valid.
        mValidation = new UIForm()
                .append(binding.etVisitorNumber, view -> {
                    Log.d("VisitorSchedule", "Validating Mobile Number");
                    if (view == null || binding == null)
                        return null;

                    // The raw text is checked for a valid format. The cleaned-up form from
                    // getSterilizedContactNumber is then compared with the member's own number,
                    // ignoring case, so a resident cannot register themselves as their own regular
                    // visitor.
                    String contactNumber1 = Objects.requireNonNull(binding.etVisitorNumber.getText()).toString();
                    String memberNumber = AppData.getInstance().getMemberNumber();

                    boolean isGenuineDigit = PhoneNumberUtil.validatePhoneNumber(contactNumber1);
                    String contactNumber2 = PhoneNumberUtil.getSterilizedContactNumber(contactNumber1);

                    if (!isGenuineDigit) {
                        Log.d("VisitorSchedule", "Invalid Visitor Number");
                        binding.mobileNumberException.setVisibility(View.VISIBLE);
                        binding.mobileNumberException.setText("Invalid Visitor Number");
                        return "Invalid Visitor Number";
                    }

                    if (memberNumber.equalsIgnoreCase(contactNumber2)) {
                        Log.d("VisitorSchedule", "Resident Number Associated with Regular Visitor");
                        binding.mobileNumberException.setVisibility(View.VISIBLE);
                        binding.mobileNumberException.setText("Resident Number Associated with Regular Visitor");
                        return "Resident Number Associated with Regular Visitor";
                    }

                    return null;
                })
                .append(binding.etStartDate, view -> {
                    // Checked only while the start field is visible. Both dates must exist and the
                    // start must not be after the end; equal instants pass.
                    if (view != null && view.getVisibility() == View.VISIBLE) {
                        if (mViewModel == null)
                            return "Please Select Valid Start Date";

                        if (mViewModel.getStartDate() != null && mViewModel.getEndDate() != null) {
                            if (mViewModel.getStartDate().after(mViewModel.getEndDate())) {
                                return "Please Select Valid Start Date";
                            }

                            return null;
                        } else {
                            return "Please Select Valid Start Date";
                        }
                    }

                    return null;
                })
                .append(binding.etEndDate, view -> {
                    // Fails only when the end field is visible, the end date is null and the view
                    // is a MaterialButton, which also receives the error.
                    if (view != null && view.getVisibility() == View.VISIBLE) {
                        if (mViewModel == null)
                            return null;

                        if (mViewModel.getEndDate() == null && view instanceof MaterialButton) {
                            ((MaterialButton) view).setError("Please Select Valid End Date");
                            return "Please Select Valid End Date";
                        }
                    }

                    return null;
                });


        // Hides the form behind the loading panel while the view model removes the schedule.
        // onRemove either closes the dialog or restores the form.
        binding.btnScheduleDelete.setOnClickListener(
                v -> {
                    if (mViewModel != null && binding != null) {
                        mViewModel.remove();
                        binding.loading.setVisibility(View.VISIBLE);
                        binding.loadMessage.setText("Please wait while we attempt to remove the visitor schedule.");
                        binding.schedule.setVisibility(View.GONE);
                    }
                });
        // Unsaved edits lead to the save-or-discard prompt first. Otherwise the notification text
        // and number come from the view model. With the regular detail segue setting, an empty
        // text or number asks the user to save first; without it, the share sheet opens even when
        // they are empty.
        binding.btnShare.setOnClickListener(v -> {
            if (mViewModel != null && mViewModel.isModified()) {
               showModifiedDialog();
            } else {
                String message = mViewModel != null ? mViewModel.getNotification() : "";
                String recipientNumber = mViewModel != null ? mViewModel.getContactNumber() : "";
                if (AppData.getInstance().getMobileAppRegularDetailSegue()) {
                    if (StringHelper.isNullOrEmpty(recipientNumber) ||
                            StringHelper.isNullOrEmpty(message)) {
                        DialogHelper.showAlertDialog(getContext(), getResources().getString(R.string.save_changes_before_notify));
                    } else
                        notifyRegular(message, recipientNumber);
                } else {
                    notifyRegular(message, recipientNumber);
                }
            }
        });

        binding.tlEtVisitorNumber.setEndIconOnClickListener(v -> {
            selectContact();
        });

        // A tap on the enrolment photo runs the same checks and dialogs as the biometric checkbox
        // path.
        binding.ivVisitorFacialEnrollmentPhoto
                .setOnClickListener(view -> uploadFacialImage());

        binding.btnBack.setOnClickListener((view) -> onBackPress());
    }

    /**
     * Sets start = end minus the maximum duration in days, keeping the end's time of day. With a
     * maximum of 14 and an end near midnight on the 30th, the start becomes near midnight on the
     * 16th; DAY_OF_YEAR arithmetic crosses month and year ends. The start field is not updated
     * here, so callers refresh it.
     */
    private void adjustDateRange(DateVerificationResult checkResult) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(mViewModel.getEndDate());
        cal.add(Calendar.DAY_OF_YEAR, -AppData.getInstance().getMobileAppRegularsMaxDurationDays());
        mViewModel.setStartDate(cal.getTime());

        SnackBarHelper.showWarningSnackBar(binding.getRoot(), "Resetting Start Date - " + checkResult.getException().getMessage());
    }

    /**
     * Does nothing unless both dates are set. A range of 7 or more days, as counted by DateHelper,
     * shows the repeat row for the scheme in use and hides disabledSchedule; 6 or fewer hides that
     * row and shows disabledSchedule. Exceptions are swallowed, which leaves the visibilities
     * unchanged.
     */
    private void onDateRangeChange(Date startDate, Date endDate) {
        if (startDate == null || endDate == null)
            return;

        try {
            long numDays = DateHelper.getDaysInDateRange(startDate, endDate);

            if (numDays >= 7) {
                if (mViewModel.isAdvancedSchedule()) {
                    binding.repeat.setVisibility(View.VISIBLE);
                } else {
                    binding.lScheduleRepeat.setVisibility(View.VISIBLE);
                }

                binding.disabledSchedule.setVisibility(View.GONE);
            } else {
                if (mViewModel.isAdvancedSchedule()) {
                    binding.repeat.setVisibility(View.GONE);
                } else {
                    binding.lScheduleRepeat.setVisibility(View.GONE);
                }

                binding.disabledSchedule.setVisibility(View.VISIBLE);
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Checks run in this order. First, at least one active day, otherwise the preset dialog is
     * offered. Next, the view model must exist and be done processing, and the form validators
     * must pass. Last comes the biometric check. Each failure returns before the progress dialog
     * appears, so onSave is reached only after mViewModel.save().
     */
    private void save() {
        boolean isDaysSet = checkDays();
        if (!isDaysSet) {
            showInvalidDialog();
            return;
        }

        if (mViewModel == null || !mViewModel.isDoneProcessing || !isDaysSet) {
            showInvalidDialog();
            return;
        }

        // The old mobile-number error is hidden before validating, so only a message raised by
        // this run stays visible.
        if (binding == null || binding.mobileNumberException == null) {
            Crashlytics.getInstance().recordException(new Exception("Mobile Number Exception is null"));
        } else {
            binding.mobileNumberException.setVisibility(View.INVISIBLE);
        }

        if (mValidation == null || !mValidation.validate().isValid()) {
            Crashlytics.getInstance().recordException(new Exception("Validation Failed"));
            return;
        }

        // A biometric schedule without valid biometrics, under visitor self-enrolment, starts
        // enrollment instead of saving. Its Skip button sets the override and calls save again.
        if (mViewModel.isBiometricSchedule()) {
            if (!mViewModel.validateBiometricSchedule() && AppData.getInstance().getMobileAppVisitorFacialSelfEnrol()) {
                uploadFacialImage();
                return;
            }
        } else {
            Crashlytics.getInstance().log("Biometric Schedule is null");
        }

        // The progress dialog is dismissed in onSave when the view model posts its result.
        if (mOnSaveDialog != null) {
            mOnSaveDialog.show();
        } else {
            Crashlytics.getInstance().recordException(new Exception("OnSaveDialog is null"));
        }

        mViewModel.save();
    }

    /**
     * With an activity, the user can apply an every-day or weekdays pattern to the scheme in use
     * and save again. The retry passes checkDays because those presets mark days active. Without
     * an activity, or if building the dialog throws, a plain AlertDialog is shown, the latter only
     * while the context is not finishing.
     */
    private void showInvalidDialog() {
        try {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());

                alertDialog.setTitle("Invalid Schedule");
                alertDialog.setMessage("Please select at least one day for the schedule to be valid.");
                alertDialog.setPositiveButton("OK", (di, which) -> di.dismiss());
                alertDialog.show();
            } else {
                new OpenItemAlertDialog.Builder(activity)
                        .setTitle("Invalid Schedule")
                        .setMessage("At least one day is required for the schedule to be valid.")
                        .setDrawable(R.drawable.calendar)
                        .setPrimaryAction(new OpenItemActionButton("Everyday", (fragment, view) -> {
                            if (mViewModel.isAdvancedSchedule()) {
                                setAdvancedTimeInterval(VisitorScheduleViewModel.Interval.ALL_ACTIVE);
                            } else {
                                setSimpleTimeInterval(VisitorScheduleViewModel.Interval.ALL_ACTIVE);
                            }

                            fragment.dismiss();
                            save();
                        }))
                        .setSecondaryAction(new OpenItemActionButton("Weekdays", (fragment, view) -> {
                            if (mViewModel.isAdvancedSchedule()) {
                                setAdvancedTimeInterval(VisitorScheduleViewModel.Interval.WEEKDAYS);
                            } else {
                                setSimpleTimeInterval(VisitorScheduleViewModel.Interval.WEEKDAYS);
                            }

                            fragment.dismiss();
                            save();
                        }))
                        .setTertiaryAction(new OpenItemActionButton("Cancel", (fragment, view) -> fragment.dismiss()))
                        .create().show();
            }
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);

            if (!UIHelper.isFinishingOrNull(getContext())) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());

                alertDialog.setTitle("Invalid Schedule");
                alertDialog.setMessage("Please select at least one day for the schedule to be valid.");
                alertDialog.setPositiveButton("OK", (di, which) -> di.dismiss());
                alertDialog.show();
            }
        }
    }

    /**
     * Starts true only when the view exists. The advanced scheme fails only when all seven
     * dropdown texts equal the disabled string, ignoring case. The simple scheme is checked only
     * while its repeat row is visible, so a range under seven days passes. An exception is
     * recorded and the value reached so far is returned.
     */
    private boolean checkDays() {
        boolean valid = binding != null;

        try {
            if (binding != null && mViewModel != null && mViewModel.isAdvancedSchedule()) {
                if (binding.dMondayTimeSchedule.getText().toString().equalsIgnoreCase(getString(R.string.disabled)) &&
                        binding.dTuesdayTimeSchedule.getText().toString().equalsIgnoreCase(getString(R.string.disabled)) &&
                        binding.dWednesdayTimeSchedule.getText().toString().equalsIgnoreCase(getString(R.string.disabled)) &&
                        binding.dThursdayTimeSchedule.getText().toString().equalsIgnoreCase(getString(R.string.disabled)) &&
                        binding.dFridayTimeSchedule.getText().toString().equalsIgnoreCase(getString(R.string.disabled)) &&
                        binding.dSaturdayTimeSchedule.getText().toString().equalsIgnoreCase(getString(R.string.disabled)) &&
                        binding.dSundayTimeSchedule.getText().toString().equalsIgnoreCase(getString(R.string.disabled))) {
                    valid = false;
                }
            } else if (binding != null && binding.lScheduleRepeat.getVisibility() == View.VISIBLE) {
                // Fails only when none of the seven boxes is checked; one checked day is enough.
                if (!binding.mon.isChecked() && !binding.tues.isChecked() && !binding.wed.isChecked() &&
                        !binding.thurs.isChecked() && !binding.fri.isChecked() && !binding.sat.isChecked() && !binding.sun.isChecked()
                ) {
                    valid = false;
                }
            }
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }

        return valid;
    }

    /**
     * With permission, the system picker is opened for phone entries, and its result arrives as
     * PICK_CONTACT_REQUEST. A missing picker activity is only logged. Without permission, the
     * launcher asks for READ_CONTACTS, and its callback calls this method again when the
     * permission is granted.
     */
    private void selectContact() {
        if (hasRequiredPermissions()) {
            try {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setDataAndType(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);

                try {
                    startActivityForResult(intent, BookingHelper.PICK_CONTACT_REQUEST);
                } catch (android.content.ActivityNotFoundException e) {
                    Log.e("VisitorSchedule", "ActivityNotFoundException", e);
                }
            } catch (Exception ex) {
                // Any other failure while starting the system picker falls back to the library's
                // own contact picker, which is configured for mobile numbers only.
                Crashlytics.getInstance().recordException(ex);

                if (!UIHelper.isFinishingOrNull(getActivity())) {
                    final Intent intent = new Intent(getActivity(), ContactPickerActivity.class)
                            .putExtra("EXTRA_CONTACT_BADGE_TYPE", ContactPictureType.ROUND.name())
                            .putExtra("EXTRA_SHOW_CHECK_ALL", true)
                            .putExtra("EXTRA_CONTACT_DESCRIPTION", ContactDescription.ADDRESS.name())
                            .putExtra("EXTRA_CONTACT_DESCRIPTION_TYPE", ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                            .putExtra("EXTRA_CONTACT_SORT_ORDER", ContactSortOrder.AUTOMATIC.name())
                            .putExtra("EXTRA_ONLY_CONTACTS_WITH_PHONE", true);

                    startActivityForResult(intent, PICK_CONTACT_PICKER_REQUEST);
                }
            }
        } else {
            requestPermissionsContact.launch(Manifest.permission.READ_CONTACTS);
        }
    }

    /**
     * Does nothing without a view or with visitor self-enrolment off. With the box checked, it
     * shows instructions and then offers the camera (result REQUEST_CODE_ENROLL) or the gallery
     * (result RESULT_CODE_IMAGE_SELECTION). Skip marks the override and retries save.
     */
    private void uploadFacialImage() {
        if (binding == null ||
                !AppData.getInstance().getMobileAppVisitorFacialSelfEnrol())
            return;

        if (AppData.getInstance().getMobileAppFacialSelfEnrol()) {
            if (binding.chkEnableBiometricAccess.isChecked()) {
                new ActionDialog.Builder(getActivity())
                        .setTitle("Upload Biometric Facial")
                        .setMessage("Please ensure that the picture uploaded is high in quality. Consider the following when capturing the photo.")
                        .setDrawable(R.drawable.profile_directions)
                        .useAlternateDrawableLayout(true)
                        .setPrimaryAction(new ActionDialogButton("Enroll", (fragment, view) -> {
                            fragment.dismiss();

                            final CharSequence[] items = {"Take Photo", "Choose from Gallery", "Cancel"};

                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                            builder.setTitle("Facial Enrollment");
                            builder.setItems(items, (dialog, item) -> {
                                if (items[item].equals("Take Photo")) {
                                    OpenItemFacialEnrollmentSDK.Enroll(this);
                                } else if (items[item].equals("Choose from Gallery")) {
                                    Intent pictureIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                    startActivityForResult(pictureIntent, AppData.RESULT_CODE_IMAGE_SELECTION);
                                } else if (items[item].equals("Cancel")) {
                                    dialog.dismiss();
                                }
                            });

                            builder.show();
                        }))
                        .setSecondaryAction(new ActionDialogButton("Skip", (fragment, view) -> {
                            if (mViewModel != null) {
                                mViewModel.setBiometricOverride(true);
                                save();
                            }

                            fragment.dismiss();
                        }))
                        .create().show();

            } else if (AppData.getInstance().getMobileAppFacialEnrol() && AppData.getInstance().hasBiometricVisitorSchedules()) {
                // Checking the box fires the listener attached in bind, which stores the flag and
                // may call back into this method when nothing has been captured. With a stored
                // image path, it then calls itself again, this time on the checked branch that
                // shows the dialog.
                binding.chkEnableBiometricAccess.setChecked(true);
                if (mViewModel != null && (!StringHelper.isNullOrEmpty(mViewModel.getVisitorFacialImagePath()) ||
                        !StringHelper.isNullOrEmpty(mViewModel.getFacialImagePath())
                )) {
                    uploadFacialImage();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The view reference is dropped only here, so callbacks that arrive after destruction find
        // binding null. The containers are disposed and set to null, which ends the submit and
        // enrollment subscriptions.
        binding = null;

        if (mDisposables != null && !mDisposables.isDisposed()) {
            mDisposables.dispose();
            mDisposables = null;
        }

        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }


    private void setContactNumber(String contactNumber) {
        // The view model's setter returns false for a number it rejects; the snackbar then shows
        // the rejected number.
        if (mViewModel != null && !mViewModel.setVisitorNumber(contactNumber))
            SnackBarHelper.showExceptionSnackBar(binding.getRoot(), "Invalid Mobile Number: " + contactNumber);
    }
    private void setFacialBiometrics(String imagePath, Uri sourceUri) {
        try {
            // A source without a scheme is rebuilt as a file URI from the image path. The crop
            // then writes a circular-overlay JPEG at quality 90 into a downloads folder under the
            // client name, named with the current time in milliseconds.
            if (sourceUri == null || sourceUri.getScheme() == null) {
                sourceUri = Uri.fromFile(new File(imagePath));
            }
            if (sourceUri == null || sourceUri.getScheme() == null) {
                // Load and continue processing the returned original image
                loadProfilePicture(imagePath);
                if (mViewModel != null) {
                    mViewModel.setFacialBiometrics(imagePath, sourceUri);
                }
            }

            // Cropper options
            UCrop.Options options = new UCrop.Options();
            options.setCircleDimmedLayer(true);
            options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
            options.setCompressionQuality(90);
            String appTag = "/" + OpenItemData.getInstance().getClientName() + "/";

            String downloadDirectory = appTag + "downloads/";

            Uri destinationUri = Uri.fromFile(
                    new File(
                            StorageManager.getInstance().getDocumentStorageDirectory(getContext(), downloadDirectory),
                            "IMG_" + System.currentTimeMillis() + ".jpg"
                    ));
            if (sourceUri != null) {
                UCrop.of(sourceUri, destinationUri)
                        .withOptions(options)
                        .start(requireActivity());
            } else {
                // Load and continue processing the returned original image
                loadProfilePicture(imagePath);
                if (mViewModel != null) {
                    mViewModel.setFacialBiometrics(imagePath, sourceUri);
                }
            }

        } catch (Exception e) {
            // On any failure, the uncropped image is shown and handed to the view model, so
            // enrollment can still go on.
            Crashlytics.getInstance().recordException(e);
            Log.e("setFacialBiometrics", "Error setting facial biometrics", e);
            // Load and continue processing the returned original image
            loadProfilePicture(imagePath);
            if (mViewModel != null) {
                mViewModel.setFacialBiometrics(imagePath, sourceUri);
            }
        }
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            // The application context's resolver is used, so the contact query does not depend on
            // this fragment's context.
            ContentResolver resolver = AccessControlApplication.getAppContext().getContentResolver();
            Cursor cursor = null;
            switch (requestCode) {
                // A picked phone row is queried for its NUMBER column. A non-empty number goes to
                // setContactNumber, an empty one shows the no-number dialog, and a missing column
                // shows a snackbar.
                case BookingHelper.PICK_CONTACT_REQUEST:
                    if (resultCode == Activity.RESULT_OK) {
                        Uri contactData = data != null ? data.getData() : null;

                        if (contactData != null)
                            cursor = resolver.query(contactData, null, null, null, null);

                        if (cursor != null) {
                            if (cursor.moveToFirst()) {
                                int id = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);

                                if (id > 0) {
                                    String contactNumber = cursor.getString(id);
                                    if (StringHelper.isNullOrEmpty(contactNumber)) {
                                        DialogHelper.showAlertDialog(
                                                getActivity(),
                                                getString(R.string.no_phone_numbers_valid),
                                                getString(R.string.no_phone_number_message)
                                        );
                                    } else {
                                        setContactNumber(contactNumber);
                                    }
                                } else {
                                    SnackBarHelper.showExceptionSnackBar(binding.getRoot(), "Invalid Contact Number");
                                }
                            }
                        }

                        if (cursor != null)
                            cursor.close();
                    }
                    break;

                case OpenItemFacialEnrollmentSDK.REQUEST_CODE_ENROLL: {
                    // Camera enrollment results are ignored unless they succeeded, carry data and
                    // facial enrolment is enabled. The image is then shown and stored without
                    // cropping.
                    if (data == null || resultCode != Activity.RESULT_OK || !AppData.getInstance().getMobileAppFacialEnrol())
                        return;

                    OpenItemFacialEnrollmentSDK.ActivityResult result =
                            OpenItemFacialEnrollmentSDK.getActivityResult(data);

                    if (result != null && result.getImageURI() != null) {
                        Log.d(TAG, "Image URL: " + result.getImageURI().getPath());
                        Uri sourceUri = result.getImageURI();
                        String imagePath = sourceUri.getPath();
                        Log.d(TAG, "Image Path: " + imagePath);

                        loadProfilePicture(imagePath);

                        mViewModel.setFacialBiometrics(imagePath, sourceUri);
                    }
                }
                break;
                // The picked image is enrolled through the SDK's Single, observed on the main
                // thread and held in mDisposables until onDestroy. On success, a returned URI is
                // shown and stored; an SDK error or a missing URI is shown as a toast.
                case AppData.RESULT_CODE_IMAGE_SELECTION:
                    if (data == null || resultCode != Activity.RESULT_OK || !AppData.getInstance().getMobileAppFacialEnrol())
                        return;

                    mFacialEnrollmentProgress.show();
                    Uri selectedImage = data.getData();
                    if (selectedImage != null) {
                        Log.d(TAG, "Image URL: " + selectedImage.getPath());
                        Single<FacialEnrollmentResult> result = OpenItemFacialEnrollmentSDK.Enroll(getContext(), selectedImage);

                        mDisposables.add(result.observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<FacialEnrollmentResult>() {
                            @Override
                            public void onSuccess(@NotNull FacialEnrollmentResult result) {
                                mFacialEnrollmentProgress.dismiss();

                                if (result.getError() == null) {
                                    if (result.getUri() != null) {
                                        Uri sourceUri = result.getUri();
                                        String imagePath = result.getUri().getPath();
                                        Log.d(TAG, "ImagePath: " + imagePath);
                                        loadProfilePicture(imagePath);
                                        mViewModel.setFacialBiometrics(imagePath, sourceUri);
                                    } else {
                                        Toast.makeText(getContext(), "Facial photo failed to load", Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    Toast.makeText(getContext(), result.getError().getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }

                            @Override
                            public void onError(@NotNull Throwable e) {
                                Log.d(TAG, "Exception: " + e.toString());
                                mFacialEnrollmentProgress.dismiss();
                            }
                        }));

                    }
                    break;
                case UCrop.REQUEST_CROP:
                    // A successful crop is shown from its URI string and stored with its file
                    // path. A crop error is only logged.
                    if (resultCode == Activity.RESULT_OK) {
                        final Uri resultUri = data != null ? UCrop.getOutput(data) : null;
                        if (resultUri != null) {
                            final String imagePath = resultUri.getPath();
                            loadProfilePicture(resultUri.toString());
                            if (mViewModel != null) {
                                mViewModel.setFacialBiometrics(imagePath, resultUri);
                            }
                        }
                    } else if (resultCode == UCrop.RESULT_ERROR) {
                        final Throwable cropError = data != null ? UCrop.getError(data) : null;
                        Log.e(TAG, "Crop Error: " + cropError);
                    }
                    break;
            }
        } catch (Exception ex) {
            // Any failure while handling a result is logged and recorded to Crashlytics instead of
            // being thrown.
            Crashlytics.getInstance().log("[AddVisitorFragment][onActivityResult] Exception Processing Results");
            Crashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * The sheet receives the message and recipient through its arguments. After a share,
     * onBackPress runs, which prompts if there are edits and otherwise closes this dialog. The
     * sheet is shown only when the activity's support fragment manager can be found.
     */
    private void notifyRegular(String result, String recipientNumber) {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_RESULT", result);
        bundle.putString("EXTRA_RECIPIENT_NUMBER", recipientNumber);

        ShareViaBottomActionSheet shareViaActionSheet = new ShareViaBottomActionSheet();
        shareViaActionSheet.setOnShareListener(activityName -> {
            onBackPress();
        });

        shareViaActionSheet.setArguments(bundle);

        FragmentManager fm = com.garbezo.openitemcore.lib.utils.UIHelper.getSupportFragmentManager(getActivity());

        if (fm != null) {
            shareViaActionSheet.show(fm, "ShareViaActionSheet");
        }
    }

    /**
     * Resolves a theme attribute with references followed and returns its data, which here is the
     * date picker's theme resource. A missing attribute throws IllegalArgumentException naming the
     * resource.
     */
    private static int resolveOrThrow(@NonNull Context context, @AttrRes int attributeResId) {
        TypedValue typedValue = new TypedValue();
        if (context.getTheme()
                .resolveAttribute(attributeResId, typedValue, true /* resolveRefs */)) {
            return typedValue.data;
        }
        throw new IllegalArgumentException(context.getResources()
                .getResourceName(attributeResId));
    }

    /**
     * Registered as a field initializer, so it exists before the fragment is created, as the
     * Activity Result API requires. A grant reopens contact selection; a denial shows a warning
     * while the view exists.
     */
    private final ActivityResultLauncher<String> requestPermissionsContact = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            isGranted -> {
                if (isGranted) {
                    selectContact();
                } else {
                    if (binding != null) {
                        SnackBarHelper.showWarningSnackBar(binding.getRoot(), "Unable to select a contact without permissions.");
                    }
                }
            });

    public boolean hasRequiredPermissions() {
        // Returns true when the activity is null or finishing, so selectContact then goes straight
        // to the picker path. Otherwise it checks the READ_CONTACTS grant.
        return UIHelper.isFinishingOrNull(getActivity()) || ActivityCompat
                .checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    }
}
