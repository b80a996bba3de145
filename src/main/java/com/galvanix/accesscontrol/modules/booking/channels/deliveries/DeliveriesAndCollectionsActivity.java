/*
 * Collects a booking for a visitor named only by the typed person and company fields, and sends it
 * through DeliveriesCollectionsRepository.BookDeliveryOrCollection. onCreate wires the purpose of
 * visit, residence and date pickers, which write the user's choices into the m-fields. book()
 * validates those fields and the disclaimer checkbox, folds the service type, removal type and
 * description into one reason text, and subscribes to the request. The subscription is held in a
 * CompositeDisposable that onDestroy disposes. A success sets RESULT_OK and finishes only after
 * the user dismisses the confirmation dialog.
 */
package com.galvanix.accesscontrol.modules.booking.channels.deliveries;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.databinding.DeliveriesCollectionsActivityBinding;
import com.galvanix.accesscontrol.lib.ResidenceManager;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialog;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialogButton;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.CustomerContract;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.LookupItemContract;
import com.galvanix.openitemsdk.repositories.LookupItemRepository;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.openitemcore.lib.utils.SnackBarHelper;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;

/**
 * Books a collection, delivery, service or pickup for an unknown visitor
 * (Cases/CreateCollectionsDeliveriesJSON). Opened with EXTRA_PURPOSE_OF_VISIT_CODE for one purpose
 * of visit, or without it for the general deliveries and collections channel.
 */
public class DeliveriesAndCollectionsActivity extends AppCompatActivity {
    /**
     * Intent extra holding a purpose-of-visit code. When it is absent or empty, the screen falls
     * back to DEFAULT_PURPOSE_OF_VISIT and lets the user choose one.
     */
    public static final String EXTRA_PURPOSE_OF_VISIT_CODE = "EXTRA_PURPOSE_OF_VISIT_CODE";
    /**
     * Sent as the purpose when no code arrives and the user picks none from the list.
     */
    private static final String DEFAULT_PURPOSE_OF_VISIT = "CollectionsDeliveries";
    /**
     * Shown as the limit in the character counter: 12 typed characters show "12/250".
     */
    private static final int MAX_DESCRIPTION = 250;

    private DeliveriesCollectionsActivityBinding binding;
    private final CompositeDisposable disposable = new CompositeDisposable();

    /**
     * Starts as the intent's code. bindPurposeOfVisit replaces a missing code with the default,
     * and each pick from the list replaces it again.
     */
    private String mPurposeOfVisit;
    /**
     * Residence the booking is for. It starts as the app's customer ID, then becomes the active
     * linked residence, then any residence the user picks.
     */
    private String mCustomerID;
    /**
     * Both dates start as the current instant. After a pick they hold local midnight of the chosen
     * day.
     */
    private Date mStartDate;
    private Date mEndDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DeliveriesCollectionsActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // getStringExtra gives null when the extra is absent, which bindPurposeOfVisit treats as
        // no fixed purpose.
        mPurposeOfVisit = getIntent().getStringExtra(EXTRA_PURPOSE_OF_VISIT_CODE);
        mCustomerID = AppData.getInstance().getCustomerIDOnly();

        // Order matters here. bindPurposeOfVisit sets the title that both dialogs later read, and
        // it turns a missing purpose into the default before the removal-type check below reads
        // it.
        bindPurposeOfVisit();
        bindResidences();
        bindDates();

        // Fixed choices. The chosen text starts the booking's reason in book().
        binding.etTypeOfService.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                new String[]{"Collection", "Delivery", "Service", "Pickup"}));
        binding.etRemovalType.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                new String[]{"Furniture", "Appliances", "Equipment", "Other"}));
        // Checked once, against the purpose known at this point. book() reads the removal type
        // only while this row is visible.
        binding.lRemovalType.setVisibility("GoodsRemoval".equalsIgnoreCase(mPurposeOfVisit) ? View.VISIBLE : View.GONE);
        binding.lManagerName.setVisibility(View.GONE);
        binding.lPhoto.setVisibility(View.GONE);
        binding.loading.setVisibility(View.GONE);
        binding.vOverlay.setVisibility(View.GONE);

        // Only afterTextChanged does any work; it keeps the counter in step with every edit.
        binding.etDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.tvCount.setText(s.length() + "/" + MAX_DESCRIPTION);
            }
        });

        binding.btnBack.setOnClickListener(v -> {
            // A cancelled result tells the caller nothing was booked.
            setResult(Activity.RESULT_CANCELED);
            finish();
        });
        binding.btnBook.setOnClickListener(v -> book());
    }

    /**
     * A purpose of visit passed in is fixed; otherwise the user picks one of the pre-book purposes,
     * and the general delivery purpose is used until then. Its disclaimer, when it has one, must be
     * accepted before booking.
     */
    private void bindPurposeOfVisit() {
        // The lookup runs before the default is substituted. So pov stays null whenever no code
        // was passed in, and the disclaimer bound at the end is then hidden.
        LookupItemContract pov = StringHelper.isNullOrEmpty(mPurposeOfVisit) ? null : LookupItemRepository.LookUpPurposeOfVisitByCode(mPurposeOfVisit);
        if (StringHelper.isNullOrEmpty(mPurposeOfVisit)) {
            mPurposeOfVisit = DEFAULT_PURPOSE_OF_VISIT;
            binding.tvTitle.setText(R.string.btnBookingsAddDeliveriesCollectionsText);
            ArrayAdapter<IDisplayItem> adapter = LookupItemRepository.getPurposeOfVisitAdapter(this);
            // The list is shown only when the repository gives a non-empty adapter. Otherwise the
            // default purpose is what gets sent.
            if (adapter != null && adapter.getCount() > 0) {
                binding.pov.setVisibility(View.VISIBLE);
                binding.etPurposeOfVisit.setAdapter(adapter);
                binding.etPurposeOfVisit.setOnItemClickListener((parent, view, position, id) -> {
                    Object item = parent.getAdapter().getItem(position);
                    // Items of any other type are ignored, leaving the previous purpose in place.
                    if (item instanceof LookupItemContract) {
                        mPurposeOfVisit = ((LookupItemContract) item).realmGet$Code();
                        // Re-binding unchecks the acceptance box, so a disclaimer accepted for one
                        // purpose does not carry over to another.
                        bindDisclaimer((LookupItemContract) item);
                    }
                });
            } else {
                binding.pov.setVisibility(View.GONE);
            }
        } else {
            binding.pov.setVisibility(View.GONE);
            // Falls back to the raw code when no lookup item matches it.
            binding.tvTitle.setText(pov != null ? pov.realmGet$Name() : mPurposeOfVisit);
        }
        bindDisclaimer(pov);
    }

    /**
     * Reads the Disclaimer tag from the purpose's tag map. The terms row shows only when that text
     * is non-empty, and validate() then requires the box to be checked. A failure while reading
     * the tags is recorded and treated as no disclaimer.
     */
    private void bindDisclaimer(LookupItemContract pov) {
        String disclaimer = null;
        try {
            Map<String, String> tags = pov != null ? pov.getTagInfoXmlMap() : null;
            disclaimer = tags != null ? tags.get("Disclaimer") : null;
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
        }
        // Effectively final copy, so the click lambda can capture it.
        final String text = disclaimer;
        binding.lTermsConditions.setVisibility(StringHelper.isNullOrEmpty(text) ? View.GONE : View.VISIBLE);
        // Reset on every bind, including the first, so acceptance always starts unchecked.
        binding.cbTermsConditionsAccept.setChecked(false);
        // The title is read when the button is clicked, so the dialog shows whatever title is
        // current then.
        binding.btnDisclaimer.setOnClickListener(v -> new ActionDialog.Builder(this)
                .setTitle(binding.tvTitle.getText().toString())
                .setMessage(text)
                .setPrimaryAction(new ActionDialogButton(getString(R.string.ok), (dialog, view) -> dialog.dismiss()))
                .create().show());
    }

    /**
     * When the member has linked residences, the user may pick one. The active residence pre-fills
     * mCustomerID and is shown only as the hint, not as a selected entry.
     */
    private void bindResidences() {
        if (ResidenceManager.hasLinkedResidences()) {
            ArrayAdapter<CustomerContract> adapter = ResidenceManager.getAdapter(this);
            binding.lResidences.setVisibility(View.VISIBLE);
            binding.etResidences.setAdapter(adapter);
            binding.etResidences.setOnItemClickListener((parent, view, position, id) ->
                    mCustomerID = ((CustomerContract) parent.getAdapter().getItem(position)).realmGet$CustomerID());
            CustomerContract active = ResidenceManager.getActiveResidence();
            if (active != null) {
                mCustomerID = active.realmGet$CustomerID();
                binding.etResidences.setHint(active.toString());
            }
        } else {
            binding.lResidences.setVisibility(View.GONE);
        }
    }

    /**
     * Both dates start as now. The pickers replace them with a chosen day.
     */
    private void bindDates() {
        setStartDate(new Date());
        setEndDate(new Date());
        binding.etStartDate.setOnClickListener(v -> pickDate(mStartDate, true));
        binding.etEndDate.setOnClickListener(v -> pickDate(mEndDate, false));
    }

    /**
     * DateValidatorPointForward.now() disables past days, and the picker opens on the current
     * value. The library reports the selection as UTC midnight of the chosen day.
     */
    private void pickDate(Date current, boolean start) {
        MaterialDatePicker<Long> picker = MaterialDatePicker.Builder.datePicker()
                .setTitleText(start ? "Select Start Date" : "Select End Date")
                .setCalendarConstraints(new CalendarConstraints.Builder().setValidator(DateValidatorPointForward.now()).build())
                .setSelection(current != null ? current.getTime() : new Date().getTime())
                .build();
        // The start flag decides which of the two fields the chosen day goes into.
        picker.addOnPositiveButtonClickListener(selection -> {
            if (start) setStartDate(fromUtcSelection(selection));
            else setEndDate(fromUtcSelection(selection));
        });
        picker.show(getSupportFragmentManager(), "DeliveryDatePicker");
    }

    /**
     * Keeps the calendar day of the picker's UTC-midnight value and rebuilds that day at local
     * midnight. Reading the millis in the local zone instead could give the previous day west of
     * UTC: UTC midnight on the 10th is 21:00 on the 9th at UTC-3.
     */
    private static Date fromUtcSelection(long selection) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.setTimeInMillis(selection);
        Calendar local = Calendar.getInstance();
        // Clearing zeroes the hour, minute, second and millisecond, so only the year, month and
        // day set below remain.
        local.clear();
        local.set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH));
        return local.getTime();
    }

    /**
     * Also mirrors the date into its text field; a null date clears the field.
     */
    void setStartDate(Date date) {
        mStartDate = date;
        binding.etStartDate.setText(date != null ? DateHelper.getDateOnlyFormatted(date) : "");
    }

    void setEndDate(Date date) {
        mEndDate = date;
        binding.etEndDate.setText(date != null ? DateHelper.getDateOnlyFormatted(date) : "");
    }

    /**
     * The dates are compared by day: the end may be the start day but not before it.
     */
    private String validate() {
        // Returns the first failing check's message, or null when booking may go ahead. The checks
        // run in order: start date, end date, their order, then the terms.
        if (mStartDate == null) return "Please select a start date";
        if (mEndDate == null) return "Please select an end date";
        // Start at 15:00 and end at 09:00 on the same day both become that day's midnight, compare
        // equal, and pass.
        if (startOfDay(mEndDate) < startOfDay(mStartDate))
            return "The end date cannot be before the start date";
        // The row's visibility is the flag bindDisclaimer sets when the purpose has a disclaimer.
        if (binding.lTermsConditions.getVisibility() == View.VISIBLE && !binding.cbTermsConditionsAccept.isChecked())
            return "Please accept the terms and conditions";
        return null;
    }

    /**
     * Midnight in the device's zone, so two instants on the same local day give the same value.
     */
    private static long startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Validates first and shows any message as a warning without sending anything. Otherwise it
     * builds the reason and sends the request, with the loading view covering the wait.
     */
    private void book() {
        String error = validate();
        if (error != null) {
            SnackBarHelper.showWarningSnackBar(binding.getRoot(), error);
            return;
        }

        // Service "Delivery" and description "Sofa" give "Delivery: Sofa". A visible, filled
        // removal type "Furniture" replaces the service type, giving "Furniture: Sofa". A
        // description alone gives "Sofa".
        String reason = binding.etTypeOfService.getText().toString();
        if (binding.lRemovalType.getVisibility() == View.VISIBLE && binding.etRemovalType.getText().length() > 0)
            reason = binding.etRemovalType.getText().toString();
        String description = binding.etDescription.getText().toString();
        if (!StringHelper.isNullOrEmpty(description))
            reason = StringHelper.isNullOrEmpty(reason) ? description : reason + ": " + description;

        // Stays visible until the callback below runs.
        binding.loading.setVisibility(View.VISIBLE);
        disposable.add(DeliveriesCollectionsRepository.BookDeliveryOrCollection(
                        AppData.getInstance().getMemberNumber(), reason, mPurposeOfVisit,
                        binding.companies.getText().toString(), binding.etPersonName.getText().toString(),
                        mStartDate, mEndDate, "", mCustomerID, null)
                .subscribe((response, throwable) -> {
                    // The callback gets either a response or a throwable. The throwable, or else
                    // the response's own Error, counts as the failure.
                    binding.loading.setVisibility(View.GONE);
                    Throwable failure = throwable != null ? throwable : response.Error;
                    // Success needs no failure, a JSON result and the success return code, all
                    // three.
                    if (failure == null && response.JSONObjectResult != null && response.getReturnCode() == APIHelper.RETURN_CODE_SUCCESS) {
                        onBooked(response.getMessage());
                    } else {
                        // The message is chosen in order: the failure's message, then the server's
                        // message, then a generic text when both are empty.
                        String message = failure != null ? failure.getMessage()
                                : response.JSONObjectResult != null ? response.getMessage() : null;
                        if (failure != null) Crashlytics.getInstance().recordException(failure);
                        SnackBarHelper.showExceptionSnackBar(binding.getRoot(),
                                StringHelper.isNullOrEmpty(message) ? "Unable to make the booking. Please try again." : message);
                    }
                }));
    }

    private void onBooked(String message) {
        // The result is set before the dialog, so it stands however the screen is closed.
        setResult(Activity.RESULT_OK);
        new ActionDialog.Builder(this)
                .setTitle(binding.tvTitle.getText().toString())
                .setMessage(StringHelper.isNullOrEmpty(message) ? "Booking made" : message)
                .setPrimaryAction(new ActionDialogButton(getString(R.string.ok), (dialog, view) -> {
                    dialog.dismiss();
                    finish();
                }))
                .create().show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing drops the pending request's subscription, so its callback does not run against
        // views of a finished screen.
        disposable.dispose();
    }
}
