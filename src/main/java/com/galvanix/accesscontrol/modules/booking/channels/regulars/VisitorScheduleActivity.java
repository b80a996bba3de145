/*
 * Lets the user edit one regular visitor's schedule: start and end dates, weekday repeats,
 * after-hours access, purpose, venue and vehicle details. onCreate builds and wires the views
 * through initRegularsEdit, then takes the visitor from a sticky EventBus event and loadVisitor
 * copies it into the fields. The date pickers, list dialogs and switches write into scheduleStart,
 * scheduleEnd and the temporary purpose and amenity lists. Save runs saveAfterEdit, which copies
 * that screen state into visitorEdited and validates it, and then RegularUpdate posts it to the
 * service and offers to share the returned message. Delete calls the RemoveSchedule endpoint and
 * closes the screen on success.
 */
package com.galvanix.accesscontrol.modules.booking.channels.regulars;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.appeaser.sublimepickerlibrary.SublimePicker;
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeListenerAdapter;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.galvanix.accesscontrol.AccessControlApplication;
import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.sharing.ShareManager;
import com.galvanix.accesscontrol.modules.booking.channels.regulars.adapters.VisitorArrayItem;
import com.galvanix.accesscontrol.modules.booking.channels.regulars.adapters.VisitorArrayItemEvent;
import com.galvanix.accesscontrol.modules.booking.channels.regulars.lib.VisitorSchedule;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.Logger;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements DatePicker.OnDateChangedListener so that onDateChanged can keep a date label in step
 * with the picker that raised the event.
 */
public class VisitorScheduleActivity extends AppCompatActivity implements DatePicker.OnDateChangedListener
{
    private static final String TAG = VisitorScheduleActivity.class.getSimpleName();

    /**
     * Callback that showDatePicker uses to hand back a date that passed its checks;
     * setScheduleStartDate and setScheduleEndDate are passed in as method references.
     */
    interface DateListener {
        void onDateSelected(Date d);
    }

    private Button btnNotifyRegular;
    private Button btnScheduleDelete;

    /**
     * Dialog that holds the seven weekday switches. It is built once in initRegularsEdit and
     * reshown each time the repeat row is tapped, so the switches keep their state between
     * openings.
     */
    private AlertDialog dScheduleRepeat;

    private SublimePicker dtScheduleStart;
    private SublimePicker dtScheduleEnd;

    /**
     * Chosen purpose and venue ids. setPurposes and setAmenities clear each list before adding, so
     * each holds one entry. saveAfterEdit requires an entry whenever the matching lookup list is
     * not empty.
     */
    private ArrayList<String> mTempPurposes = new ArrayList<>();
    private ArrayList<String> mTempAmenities = new ArrayList<>();

    private TextView tvVisitPurpose;
    private TextView tvVisitVenues;

    /**
     * Lookup items read from Realm in initRegularsEdit. When a list is null or empty its row is
     * hidden and saveAfterEdit skips its required-value check.
     */
    private ArrayList<IDisplayItem> mPurposes;
    private ArrayList<IDisplayItem> mAmenities;

    /**
     * Set by saveAfterEdit. False lets RegularUpdate skip the POST and go straight to sharing, but
     * only in detail-segue mode.
     */
    private boolean requiresServiceCallForNotify = true;

    private TextView tvScheduleRepeat;
    private TextView tvScheduleStartDate;
    private TextView tvScheduleEndDate;
    AutoCompleteTextView tvVehicleMake;
    private TextView lblEditRegularTitle;
    /**
     * Item taken from the sticky event. saveAfterEdit replaces its VisitorSchedule and vehicle
     * fields, and RegularUpdate then posts that updated item.
     */
    private VisitorArrayItem visitorEdited;

    /**
     * Both start as the current moment and are replaced by loadVisitor or by the pickers.
     * getUpdatedVisitorSchedule copies them as they are into the schedule it builds.
     */
    private Date scheduleStart = new Date();
    private Date scheduleEnd = new Date();

    private Switch ScheduleAfterHours;
    private Switch ScheduleMonday;
    private Switch ScheduleTuesday;
    private Switch ScheduleWednesday;
    private Switch ScheduleThursday;
    private Switch ScheduleFriday;
    private Switch ScheduleSaturday;
    private Switch ScheduleSunday;
    EditText tvVehicleRegNo;

    /**
     * Chosen in initRegularsEdit before any label is formatted. It has a time part only when the
     * app's regulars-time setting is on.
     */
    private DateFormat scheduleDateFormat;
    /**
     * Overlay that showLoading and hideLoading show and hide around each HTTP request.
     */
    View loading;

    private MainActivity getMainActivity() {
        return ((AccessControlApplication) getApplication()).getMainActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. initRegularsEdit must run first, because loadVisitor writes into the
        // views it finds and uses the date format it picks. Any exception is passed to
        // ExceptionHelper and does not crash the activity.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.visitor_schedule_activity);
            // Gives focus to the container so that the text fields do not start out focused.
            findViewById(R.id.container).requestFocus();
            Logger.d(TAG, "onCreate");

            this.loading = findViewById(R.id.loading);
            this.tvVehicleMake = findViewById(R.id.tv_vehicle_make);
            this.tvVehicleRegNo = findViewById(R.id.tv_vehicle);

            this.initRegularsEdit();
            // removeStickyEvent returns the event and also removes it, so the same visitor is not
            // handed to the next screen that registers for this event. With no event, or an event
            // without a visitor, the screen keeps its defaults.
            VisitorArrayItemEvent event = EventBus.getDefault().removeStickyEvent(VisitorArrayItemEvent.class);
            if (event != null) {
                if (event.getVisitor() != null) {
                    this.loadVisitor(event.getVisitor());
                }
            }

            // Clears the background flag in OpenItemData; hideLoading clears it the same way.
            OpenItemData.getInstance().setIsInBackground(false);
        } catch (Exception e) {
            ExceptionHelper.handleException(this, e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.d(TAG, "onResume");
    }

    /**
     * The caller receives RESULT_OK through its activity result; finishWithCancel reports
     * RESULT_CANCELED the same way.
     */
    private void finishWithSuccess() {
        Logger.d(TAG, "finishWithSuccess");
        setResult(RESULT_OK);
        finish();
    }

    private void finishWithCancel() {
        Logger.d(TAG, "finishWithCancel");
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Builds the picker's current date and the newly reported date, both set to midnight, and
     * shows the earlier of the two. The label updated is the one belonging to the picker that
     * raised the event, and a start-picker change also calls setMinMaxDate.
     */
    @Override
    public void onDateChanged(DatePicker datePicker, int newYear, int newMonth, int newDay)
    {
        Calendar picker = Calendar.getInstance();
        picker.set(Calendar.YEAR, datePicker.getYear());
        picker.set(Calendar.MONTH, datePicker.getMonth());
        picker.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());

        Date oldDate = DateHelper.setTimeToMidnight(picker.getTime());

        picker.set(Calendar.YEAR, newYear);
        picker.set(Calendar.MONTH, newMonth);
        picker.set(Calendar.DAY_OF_MONTH, newDay);

        Date newDate  = DateHelper.setTimeToMidnight(picker.getTime());

        // For example, if the picker holds 10 May and the new value is 12 May, the calendar is
        // reset to 10 May and that date is shown; a new value of 8 May is shown as it is.
        if(oldDate.before(newDate)){
            picker.setTime(oldDate);
        }

        if(datePicker.equals(dtScheduleStart)){
            tvScheduleStartDate.setText(this.scheduleDateFormat.format(picker.getTime()));
            this.setMinMaxDate();
        }

        if(datePicker.equals(dtScheduleEnd)){
            tvScheduleEndDate.setText(this.scheduleDateFormat.format(picker.getTime()));
        }
    }

    /**
     * Reads the configured maximum duration in days, sets the current start date to midnight and
     * passes both to DateHelper.addDay.
     */
    public void setMinMaxDate(){
        int maxClassDurationInDays = AppData.getInstance().getMobileAppRegularsMaxDurationDays();

        Date scheduleStartDate = DateHelper.setTimeToMidnight(this.scheduleStart);

        DateHelper.addDay(scheduleStartDate, maxClassDurationInDays);
    }

    /**
     * Finds and wires every control. The date format is chosen before the first label update, the
     * weekday switches are found inside the inflated repeat dialog, and the Realm lookups decide
     * which optional rows stay visible.
     */
    private void initRegularsEdit(){
        TextView tvScheduleMaxDays = findViewById(R.id.tvScheduleMaxDays);
        int maxDays = AppData.getInstance().getMobileAppRegularsMaxDurationDays();
        // Formats with Locale.ENGLISH so the day count is written in ASCII digits whatever the
        // device locale.
        String formatMaxDays = String.format(Locale.ENGLISH, getString(R.string.Visitor_MaxDays_Info), maxDays);

        tvScheduleMaxDays.setText(formatMaxDays);

        Button btnOk = findViewById(R.id.btnEditRegularSave);
        btnOk.setOnClickListener(this::onEditRegularOk);

        Button btnCancel = findViewById(R.id.btnEditRegularCancel);
        btnCancel.setOnClickListener(this::onEditRegularCancel);

        lblEditRegularTitle = findViewById(R.id.lblEditScheduleTitle);

        LinearLayout lScheduleStartDate = findViewById(R.id.lScheduleStartDate);
        tvScheduleStartDate = findViewById(R.id.tvScheduleStartDate);
        LinearLayout lScheduleEndDate = findViewById(R.id.lScheduleEndDate);
        tvScheduleEndDate = findViewById(R.id.tvScheduleEndDate);

        dtScheduleStart = findViewById(R.id.dtScheduleStart);
        dtScheduleEnd = findViewById(R.id.dtScheduleEnd);

        if(AppData.getInstance().getMobileAppRegularsTimePart()){
            this.scheduleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ENGLISH);
        } else {
            this.scheduleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        }

        // The update calls format the scheduleStart and scheduleEnd fields, so before a visitor is
        // loaded both labels show the current moment.
        this.initScheduleStartDate();
        this.updateScheduleStartDateView();
        this.initScheduleEndDate();
        this.updateScheduleEndDateView();

        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH);
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        LinearLayout lScheduleRepeat = findViewById(R.id.lScheduleRepeat);
        tvScheduleRepeat = findViewById(R.id.tvScheduleRepeat);
        tvScheduleRepeat.setSelected(true);

        LayoutInflater inflater = getLayoutInflater();
        // Inflated with no parent. The switches live in this detached view, which is why they are
        // found on ScheduleRepeat and not on the activity.
        View ScheduleRepeat = inflater.inflate(R.layout.visitor_schedule_repeat, null, false);
        // OK only closes the dialog. Each switch already updates the summary text through
        // onScheduleDayCheckChanged as it is toggled.
        dScheduleRepeat = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.ScheduleRepeat))
                .setView(ScheduleRepeat)
                .setPositiveButton(android.R.string.ok, null)
                .create();
        btnScheduleDelete = findViewById(R.id.btnScheduleDelete);
        btnScheduleDelete.setOnClickListener(onDeleteSchedule);

        btnNotifyRegular = findViewById(R.id.btnNotifyRegular);
        // Notify refuses to run while the screen holds unsaved schedule changes. In detail-segue
        // mode it also requires both a phone number and comments. Only after that does it open the
        // share sheet.
        btnNotifyRegular.setOnClickListener(view -> {
            try {
                VisitorSchedule updatedVisitorSchedule = getUpdatedVisitorSchedule();

                if(updatedVisitorSchedule != null && !updatedVisitorSchedule.isScheduleEqual(visitorEdited.VisitorSchedule)){
                    // If the schedule has been edited but not saved then return
                    DialogHelper.showAlertDialog(this, getResources().getString(R.string.save_changes_before_notify));
                    return;
                }

                String comments = visitorEdited.VisitorSchedule.Comments == null ? "" : visitorEdited.VisitorSchedule.Comments;
                String phone = visitorEdited.ContactNumber == null ? "" : visitorEdited.ContactNumber;

                if(AppData.getInstance().getMobileAppRegularDetailSegue() && (StringHelper.isNullOrEmpty(phone) || StringHelper.isNullOrEmpty(comments))){
                    DialogHelper.showAlertDialog(this, getResources().getString(R.string.save_changes_before_notify));
                    return;
                }

                this.notifyRegular(comments, phone);
            } catch (Exception e) {
                ExceptionHelper.handleException(this, e);
            }
        });

        // The weekday switches must be looked up on the inflated dialog view; findViewById on the
        // activity would not find them.
        ScheduleMonday = ScheduleRepeat.findViewById(R.id.ScheduleMonday);
        ScheduleTuesday = ScheduleRepeat.findViewById(R.id.ScheduleTuesday);
        ScheduleWednesday = ScheduleRepeat.findViewById(R.id.ScheduleWednesday);
        ScheduleThursday = ScheduleRepeat.findViewById(R.id.ScheduleThursday);
        ScheduleFriday = ScheduleRepeat.findViewById(R.id.ScheduleFriday);
        ScheduleSaturday = ScheduleRepeat.findViewById(R.id.ScheduleSaturday);
        ScheduleSunday = ScheduleRepeat.findViewById(R.id.ScheduleSunday);

        ScheduleAfterHours = findViewById(R.id.ScheduleAfterHours);

        // All seven switches share one listener, which rebuilds the summary from every switch and
        // so does not depend on which one changed.
        ScheduleMonday.setOnCheckedChangeListener(onScheduleDayCheckChanged);
        ScheduleTuesday.setOnCheckedChangeListener(onScheduleDayCheckChanged);
        ScheduleWednesday.setOnCheckedChangeListener(onScheduleDayCheckChanged);
        ScheduleThursday.setOnCheckedChangeListener(onScheduleDayCheckChanged);
        ScheduleFriday.setOnCheckedChangeListener(onScheduleDayCheckChanged);
        ScheduleSaturday.setOnCheckedChangeListener(onScheduleDayCheckChanged);
        ScheduleSunday.setOnCheckedChangeListener(onScheduleDayCheckChanged);

        lScheduleRepeat.setOnClickListener(view -> {
            dScheduleRepeat.show();
        });

        lScheduleStartDate.setOnClickListener(view -> {
            // A maximum of -1 turns off the days-from-start limit in showDatePicker for the start
            // date.
            showDatePicker(view.getContext(), this.scheduleStart, -1, this::setScheduleStartDate);
        });

        lScheduleEndDate.setOnClickListener(view -> {
            // If date picker is opened first it may not be initialized
            if(this.scheduleStart == null) {
                this.initScheduleStartDate();
            }
            // showDatePicker counts the maximum from the date it is given, which here is the
            // current end date.
            showDatePicker(view.getContext(), this.scheduleEnd, AppData.getInstance().getMobileAppRegularsMaxDurationDays(), this::setScheduleEndDate);
        });

        LinearLayout lVisitPurpose = findViewById(R.id.lVisitPurposes);
        tvVisitPurpose = findViewById(R.id.tvVisitPurposes);
        tvVisitPurpose.setSelected(true);
        lVisitPurpose.setOnClickListener(view -> showPurposes());

        LinearLayout lVisitVenues = findViewById(R.id.lVisitVenues);
        tvVisitVenues = findViewById(R.id.tvVisitVenues);
        tvVisitVenues.setSelected(true);
        lVisitVenues.setOnClickListener(view -> showAmenities());

        // Group names select which lookup lists are loaded. A null or empty list hides its row.
        mPurposes = RealmHelper.findLookupItemsByGroupName("PurposeOfVisit");
        mAmenities = RealmHelper.findLookupItemsByGroupName("Amenities");

        if(StringHelper.isNullOrEmpty(mPurposes)){
            lVisitPurpose.setVisibility(LinearLayout.GONE);
        } else {
            lVisitPurpose.setVisibility(LinearLayout.VISIBLE);
        }

        if(StringHelper.isNullOrEmpty(mAmenities)){
            lVisitVenues.setVisibility(LinearLayout.GONE);
        } else {
            lVisitVenues.setVisibility(LinearLayout.VISIBLE);
        }

        // Handle vehicles
        String[] vehicleMakes = RealmHelper.findLookupItemNamesByGroupName("VehicleMakes");
        // If no vehicle makes are configured, both vehicle fields are hidden. saveAfterEdit checks
        // each field only while it is visible, so hiding them also removes both required-value
        // checks.
        if(vehicleMakes != null && vehicleMakes.length > 0){
            ArrayAdapter adapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, vehicleMakes);
            this.tvVehicleMake.setAdapter(adapter);
            this.tvVehicleMake.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            this.tvVehicleRegNo.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            // AllCaps turns the registration number to upper case as it is typed.
            this.tvVehicleRegNo.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
        } else {
            this.tvVehicleMake.setVisibility(View.GONE);
            this.tvVehicleRegNo.setVisibility(View.GONE);
        }
    }

    /**
     * Notify and delete are hidden together when loadVisitor finds no schedule yet, and shown
     * again after a successful save.
     */
    private void hideNotifyDeleteButtons(){
        this.btnNotifyRegular.setVisibility(View.GONE);
        this.btnScheduleDelete.setVisibility(View.GONE);
    }

    private void showNotifyDeleteButtons(){
        this.btnNotifyRegular.setVisibility(View.VISIBLE);
        this.btnScheduleDelete.setVisibility(View.VISIBLE);
    }

    /**
     * The arguments are ignored; the summary is rebuilt from all seven switches.
     */
    CompoundButton.OnCheckedChangeListener onScheduleDayCheckChanged = (compoundButton, b) -> {
        ScheduleRepeatText();
    };

    private void initScheduleStartDate(){
    }

    /**
     * Stores the picked start and refreshes its label. If the end now falls before the start, the
     * end is moved to the start's day, at midnight or just before it depending on the time-part
     * setting. For example, with the end on 3 Mar and a new start of 5 Mar 09:00, the end moves to
     * 5 Mar.
     */
    private void setScheduleStartDate(Date date){
        Crashlytics.getInstance().log(3, "ScheduleStartDate", "Selected date: " + date.toString());
        this.scheduleStart = date;
        this.updateScheduleStartDateView();

        if(this.scheduleEnd.before(this.scheduleStart)) {
            if (AppData.getInstance().getMobileAppRegularsTimePart()) {
                this.scheduleEnd = DateHelper.setTimeToJustBeforeMidnight(scheduleStart);
            } else {
                this.scheduleEnd = DateHelper.setTimeToMidnight(scheduleStart);
            }
            this.updateScheduleEndDateView();
        }
    }

    private void updateScheduleStartDateView(){
        // scheduleDateFormat must already be set; initRegularsEdit assigns it before the first
        // call.
        tvScheduleStartDate.setText(scheduleDateFormat.format(this.scheduleStart));
    }

    private void initScheduleEndDate() {

    }

    /**
     * Only stores and displays the date. The end-after-start rule is kept in setScheduleStartDate,
     * and the past-date and maximum checks are done by showDatePicker.
     */
    private void setScheduleEndDate(Date date){
        Crashlytics.getInstance().log(3, "ScheduleEndDate", "Selected date: " + date.toString());
        this.scheduleEnd = date;
        this.updateScheduleEndDateView();
    }

    private void updateScheduleEndDateView(){
        tvScheduleEndDate.setText(scheduleDateFormat.format(this.scheduleEnd));
    }

    private void setScheduleStartTime(Date date) {
        Logger.d(TAG, "setScheduleStartTime: " + date);
        this.updateScheduleStartDateView();
    }

    private void setScheduleEndTime(Date date) {
        Logger.d(TAG, "setScheduleEndTime: " + date);
        this.updateScheduleEndDateView();
    }

    /**
     * Wraps each lookup item so the dialog shows its display text and keeps its id. The tapped
     * row's index is used to find the id again, so the dialog rows must stay in the same order as
     * tempAmenities.
     */
    private void showAmenities() {
        if (StringHelper.isNullOrEmpty(mAmenities)) {
            tvVisitVenues.setVisibility(View.GONE);
            return;
        }

        tvVisitVenues.setVisibility(View.VISIBLE);
        final ArrayList<DialogHelper.ListDialogItem> tempAmenities = new ArrayList<>();
        for (IDisplayItem item : mAmenities) {
            tempAmenities.add(new DialogHelper.ListDialogItem() {
                @Override
                public String getTitle() {
                    return item._display();
                }
                @Override
                public String getItem() {
                    return item._id();
                }
            });
        }

        DialogHelper.showListDialog(
                getResources().getString(R.string.venue_visit),
                tempAmenities,
                android.R.layout.simple_list_item_1,
                this,
                (dialog, dialogID, item) -> setAmenities(tempAmenities.get(dialogID).getItem()));
    }

    /**
     * Replaces any earlier choice with this single value, and the label shows the stored string
     * itself, not the display text.
     */
    private void setAmenities(String item) {
        mTempAmenities.clear();
        mTempAmenities.add(item);
        tvVisitVenues.setText(item);
    }

    /**
     * Same flow as showAmenities, but it shows purpose lookups and stores the tapped item's id
     * through setPurposes.
     */
    private void showPurposes() {
        if (StringHelper.isNullOrEmpty(mPurposes)) {
            tvVisitVenues.setVisibility(View.GONE);
            return;
        }

        tvVisitVenues.setVisibility(View.VISIBLE);
        final ArrayList<DialogHelper.ListDialogItem> tempPurposes = new ArrayList<>();
        for (IDisplayItem item : mPurposes) {
            tempPurposes.add(new DialogHelper.ListDialogItem() {
                @Override
                public String getTitle() {
                    return item._display();
                }
                @Override
                public String getItem() {
                    return item._id();
                }
            });
        }

        DialogHelper.showListDialog(
                getResources().getString(R.string.purpose_visit),
                tempPurposes,
                android.R.layout.simple_list_item_1,
                this,
                (dialog, dialogID, item) -> setPurposes(tempPurposes.get(dialogID).getItem()));
    }

    /**
     * Like setAmenities, it keeps only the latest choice and shows the stored string in the label.
     */
    private void setPurposes(String item) {
        mTempPurposes.clear();
        mTempPurposes.add(item);
        tvVisitPurpose.setText(item);
    }

    /**
     * Opens a dialog picker seeded with dateTime. It always rejects a date before dateTime's day
     * and, when maxDaysFromStart is 0 or more, any moment later than dateTime plus that many days.
     * After either rejection an error dialog appears whose OK reopens the picker at the original
     * dateTime. If the picker cannot be built, the exception is recorded in Crashlytics and no
     * dialog appears. A null context returns without showing anything.
     */
    public void showDatePicker(Context context, Date dateTime, int maxDaysFromStart, final DateListener listener) {
        if (context == null) return;

        Calendar currentDate = Calendar.getInstance();
        currentDate.setTime(dateTime);

        try {
            SublimePicker sublimePicker = new SublimePicker(context);
            SublimeOptions options = new SublimeOptions();

            options.setCanPickDateRange(false);

            options.setDateParams(currentDate);
            // Seeds the time fields from dateTime in 24-hour form. They are shown only when the
            // date display option below also turns on the time picker.
            options.setTimeParams(currentDate.get(Calendar.HOUR_OF_DAY), currentDate.get(Calendar.MINUTE), true);

            if(AppData.getInstance().getMobileAppRegularsTimePart()){
                options.setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER | SublimeOptions.ACTIVATE_TIME_PICKER);
            } else {
                options.setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER);
            }

            final AlertDialog dialog = new AlertDialog.Builder(context).create();

            sublimePicker.initializePicker(options, new SublimeListenerAdapter() {
                @Override
                public void onDateTimeRecurrenceSet(SublimePicker sublimePicker, SelectedDate selectedDate, int i, int i1, SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String s) {

                    // The picker closes first; an invalid date reopens a new one from the error's OK.
                    dialog.dismiss();
                    // Cloned so that setting the hour and minute does not change the picker's own
                    // SelectedDate. An hour or minute of -1 means none was chosen, so dateTime's
                    // value is kept.
                    Calendar calendar = (Calendar) selectedDate.getFirstDate().clone();

                    if (i != -1)
                        calendar.set(Calendar.HOUR_OF_DAY, i);
                    if (i1 != -1)
                        calendar.set(Calendar.MINUTE, i1);

                    Date date = calendar.getTime();
                    // Despite the name, this is dateTime's day at midnight, not the current day.
                    // Both sides are compared at midnight, so with dateTime 10 Mar 14:00, 10 Mar
                    // 08:00 is accepted and 9 Mar is rejected.
                    Date today = DateHelper.setTimeToMidnight(currentDate.getTime());

                    if (DateHelper.setTimeToMidnight(date).before(today))
                    {
                        // This new dialog hides the outer name; the picker's dialog has already
                        // been dismissed.
                        final AlertDialog dialog = new AlertDialog.Builder(context).create();

                        dialog.setMessage(getResources().getString(R.string.future_date_message));
                        dialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", (newDialog, which) -> {
                        showDatePicker(VisitorScheduleActivity.this, dateTime, maxDaysFromStart, listener);
                        });
                        dialog.show();
                        return;
                    }

                    // Unlike the day check, this comparison includes the time. For example, with
                    // dateTime 1 Mar 10:00 and 30 days, the limit is 31 Mar 10:00, so 31 Mar 11:00
                    // is rejected.
                    if (maxDaysFromStart >= 0) {
                        Calendar max = Calendar.getInstance();
                        max.setTime(dateTime);
                        max.add(Calendar.DAY_OF_MONTH, maxDaysFromStart);
                        if (calendar.compareTo(max) > 0) {
                            AlertDialog newDialog = new AlertDialog.Builder(context).create();
                            newDialog.setMessage(getResources().getString(R.string.specify_date_within) + " " + maxDaysFromStart + " " + getResources().getString(R.string.days));
                            newDialog.setButton(AlertDialog.BUTTON_POSITIVE, getResources().getString(R.string.ok_string), (Dialog, which) -> {
                                showDatePicker(VisitorScheduleActivity.this, dateTime, maxDaysFromStart, listener);
                            });
                            newDialog.show();
                            return;
                        }
                    }

                    // The listener is called only once every check has passed.
                    listener.onDateSelected(calendar.getTime());
                }

                @Override
                public void onCancelled() {
                    // Cancelling calls no listener, so the stored date and its label are left as
                    // they were.
                    dialog.dismiss();
                }

            });

            dialog.setView(sublimePicker);
            dialog.show();
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Hands the phone number and message to ShareManager's action sheet. Nothing here reacts to
     * what the user then chooses.
     */
    private void notifyRegular(String message,String phone){

         ShareManager shareManager = new ShareManager();
         shareManager.showShareViaActionSheet(getSupportFragmentManager(),phone,message);

    }



    /**
     * Does nothing when no visitor was loaded. Otherwise it removes the loaded schedule by its
     * GUID, and the screen closes only when the server confirms.
     */
    View.OnClickListener onDeleteSchedule = (view) -> {
        if (visitorEdited == null) {
            return;
        }

        String scheduleGuid = visitorEdited.VisitorSchedule.VisitorScheduleGuid;

        this.RegularScheduleRemove(scheduleGuid);
    };

    /**
     * Lists the checked days in Monday-to-Sunday order. For example, Friday and Monday checked
     * gives "Mon, Fri", and no checked day shows the "never" string.
     */
    private void ScheduleRepeatText(){
        List<String> items = new ArrayList<>();
        if (this.ScheduleMonday.isChecked()) items.add("Mon");
        if (this.ScheduleTuesday.isChecked()) items.add("Tue");
        if (this.ScheduleWednesday.isChecked()) items.add("Wed");
        if (this.ScheduleThursday.isChecked()) items.add("Thu");
        if (this.ScheduleFriday.isChecked()) items.add("Fri");
        if (this.ScheduleSaturday.isChecked()) items.add("Sat");
        if (this.ScheduleSunday.isChecked()) items.add("Sun");

        if (items.size() > 0) {
            tvScheduleRepeat.setText(TextUtils.join(", ", items));
        } else {
            tvScheduleRepeat.setText(getResources().getString(R.string.never));
        }
    }

    private void setDatePicker(Calendar calendar, DatePicker datePicker) {
        // Copies only year, month and day; the Calendar's time of day is not applied to the
        // picker.
        datePicker.updateDate(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * A null view means this was called from the end-date choice dialog in saveAfterEdit. The flag
     * is reset to true first, and saveAfterEdit may then clear it. RegularUpdate runs only when
     * every check passes.
     */
    private void onEditRegularOk(View view) {
        try {
            if (view == null) Logger.d(TAG, "Save automatically pressed.");
            else Logger.d(TAG, "Save pressed.");

            this.requiresServiceCallForNotify = true;

            if (saveAfterEdit()){
                RegularUpdate(visitorEdited);
            }
        } catch (Exception e) {
            ExceptionHelper.handleException(this, e);
        }
    }

    private void onEditRegularCancel(View view) {
        Logger.d(TAG, "Cancel pressed.");
        finishWithCancel();
    }

    /**
     * This builds a new schedule from the current screen state. Comments are copied from the
     * loaded schedule because the screen has no field for editing them. The purpose and amenity
     * lists are copies of the live fields.
     */
    private VisitorSchedule getUpdatedVisitorSchedule(){
        VisitorSchedule tmpVisitorSchedule = new VisitorSchedule();

        tmpVisitorSchedule.StartDate = this.scheduleStart;
        tmpVisitorSchedule.EndDate = this.scheduleEnd;

        tmpVisitorSchedule.Monday = this.ScheduleMonday.isChecked();
        tmpVisitorSchedule.Tuesday = this.ScheduleTuesday.isChecked();
        tmpVisitorSchedule.Wednesday = this.ScheduleWednesday.isChecked();
        tmpVisitorSchedule.Thursday = this.ScheduleThursday.isChecked();
        tmpVisitorSchedule.Friday = this.ScheduleFriday.isChecked();
        tmpVisitorSchedule.Saturday = this.ScheduleSaturday.isChecked();
        tmpVisitorSchedule.Sunday = this.ScheduleSunday.isChecked();

        tmpVisitorSchedule.AfterHours = this.ScheduleAfterHours.isChecked();

        // Comments are carried over only when a loaded schedule exists; otherwise they stay unset.
        if(this.visitorEdited  != null && this.visitorEdited.VisitorSchedule != null){
            tmpVisitorSchedule.Comments = this.visitorEdited.VisitorSchedule.Comments;
        }
        tmpVisitorSchedule.Purposes = new ArrayList<>(mTempPurposes);
        tmpVisitorSchedule.Amenities = new ArrayList<>(mTempAmenities);
        // Read from the fields even while they are hidden, in which case they hold whatever text
        // loadVisitor put there.
        tmpVisitorSchedule.VehicleMake = tvVehicleMake.getText().toString();
        tmpVisitorSchedule.VehicleRegNo = tvVehicleRegNo.getText().toString();

        return tmpVisitorSchedule;
    }

    /**
     * Returns true only when every check passes; each failure shows a dialog and returns false.
     * The screen's schedule is copied into visitorEdited before any check, so even a rejected save
     * leaves the item holding the edited values.
     */
    private boolean saveAfterEdit() {
        if (visitorEdited == null) return false;

        // The comparison must come before the copy below; after it, the two schedules would always
        // compare equal.
        if(AppData.getInstance().getMobileAppRegularDetailSegue()
                && this.getUpdatedVisitorSchedule().isScheduleEqual(this.visitorEdited.VisitorSchedule)
                && !StringHelper.isNullOrEmpty(this.visitorEdited.VisitorSchedule.Comments)) {
            // If the notification is just opened and we havn't made any changes then don't require saving
            this.requiresServiceCallForNotify = false;
        }
        else {
            this.requiresServiceCallForNotify = true;
        }

        visitorEdited.VisitorSchedule = this.getUpdatedVisitorSchedule();

        Calendar now = Calendar.getInstance();
        Date today = DateHelper.setTimeToMidnight(now.getTime());

        // Ensure that the end date is not in the past
        if (visitorEdited.VisitorSchedule.EndDate.before(today)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getResources().getString(R.string.date_cannot_be_past));
            builder.setCancelable(true);
            builder.setPositiveButton(getResources().getString(R.string.ok_string), (dialog, id) -> dialog.cancel());
            
            AlertDialog alert = builder.create();
            alert.show();
            return false;
        }

        // Validate that if this is a repeating schedule that it is greater than
        // 4 days
        if (visitorEdited.isRepeating()) {
            Calendar sDate = Calendar.getInstance();
            sDate.setTime(visitorEdited.VisitorSchedule.StartDate);
            long sTime = sDate.getTimeInMillis();
            sDate.setTime(visitorEdited.VisitorSchedule.EndDate);
            long diff = (sDate.getTimeInMillis() - sTime) / 1000 / 60 / 60 / 24;

            if (diff < 4)
            {
                SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
                Calendar calendar = Calendar.getInstance();

                Date startMidnight = DateHelper.setTimeToMidnight(scheduleStart);
                calendar.setTime(startMidnight);
                calendar.add(Calendar.DATE, 7);
                Date date = calendar.getTime();
                String nextWeekText = MessageFormat.format("Next Week {0}", formatter.format(calendar.getTime()));

                calendar.setTime(startMidnight);
                calendar.add(Calendar.MONTH, 1);
                Date nextMonth = calendar.getTime();
                String nextMonthText = MessageFormat.format("Next Month {0}", formatter.format(calendar.getTime()));

                calendar.setTime(startMidnight);
                calendar.add(Calendar.YEAR, 1);
                Date nextYear = calendar.getTime();
                String nextYearText = MessageFormat.format("Next Year {0}", formatter.format(calendar.getTime()));

                AlertDialog.Builder builder = new AlertDialog.Builder(this);

                builder.setTitle(getResources().getString(R.string.end_date) + formatter.format(visitorEdited.VisitorSchedule.EndDate) +
                        getResources().getString(R.string.repeat_change_end_date));

                builder.setCancelable(true);

                // Picking an option sets the new end and runs the whole save again, so every check
                // is repeated with the new date.
                builder.setItems(new CharSequence[] { nextWeekText, nextMonthText, nextYearText }, (dialog, which) -> {
                    switch (which) {
                        case 0:
                            this.setScheduleEndDate(date);
                            this.onEditRegularOk(null);
                            break;
                        case 1:
                            this.setScheduleEndDate(nextMonth);
                            this.onEditRegularOk(null);
                            break;
                        case 2:
                            this.setScheduleEndDate(nextYear);
                            this.onEditRegularOk(null);
                            break;
                    }
                });

                builder.setNegativeButton(getResources().getString(R.string.cancel), (dialog, id) -> dialog.cancel());

                AlertDialog alert = builder.create();
                alert.show();

                return false;
            }
        }

        // A purpose is required only when purpose lookups exist; with no lookups the row is hidden
        // and this check is skipped.
        if (!StringHelper.isNullOrEmpty(mPurposes) && StringHelper.isNullOrEmpty(mTempPurposes)) {
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.Visitor_Purpose))
                    .setMessage(getResources().getString(R.string.specify_visit_purpose))
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
            return false;
        }

        if (!StringHelper.isNullOrEmpty(mAmenities) && StringHelper.isNullOrEmpty(mTempAmenities)) {
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.Visitor_Venue))
                    .setMessage(getResources().getString(R.string.specify_venue))
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
            return false;
        }

        // Focus is dropped before the text is read, and any exception from clearFocus is ignored.
        // The make is also stored on the visitor itself; the schedule copy that is posted was
        // already filled by getUpdatedVisitorSchedule.
        if(this.tvVehicleMake.getVisibility() == View.VISIBLE) {
            try {
                tvVehicleMake.clearFocus();
            } catch (Exception e) {
                // Ignore
            }
            visitorEdited.VehicleMake = this.tvVehicleMake.getText().toString();

            if (StringHelper.isNullOrEmpty(visitorEdited.VehicleMake)) {
                String vehicleMakeError = getResources().getString(R.string.please_specify_vehicle_make) + getString(R.string.Visitor_VehicleMake);

                new AlertDialog.Builder(this)
                        .setTitle(getResources().getString(R.string.validation_failed))
                        .setMessage(vehicleMakeError)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
                // The field also shows the message inline, and that mark is cleared on the next
                // save that finds a value.
                this.tvVehicleMake.setError(vehicleMakeError);
                return false;
            } else {
                // Reset the error
                this.tvVehicleMake.setError(null);
            }
        }

        if(this.tvVehicleRegNo.getVisibility() == View.VISIBLE) {
            // Checked only while visible, with the same dialog-plus-inline pattern as the make.
            visitorEdited.VehicleRegNo = this.tvVehicleRegNo.getText().toString();

            if (StringHelper.isNullOrEmpty(visitorEdited.VehicleRegNo)) {
                String vehicleMakeError = getResources().getString(R.string.please_specify_vehicle_make) + getString(R.string.Visitor_Vehicle_Hint);

                new AlertDialog.Builder(this)
                        .setTitle(getResources().getString(R.string.validation_failed))
                        .setMessage(vehicleMakeError)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
                this.tvVehicleRegNo.setError(vehicleMakeError);
                return false;
            } else {
                // Reset the error
                this.tvVehicleRegNo.setError(null);
            }
        }
        return true;
    }

    /**
     * Copies the visitor into every control. With no visitor outside detail-segue mode it only
     * hides the notify and delete buttons. A visitor with no schedule gets defaults and has those
     * buttons hidden. Saved purposes and amenities are joined with ", " into a single entry, so
     * ["A","B"] becomes ["A, B"] in the temporary list.
     */
    private void loadVisitor(VisitorArrayItem visitor) {
        visitorEdited = visitor;

        if(visitorEdited == null && !AppData.getInstance().getMobileAppRegularDetailSegue()){
            this.hideNotifyDeleteButtons();
            return;
        }

        lblEditRegularTitle.setText(visitorEdited.VisitorName);

        tvScheduleStartDate.setVisibility(View.VISIBLE);
        tvScheduleEndDate.setVisibility(View.VISIBLE);

        if(visitorEdited.VisitorSchedule == null){
            this.hideNotifyDeleteButtons();
            visitorEdited.VisitorSchedule = setupDefaultsForVisitorSchedule();
        }

        tvScheduleStartDate.setText(scheduleDateFormat.format(visitorEdited.VisitorSchedule.StartDate.getTime()));
        tvScheduleEndDate.setText(scheduleDateFormat.format(visitorEdited.VisitorSchedule.EndDate.getTime()));

        this.scheduleStart = visitorEdited.VisitorSchedule.StartDate;
        this.scheduleEnd = visitorEdited.VisitorSchedule.EndDate;

        // The inline pickers stay hidden; dates are picked through the dialog opened by tapping
        // each row.
        dtScheduleStart.setVisibility(View.GONE);
        dtScheduleEnd.setVisibility(View.GONE);

        ScheduleMonday.setChecked(visitorEdited.VisitorSchedule.Monday);
        ScheduleTuesday.setChecked(visitorEdited.VisitorSchedule.Tuesday);
        ScheduleWednesday.setChecked(visitorEdited.VisitorSchedule.Wednesday);
        ScheduleThursday.setChecked(visitorEdited.VisitorSchedule.Thursday);
        ScheduleFriday.setChecked(visitorEdited.VisitorSchedule.Friday);
        ScheduleSaturday.setChecked(visitorEdited.VisitorSchedule.Saturday);
        ScheduleSunday.setChecked(visitorEdited.VisitorSchedule.Sunday);

        ScheduleAfterHours.setChecked(visitorEdited.VisitorSchedule.AfterHours);

        // setChecked only notifies the listener when a value changes, so this explicit call is
        // needed to refresh the text when every day was already unchecked.
        ScheduleRepeatText();

        try {
            if (visitorEdited.VisitorSchedule.Purposes != null && visitorEdited.VisitorSchedule.Purposes.size() > 0) {
                setPurposes(TextUtils.join(", ", visitorEdited.VisitorSchedule.Purposes));
            }

            if (visitorEdited.VisitorSchedule.Amenities != null && visitorEdited.VisitorSchedule.Amenities.size() > 0) {
                setAmenities(TextUtils.join(", ", visitorEdited.VisitorSchedule.Amenities));
            }

            this.tvVehicleMake.setText(visitorEdited.VisitorSchedule.VehicleMake);
            this.tvVehicleRegNo.setText(visitorEdited.VisitorSchedule.VehicleRegNo);
        } catch (Exception e) {
            ExceptionHelper.handleException(this, e);
        }
    }

    /**
     * A new schedule covers today only, from midnight to just before the next midnight. It has no
     * repeat days, has after-hours access on and has empty purpose and amenity lists.
     */
    public VisitorSchedule setupDefaultsForVisitorSchedule(){
        VisitorSchedule visitorSchedule = new VisitorSchedule();

        visitorSchedule.StartDate = DateHelper.setTimeToMidnight(new Date());
        visitorSchedule.EndDate = DateHelper.setTimeToJustBeforeMidnight(new Date());

        visitorSchedule.Monday = false;
        visitorSchedule.Tuesday = false;
        visitorSchedule.Wednesday = false;
        visitorSchedule.Thursday = false;
        visitorSchedule.Friday = false;
        visitorSchedule.Saturday = false;
        visitorSchedule.Sunday = false;

        visitorSchedule.AfterHours = true;

        visitorSchedule.Amenities = new ArrayList<String>();
        visitorSchedule.Purposes = new ArrayList<String>();

        return visitorSchedule;
    }

    /**
     * In detail-segue mode with nothing changed since the last save, it shares straight away
     * without a request. Otherwise it posts the schedule and, once the request succeeds, shares
     * the message or offers to share it. requiresServiceCallForNotify must already be set by
     * saveAfterEdit.
     */
    public void RegularUpdate(VisitorArrayItem visitor) {
        try {
            if(AppData.getInstance().getMobileAppRegularDetailSegue()){
                if(this.visitorEdited.VisitorSchedule != null && !this.requiresServiceCallForNotify){
                    // Nothing changed since the last save, so notify without calling the service
                    String comments = visitor.VisitorSchedule != null && visitor.VisitorSchedule.Comments != null ? visitor.VisitorSchedule.Comments : "";
                    String phone = visitor.ContactNumber != null ? visitor.ContactNumber : "";
                    this.notifyRegular(comments, phone);
                    this.showNotifyDeleteButtons();
                    return;
                }
            }

            Map<String, Object> params = new HashMap<>();
       
            if (visitor.VisitorSchedule != null) {
                params.put("VisitorScheduleGuid", visitor.VisitorSchedule.VisitorScheduleGuid);
                // Repeat is true when any weekday is set. The non-short-circuit | gives the same
                // result as || here, since every operand is a plain field read.
                params.put("Repeat", visitor.VisitorSchedule.Monday
                    | visitor.VisitorSchedule.Tuesday | visitor.VisitorSchedule.Wednesday 
                        | visitor.VisitorSchedule.Thursday 
                        | visitor.VisitorSchedule.Friday | visitor.VisitorSchedule.Saturday
                        | visitor.VisitorSchedule.Sunday);
                params.put("AfterHours", visitor.VisitorSchedule.AfterHours);
                params.put("Monday", visitor.VisitorSchedule.Monday);
                params.put("Tuesday", visitor.VisitorSchedule.Tuesday);
                params.put("Wednesday", visitor.VisitorSchedule.Wednesday);
                params.put("Thursday", visitor.VisitorSchedule.Thursday);
                params.put("Friday", visitor.VisitorSchedule.Friday);
                params.put("Saturday", visitor.VisitorSchedule.Saturday);
                params.put("Sunday", visitor.VisitorSchedule.Sunday);
                params.put("StartDate", visitor.VisitorSchedule.StartDate);
                params.put("EndDate", visitor.VisitorSchedule.EndDate);
                // The lists are joined with a bare comma, so an entry loaded as "A, B" is sent
                // unchanged.
                params.put("PurposeOfVisit", TextUtils.join(",", visitor.VisitorSchedule.Purposes));
                params.put("Amenities", TextUtils.join(",", visitor.VisitorSchedule.Amenities));
                params.put("VehicleMake", visitor.VisitorSchedule.VehicleMake);
                params.put("VehicleRegNo", visitor.VisitorSchedule.VehicleRegNo);
            }

            Log.d(TAG, "Repeat: " + params.get("Repeat"));
            Log.d(TAG, "AfterHours: " + params.get("AfterHours"));
            Log.d(TAG, "Monday: " + visitor.VisitorSchedule.Monday);

            final String comments = visitor.VisitorSchedule != null && visitor.VisitorSchedule.Comments != null ? visitor.VisitorSchedule.Comments : "";
            final String phone = visitor.ContactNumber != null ? visitor.ContactNumber : "";

            // Member number and person identifier go into the query string, and the schedule goes
            // in the POST body.
            String url = MessageFormat.format(
                "{0}Contacts/PreBookFavorite?ContactNumber={1}&PersonIdentifier={2}",
                AppData.getInstance().getBaseUrl(),
                AppData.getInstance().getMemberNumber(),
                visitor.PersonIdentifier);

            this.showLoading();
            HttpClientHelper.POST(url, params, (HttpResponseResult result) -> {
                try {
                    this.hideLoading();

                    // The message defaults to the schedule's comments and is replaced by the
                    // response's "Content" when present. Detail-segue mode shares at once.
                    // Otherwise a non-empty message triggers a yes/no prompt: yes shares and no
                    // closes with RESULT_OK. An empty message shows nothing and leaves the screen
                    // open.
                    if (result != null && result.Error == null) {
                        String message = comments;
                        if(result.JSONObjectResult != null && result.JSONObjectResult.has("Content")) {
                            message = result.JSONObjectResult.getString("Content");
                        }

                        if(AppData.getInstance().getMobileAppRegularDetailSegue()){
                            this.notifyRegular(message, phone);
                            this.showNotifyDeleteButtons();
                        } else {
                            if (!TextUtils.isEmpty(message)) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(this);

                                final String shareMessage = message;
                                builder.setTitle(getString(R.string.notify_regular));
                                builder.setMessage(getString(R.string.notify_regular_by_sms));
                                builder.setPositiveButton(getString(R.string.yes), (dialog, id) -> {
                                    notifyRegular(shareMessage, phone);
                                });

                                builder.setNegativeButton(getString(R.string.no), (dialog, id) -> {
                                    finishWithSuccess();
                                });

                                builder.show();

                                this.showNotifyDeleteButtons();
                            }
                        }
                    } else if (result != null && result.Error != null) {
                        // A response carrying an error goes to ExceptionHelper, and a null
                        // response gets a generic save-error dialog.
                        ExceptionHelper.handleException(this, result.Error);
                    } else {
                        DialogHelper.showAlertDialog(this, getString(R.string.error), getString(R.string.error_while_saving));
                    }
                } catch (Exception e) {
                    ExceptionHelper.handleException(this, e);
                }
            });
        } catch (Exception e) {
            ExceptionHelper.handleException(this, e);
        }
    }

    /**
     * Sends a GET to remove the schedule. The boolean is always false, because it is returned
     * before the request completes; the outcome is handled only in the callback.
     */
    public boolean RegularScheduleRemove(String VisitorScheduleGuid) {
        try {
            String url = MessageFormat.format(
                    "{0}Contacts/RemoveSchedule?ContactNumber={1}&VisitorScheduleGuid={2}",
                    AppData.getInstance().getBaseUrl(),
                    AppData.getInstance().getMemberNumber(),
                    VisitorScheduleGuid);

            this.showLoading();
            HttpClientHelper.GET(url, (HttpResponseResult result) -> {
                try {
                    this.hideLoading();

                    String errorMessage = getString(R.string.error_while_saving);
                    if(result != null && result.Error == null) {
                        // A missing JSON body or ReturnCode gives -1, which takes the failure
                        // branch unless -1 equals APIHelper.RETURN_CODE_SUCCESS. The server's
                        // "Message" is shown when present, otherwise the generic save error.
                        int returnCode = result.JSONObjectResult != null ? result.JSONObjectResult.optInt("ReturnCode", -1) : -1;

                        if (returnCode == APIHelper.RETURN_CODE_SUCCESS) {
                            // If status is success then close the page
                            finishWithSuccess();
                            // finish has already been requested, so hiding the buttons only
                            // changes views on a screen that is closing.
                            this.hideNotifyDeleteButtons();
                        } else {
                            if(result.JSONObjectResult != null) {
                                errorMessage = result.JSONObjectResult.optString("Message", errorMessage);
                            }
                            DialogHelper.showAlertDialog(this, getString(R.string.error), errorMessage);
                        }
                    } else if(result == null){
                        errorMessage = getString(R.string.error_while_saving);
                        DialogHelper.showAlertDialog(this, getString(R.string.error), errorMessage);
                    } else if (result != null && result.Error != null){
                        ExceptionHelper.handleException(this, result.Error);
                    }
                } catch (Exception e) {
                    ExceptionHelper.handleException(this, e);
                }
            });
        } catch (Exception e) {
            ExceptionHelper.handleException(this, e);
        }

        return false;
    }

    protected void showLoading(){
        loading.setVisibility(View.VISIBLE);
    }

    protected void hideLoading(){
        // Besides hiding the overlay, it clears the OpenItemData background flag after each
        // request, as onCreate also does.
        OpenItemData.getInstance().setIsInBackground(false);
        loading.setVisibility(View.GONE);
    }
}
