/*
 * Backs a screen that edits one regular visitor's schedule. Construction starts a lookup of the
 * visitor, and bind() supplies a detached Realm copy that every setter then edits in place: day
 * flags, per-day time codes, dates, contact number and facial capture. save() turns the schedule
 * into a field map, swaps day time names for lookup codes, sends it through the visitors
 * repository, refreshes, and reports on onSave. remove() deletes the schedule through the schedule
 * repository and reports on onScheduleRemoved. A hash taken at bind and after each successful
 * save, together with mModified, drives isModified; onCleared drops both repositories, so later
 * calls that reach them throw.
 */
package com.galvanix.accesscontrol.modules.regulars.viewmodel;

import android.net.Uri;
import android.util.Log;

import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.regulars.data.RegularVisitorScheduleRepository;
import com.galvanix.accesscontrol.modules.regulars.data.RegularVisitorsRepository;
import com.galvanix.accesscontrol.modules.regulars.data.interfaces.IRegularVisitorRepository;
import com.galvanix.accesscontrol.modules.regulars.data.interfaces.IRegularVisitorScheduleRepository;
import com.galvanix.accesscontrol.modules.regulars.data.model.DateVerificationResult;
import com.galvanix.accesscontrol.modules.regulars.data.model.RegularVisitorSearchResult;
import com.galvanix.accesscontrol.modules.regulars.data.model.RemoveScheduleResult;
import com.galvanix.accesscontrol.modules.regulars.data.model.UpdateRegularResult;
import com.galvanix.accesscontrol.utils.Event;
import com.galvanix.accesscontrol.utils.ImageHelper;
import com.galvanix.accesscontrol.utils.PhoneNumberUtil;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.models.RegularVisitorContract;
import com.galvanix.openitemsdk.models.RegularVisitorScheduleContract;
import com.galvanix.openitemsdk.repositories.LookupItemRepository;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.openitemcore.lib.utils.RealmHelper;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

@SuppressWarnings("SameParameterValue")
public class VisitorScheduleViewModel extends ViewModel {
    /**
     * Log tag for the lookup and formatting failures caught below.
     */
    private final static String TAG = "VisitorScheduleVM";

    /**
     * Selects one weekday for the per-day setters and for getAdvancedIntervalAsString.
     */
    public enum Day {
        MON, TUE, WED, THUR, FRI, SAT, SUN
    }

    /**
     * Preset day patterns for the two bulk setters; DISABLE makes both of them leave the schedule
     * unchanged.
     */
    public enum Interval {
        ALL_ACTIVE, WEEKEND, WEEKDAYS, NONE, DISABLE
    }

    /**
     * Visibility state returned by the two shouldShow methods: SHOW when the range is at least
     * seven days, DISABLE when it is shorter, HIDE when that editor does not apply.
     */
    public enum TimeSchedule {
        SHOW, HIDE, DISABLE
    }

    /**
     * Detached copy made in bind(). Edits here are not written to Realm directly and reach the
     * server only through save(). Many methods below dereference it without a null check, so
     * bind() must run before them.
     */
    private RegularVisitorContract mVisitor;

    /**
     * Pending flag from the advanced-schedule toggle; it is copied onto the schedule only inside
     * save().
     */
    private boolean isAdvancedSchedule;
    /**
     * Pending biometric flag, likewise copied onto the schedule only in save().
     */
    private boolean isBiometric;

    /**
     * Identifier of a newly captured face photo, set by setFacialBiometrics. When non-empty,
     * save() base64-encodes it and sends it with a fresh photo GUID.
     */
    public String mFacialPhotoImagePath;
    /**
     * When true, validateBiometricSchedule and hasCapturedBiometrics succeed without any captured
     * photo.
     */
    public boolean mBiometricOverride;

    /**
     * False only while save() is building or sending an update; each success, error and
     * synchronous failure path resets it to true.
     */
    public boolean isDoneProcessing = true;

    /**
     * Marks edits that the visitor hash does not cover, such as a new face photo or the biometric
     * override; cleared after a successful save.
     */
    public boolean mModified;

    /**
     * Current lookup subscription, kept so a repeated search() cancels the earlier one before
     * starting.
     */
    private Disposable search;

    /**
     * Baseline visitor hash from bind() or the last successful save; isModified compares the live
     * hash against it.
     */
    private String hash;

    /**
     * Holds the remove and save subscriptions so onCleared can cancel any that are still running.
     */
    private CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * Lookup result from search(): the found visitor, or a result carrying the throwable when the
     * lookup fails.
     */
    public MutableLiveData<RegularVisitorSearchResult> onSearch = new MutableLiveData<>();
    public MutableLiveData<Boolean> onEnableAdvancedSchedule = new MutableLiveData<>();
    public MutableLiveData<Boolean> onEnableBiometricSchedule = new MutableLiveData<>();

    /**
     * Carries the accepted photo identifier each time setFacialBiometrics takes a capture.
     */
    public MutableLiveData<Event<String>> onFacialBiometricsCaptured = new MutableLiveData<>();

    public MutableLiveData<Event<RemoveScheduleResult>> onScheduleRemoved = new MutableLiveData<>();

    public MutableLiveData<Event<UpdateRegularResult>> onSave = new MutableLiveData<>();

    /**
     * Posted only when both dates are set, so observers always receive a complete range.
     */
    public MutableLiveData<Event<Pair<Date,Date>>> onDateRangeChange = new MutableLiveData<>();

    /**
     * Lookup group name used to translate day time names to codes in save() and codes back to
     * names in getAdvancedIntervalAsString.
     */
    public static final String c_15MinuteDailyIntervals = "15MinuteDailyIntervals";

    /**
     * Prefix of the over-length error; verifyScheduleDateRange appends ": " and the configured
     * maximum day count.
     */
    public static final String MAXIMUM_SCHEDULE_TIME_MESSAGE = "Schedules can be booked for a maximum of";

    private IRegularVisitorScheduleRepository mScheduleRepository = new RegularVisitorScheduleRepository();
    private IRegularVisitorRepository mRegularsRepository = new RegularVisitorsRepository();

    /**
     * Starts the visitor lookup at once; onSearch receives the result, and the view is expected to
     * pass the found visitor to bind().
     */
    public VisitorScheduleViewModel(String visitorScheduleGUID) {
        init(visitorScheduleGUID);
    }

    private void init(String visitorGUID) {
        search(visitorGUID);
    }

    /**
     * Works on a Realm-detached copy so edits stay off the database until save(). The hash is
     * taken after copying, so it records the unedited state that isModified compares against.
     */
    public void bind(RegularVisitorContract visitor){
        mVisitor = RealmHelper.copyFromRealm(visitor);

        hash = mVisitor.getHash();
    }

    /**
     * Refreshes the visitor store, then searches it by GUID. A refresh failure is swallowed by
     * onErrorComplete, so the local search still runs on whatever data is already held. Only a
     * failure in searchByGUID posts an error result.
     */
    public void search(String guid) {
        // Cancels a lookup still in flight so an older result cannot be posted after a newer
        // request.
        if (search != null && !search.isDisposed()) {
            search.dispose();
            search = null;
        }

        RegularVisitorSearchResult result = new RegularVisitorSearchResult(guid);

        search = mRegularsRepository.refresh(true)
                .subscribeOn(Schedulers.io())
                .doOnError(result::setException)
                .onErrorComplete()
                .andThen(mRegularsRepository.searchByGUID(guid)
                    .subscribeOn(AndroidSchedulers.mainThread())
                )
                .subscribe(
                    onSearch::postValue,
                    throwable -> onSearch.postValue(new RegularVisitorSearchResult(throwable))
                );
    }

    /**
     * Records the toggle and echoes it to observers only when a schedule is bound; without one the
     * call is ignored. The schedule itself is not touched until save().
     */
    public void isAdvancedSchedule(boolean value) {
        if (mVisitor != null && mVisitor.realmGet$VisitorSchedule() != null) {
            isAdvancedSchedule = value;
            onEnableAdvancedSchedule.postValue(value);
        }
    }

    /**
     * Same guard as enableBiometric, to which it delegates; kept as a separate entry point for the
     * toggle.
     */
    public void isBiometricSchedule(boolean value) {
        if (mVisitor != null && mVisitor.realmGet$VisitorSchedule() != null) {
            enableBiometric(value);
        }
    }

    /**
     * Reads the flag stored on the schedule, not the pending field set by the toggle, so it
     * reflects the toggle only after save() has copied it across. Throws when no visitor is bound.
     */
    public boolean isAdvancedSchedule() {
        return mVisitor.realmGet$VisitorSchedule().realmGet$isAdvancedSchedule();
    }

    /**
     * Any failure, such as an unbound visitor or a missing schedule, is recorded and turned into
     * null.
     */
    public Date getEndDate() {
        try {
            return mVisitor.realmGet$VisitorSchedule().realmGet$EndDate();
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);

            return null;
        }
    }

    public Date getStartDate() {
        try {
            return mVisitor.realmGet$VisitorSchedule().realmGet$StartDate();
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);

            return null;
        }
    }

    /**
     * Checks a candidate range before it is applied; an error-free result means the range is
     * acceptable. The rules are checked in order and only the first failure is reported.
     */
    public DateVerificationResult verifyScheduleDateRange(Date startDate, Date endDate){
        long scheduleDateRange = DateHelper.getDaysInDateRange(startDate, endDate);

        // A repeating schedule needs at least seven days in range. For example, with Repeat set
        // and a range DateHelper counts as 5 days, this check fails. When Repeat is off, short
        // ranges pass this rule.
        if (mVisitor.realmGet$VisitorSchedule().realmGet$Repeat() && scheduleDateRange < 7L) {
            return new DateVerificationResult(
                    new Exception("Invalid active days given date range. Please book for at least a week if using active days")
            );
        }


        // Upper bound from configuration. If the maximum is 90 and the range is 120 days, the
        // message ends with ": 90".
        if (scheduleDateRange > AppData.getInstance().getMobileAppRegularsMaxDurationDays()) {
            return new DateVerificationResult(
                    new Exception(MAXIMUM_SCHEDULE_TIME_MESSAGE + ": " + AppData.getInstance().getMobileAppRegularsMaxDurationDays())
            );
        }

        return new DateVerificationResult();
    }

    /**
     * Stores the end date, then announces the range only if a start date already exists. The guard
     * makes the call a no-op when no schedule is bound.
     */
    public void setEndDate(Date date) {
        try {
            if (mVisitor != null && mVisitor.realmGet$VisitorSchedule() != null) {
                mVisitor.realmGet$VisitorSchedule().realmSet$EndDate(date);

                setOnDateRangeChange(
                        mVisitor.realmGet$VisitorSchedule().realmGet$StartDate(),
                        date
                );
            }
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Mirror of setEndDate: stores the start date and announces the range once both dates exist.
     */
    public void setStartDate(Date date) {
        try {
            if (mVisitor != null && mVisitor.realmGet$VisitorSchedule() != null) {
                mVisitor.realmGet$VisitorSchedule().realmSet$StartDate(date);

                setOnDateRangeChange(
                    date,
                    mVisitor.realmGet$VisitorSchedule().realmGet$EndDate()
                );
            }
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Skips the post while either end is null, so a half-set range never reaches observers.
     */
    private void setOnDateRangeChange(Date startDate, Date endDate) {
        if (startDate != null && endDate != null){
            onDateRangeChange.postValue(new Event<>(new Pair<>(startDate, endDate)));
        }
    }

    /**
     * Written straight onto the schedule, unlike the advanced and biometric flags, which wait for
     * save().
     */
    public void enableAfterHours(boolean value) {
        if (mVisitor != null && mVisitor.realmGet$VisitorSchedule() != null) {
            mVisitor.realmGet$VisitorSchedule().realmSet$AfterHours(value);
        }
    }

    /**
     * Stores the pending flag and echoes it to observers; ignored while no schedule is bound.
     */
    public void enableBiometric(boolean value) {
        if (mVisitor != null && mVisitor.realmGet$VisitorSchedule() != null) {
            isBiometric = value;
            onEnableBiometricSchedule.postValue(value);
        }
    }

    /**
     * False while nothing is bound, so callers need no separate null check.
     */
    public boolean isBiometricSchedule() {
        if(mVisitor != null && mVisitor.realmGet$VisitorSchedule() != null){
            return isBiometric;
        }
        return false;
    }

    /**
     * Requires all three facial and biometric settings from AppData to be on and a photo to be
     * available. The override short-circuits everything, for example returning true with no photo
     * at all.
     */
    public boolean validateBiometricSchedule() {
        return (AppData.getInstance().getMobileAppFacialEnrol() &&
                AppData.getInstance().getMobileAppFacialSelfEnrol() &&
                AppData.getInstance().hasBiometricVisitorSchedules() &&
                hasCapturedBiometrics())
                || mBiometricOverride;
    }

    /**
     * A new capture or either stored template GUID counts as captured. Failing all three, the
     * override decides. Throws if no visitor is bound.
     */
    public boolean hasCapturedBiometrics() {
        if(!StringHelper.isNullOrEmpty(mFacialPhotoImagePath) ||
            !StringHelper.isNullOrEmpty(mVisitor.realmGet$FacialTemplatePhotoGuid()) ||
            !StringHelper.isNullOrEmpty(mVisitor.realmGet$NPRFacialTemplatePhotoGuid())
        ) {
            return true;
        }

        return mBiometricOverride;
    }

    /**
     * Normalises a number against a dialling prefix before validation. For example, with prefix
     * "27": "0821234567" becomes "27821234567", "27821234567" is kept, and "821234567" becomes
     * "27821234567". An empty or null number is passed on unchanged, which clears the stored
     * number.
     */
    public boolean setVisitorNumber(String prefix, String number) {
        if (StringHelper.isNullOrEmpty(number)) {
            return setVisitorNumber(number);
        } else if (!StringHelper.isNullOrEmpty(number) &&
                number.startsWith("0")) {
            number = prefix + number.substring(1);
            return setVisitorNumber(number);
        } else if (!StringHelper.isNullOrEmpty(number) &&
                number.length() >= prefix.length() &&
                number.startsWith(prefix)) {
            return setVisitorNumber(number);
        } else {
            return setVisitorNumber(prefix + number);
        }
    }

    /**
     * Returns false when no visitor is bound or when the number fails validation; in those cases
     * the stored number is unchanged. Spaces are removed before validation, so "27 82 123 4567" is
     * checked and stored as "27821234567". An empty or null number is stored as given and counts
     * as success.
     */
    public boolean setVisitorNumber(String number) {
        if (mVisitor != null) {
            if (!StringHelper.isNullOrEmpty(number)) {
                number = number.replaceAll(" ", "");

                if (mVisitor != null && PhoneNumberUtil.validatePhoneNumber(number)) {
                    mVisitor.realmSet$ContactNumber(number);
                } else {
                    return false;
                }
            } else {
                mVisitor.realmSet$ContactNumber(number);
            }

            return true;
        }

        return false;
    }

    /**
     * Opens a Realm only for the lookup and closes it on exit. Any failure is logged and recorded,
     * and an empty array comes back.
     */
    public String[] getAmenities() {
        String[] amenityTypes = new String[0];

        try (Realm defaultInstance = Realm.getDefaultInstance()) {
            amenityTypes = LookupItemRepository.LookUpAmenities(defaultInstance);
        } catch (Exception e) {
            Log.e(TAG, "[getAmenities](onException):" + e);

            Crashlytics.getInstance().recordException(e);
        }

        return amenityTypes;
    }

    /**
     * Same pattern as getAmenities, for the vehicle make list.
     */
    public String[] getVehicleMake() {
        String[] vehicleMakes = new String[0];

        try (Realm defaultInstance = Realm.getDefaultInstance()) {
            vehicleMakes = LookupItemRepository.LookUpVehicleMake(defaultInstance);
        } catch (Exception e) {
            Log.e(TAG, "[getVehicleMake](onException):" + e);

            Crashlytics.getInstance().recordException(e);
        }

        return vehicleMakes;

    }

    /**
     * Same pattern, for the advanced schedule time lookup list.
     */
    public String[] getAdvancedScheduleIntervals() {
        String[] intervals = new String[0];

        try (Realm defaultInstance = Realm.getDefaultInstance()) {
            intervals = LookupItemRepository.LookUpAdvancedScheduleTime(defaultInstance);
        } catch (Exception e) {
            Log.e(TAG, "[getAdvancedScheduleIntervals](onException):" + e);

            Crashlytics.getInstance().recordException(e);
        }

        return intervals;
    }

    /**
     * Stores the value as given, with no check against the lookup list; ignored when nothing is
     * bound.
     */
    public void setVehicleMake(String vehicleMake) {
        if (mVisitor != null)
            mVisitor.realmSet$VehicleMake(vehicleMake);
    }

    public void setAmenity(String amenity) {
    }

    /**
     * True when any day holds a time code that is neither "-1,-1" nor "Disabled", compared
     * case-insensitively. A null code also counts as active, because equalsIgnoreCase(null)
     * returns false. Throws if no visitor or schedule is bound.
     */
    public boolean isAdvancedRepeated() {
        return (!"-1,-1".equalsIgnoreCase(mVisitor.realmGet$VisitorSchedule().realmGet$MondayTimeCode()) && !"Disabled".equalsIgnoreCase(mVisitor.realmGet$VisitorSchedule().realmGet$MondayTimeCode())) ||
                (!"-1,-1".equalsIgnoreCase(mVisitor.realmGet$VisitorSchedule().realmGet$TuesdayTimeCode()) && !"Disabled".equalsIgnoreCase(mVisitor.realmGet$VisitorSchedule().realmGet$TuesdayTimeCode())) ||
                (!"-1,-1".equalsIgnoreCase(mVisitor.realmGet$VisitorSchedule().realmGet$WednesdayTimeCode()) && !"Disabled".equalsIgnoreCase(mVisitor.realmGet$VisitorSchedule().realmGet$WednesdayTimeCode())) ||
                (!"-1,-1".equalsIgnoreCase(mVisitor.realmGet$VisitorSchedule().realmGet$ThursdayTimeCode()) && !"Disabled".equalsIgnoreCase(mVisitor.realmGet$VisitorSchedule().realmGet$ThursdayTimeCode())) ||
                (!"-1,-1".equalsIgnoreCase(mVisitor.realmGet$VisitorSchedule().realmGet$FridayTimeCode()) && !"Disabled".equalsIgnoreCase(mVisitor.realmGet$VisitorSchedule().realmGet$FridayTimeCode())) ||
                (!"-1,-1".equalsIgnoreCase(mVisitor.realmGet$VisitorSchedule().realmGet$SaturdayTimeCode()) && !"Disabled".equalsIgnoreCase(mVisitor.realmGet$VisitorSchedule().realmGet$SaturdayTimeCode())) ||
                (!"-1,-1".equalsIgnoreCase(mVisitor.realmGet$VisitorSchedule().realmGet$SundayTimeCode()) && !"Disabled".equalsIgnoreCase(mVisitor.realmGet$VisitorSchedule().realmGet$SundayTimeCode()));
    }

    /**
     * True when at least one of the seven day flags is set; throws if no visitor or schedule is
     * bound.
     */
    public boolean isRepeated() {
        return mVisitor.realmGet$VisitorSchedule().realmGet$Monday() ||
                mVisitor.realmGet$VisitorSchedule().realmGet$Tuesday() ||
                mVisitor.realmGet$VisitorSchedule().realmGet$Wednesday() ||
                mVisitor.realmGet$VisitorSchedule().realmGet$Thursday() ||
                mVisitor.realmGet$VisitorSchedule().realmGet$Friday() ||
                mVisitor.realmGet$VisitorSchedule().realmGet$Saturday() ||
                mVisitor.realmGet$VisitorSchedule().realmGet$Sunday();
    }

    /**
     * Overwrites all seven day flags from a preset; DISABLE leaves them as they are. Repeat is not
     * recomputed here; only the per-day overload below does that.
     */
    public void setValidOnDay(Interval interval) {
        if (mVisitor != null && mVisitor.realmGet$VisitorSchedule() != null) {
            switch (interval) {
                case ALL_ACTIVE:
                    mVisitor.realmGet$VisitorSchedule().realmSet$Monday(true);
                    mVisitor.realmGet$VisitorSchedule().realmSet$Tuesday(true);
                    mVisitor.realmGet$VisitorSchedule().realmSet$Wednesday(true);
                    mVisitor.realmGet$VisitorSchedule().realmSet$Thursday(true);
                    mVisitor.realmGet$VisitorSchedule().realmSet$Friday(true);
                    mVisitor.realmGet$VisitorSchedule().realmSet$Saturday(true);
                    mVisitor.realmGet$VisitorSchedule().realmSet$Sunday(true);

                    break;
                case WEEKDAYS:
                    mVisitor.realmGet$VisitorSchedule().realmSet$Monday(true);
                    mVisitor.realmGet$VisitorSchedule().realmSet$Tuesday(true);
                    mVisitor.realmGet$VisitorSchedule().realmSet$Wednesday(true);
                    mVisitor.realmGet$VisitorSchedule().realmSet$Thursday(true);
                    mVisitor.realmGet$VisitorSchedule().realmSet$Friday(true);
                    mVisitor.realmGet$VisitorSchedule().realmSet$Saturday(false);
                    mVisitor.realmGet$VisitorSchedule().realmSet$Sunday(false);

                    break;
                case WEEKEND:
                    mVisitor.realmGet$VisitorSchedule().realmSet$Monday(false);
                    mVisitor.realmGet$VisitorSchedule().realmSet$Tuesday(false);
                    mVisitor.realmGet$VisitorSchedule().realmSet$Wednesday(false);
                    mVisitor.realmGet$VisitorSchedule().realmSet$Thursday(false);
                    mVisitor.realmGet$VisitorSchedule().realmSet$Friday(false);
                    mVisitor.realmGet$VisitorSchedule().realmSet$Saturday(true);
                    mVisitor.realmGet$VisitorSchedule().realmSet$Sunday(true);

                    break;
                case NONE:
                    mVisitor.realmGet$VisitorSchedule().realmSet$Monday(false);
                    mVisitor.realmGet$VisitorSchedule().realmSet$Tuesday(false);
                    mVisitor.realmGet$VisitorSchedule().realmSet$Wednesday(false);
                    mVisitor.realmGet$VisitorSchedule().realmSet$Thursday(false);
                    mVisitor.realmGet$VisitorSchedule().realmSet$Friday(false);
                    mVisitor.realmGet$VisitorSchedule().realmSet$Saturday(false);
                    mVisitor.realmGet$VisitorSchedule().realmSet$Sunday(false);

                    break;
                case DISABLE:
                    break;
            }
        }
    }

    /**
     * Sets one day, then recomputes Repeat as the OR of all seven flags. For example, clearing the
     * last active day turns Repeat off, which in turn drops the seven-day minimum in
     * verifyScheduleDateRange.
     */
    public void setValidOnDay(Day day, boolean value) {
        if (mVisitor != null && mVisitor.realmGet$VisitorSchedule() != null) {
            switch (day) {
                case MON:
                    mVisitor.realmGet$VisitorSchedule().realmSet$Monday(value);
                    break;
                case TUE:
                    mVisitor.realmGet$VisitorSchedule().realmSet$Tuesday(value);
                    break;
                case WED:
                    mVisitor.realmGet$VisitorSchedule().realmSet$Wednesday(value);
                    break;
                case THUR:
                    mVisitor.realmGet$VisitorSchedule().realmSet$Thursday(value);
                    break;
                case FRI:
                    mVisitor.realmGet$VisitorSchedule().realmSet$Friday(value);
                    break;
                case SAT:
                    mVisitor.realmGet$VisitorSchedule().realmSet$Saturday(value);
                    break;
                case SUN:
                    mVisitor.realmGet$VisitorSchedule().realmSet$Sunday(value);
                    break;
            }

            mVisitor.realmGet$VisitorSchedule().realmSet$Repeat(
                    mVisitor.realmGet$VisitorSchedule().realmGet$Monday() ||
                            mVisitor.realmGet$VisitorSchedule().realmGet$Tuesday() ||
                            mVisitor.realmGet$VisitorSchedule().realmGet$Wednesday() ||
                            mVisitor.realmGet$VisitorSchedule().realmGet$Thursday() ||
                            mVisitor.realmGet$VisitorSchedule().realmGet$Friday() ||
                            mVisitor.realmGet$VisitorSchedule().realmGet$Saturday() ||
                            mVisitor.realmGet$VisitorSchedule().realmGet$Sunday()
            );
        }
    }

    /**
     * Writes the lookup names "All Day" or "Disabled" into each day's time field; save() turns
     * those names into codes. Unlike the day-flag setters there is no null guard, so a bound
     * schedule is required. DISABLE leaves every field unchanged.
     */
    public void setAdvancedTimeInterval(VisitorScheduleViewModel.Interval interval) {
        switch (interval) {
            case ALL_ACTIVE:
                mVisitor.realmGet$VisitorSchedule().realmSet$MondayTimeCode("All Day");
                mVisitor.realmGet$VisitorSchedule().realmSet$TuesdayTimeCode("All Day");
                mVisitor.realmGet$VisitorSchedule().realmSet$WednesdayTimeCode("All Day");
                mVisitor.realmGet$VisitorSchedule().realmSet$ThursdayTimeCode("All Day");
                mVisitor.realmGet$VisitorSchedule().realmSet$FridayTimeCode("All Day");
                mVisitor.realmGet$VisitorSchedule().realmSet$SaturdayTimeCode("All Day");
                mVisitor.realmGet$VisitorSchedule().realmSet$SundayTimeCode("All Day");

                break;
            case WEEKDAYS:
                mVisitor.realmGet$VisitorSchedule().realmSet$MondayTimeCode("All Day");
                mVisitor.realmGet$VisitorSchedule().realmSet$TuesdayTimeCode("All Day");
                mVisitor.realmGet$VisitorSchedule().realmSet$WednesdayTimeCode("All Day");
                mVisitor.realmGet$VisitorSchedule().realmSet$ThursdayTimeCode("All Day");
                mVisitor.realmGet$VisitorSchedule().realmSet$FridayTimeCode("All Day");
                mVisitor.realmGet$VisitorSchedule().realmSet$SaturdayTimeCode("Disabled");
                mVisitor.realmGet$VisitorSchedule().realmSet$SundayTimeCode("Disabled");

                break;
            case WEEKEND:
                mVisitor.realmGet$VisitorSchedule().realmSet$MondayTimeCode("Disabled");
                mVisitor.realmGet$VisitorSchedule().realmSet$TuesdayTimeCode("Disabled");
                mVisitor.realmGet$VisitorSchedule().realmSet$WednesdayTimeCode("Disabled");
                mVisitor.realmGet$VisitorSchedule().realmSet$ThursdayTimeCode("Disabled");
                mVisitor.realmGet$VisitorSchedule().realmSet$FridayTimeCode("Disabled");
                mVisitor.realmGet$VisitorSchedule().realmSet$SaturdayTimeCode("All Day");
                mVisitor.realmGet$VisitorSchedule().realmSet$SundayTimeCode("All Day");

                break;
            case NONE:
                mVisitor.realmGet$VisitorSchedule().realmSet$MondayTimeCode("Disabled");
                mVisitor.realmGet$VisitorSchedule().realmSet$TuesdayTimeCode("Disabled");
                mVisitor.realmGet$VisitorSchedule().realmSet$WednesdayTimeCode("Disabled");
                mVisitor.realmGet$VisitorSchedule().realmSet$ThursdayTimeCode("Disabled");
                mVisitor.realmGet$VisitorSchedule().realmSet$FridayTimeCode("Disabled");
                mVisitor.realmGet$VisitorSchedule().realmSet$SaturdayTimeCode("Disabled");
                mVisitor.realmGet$VisitorSchedule().realmSet$SundayTimeCode("Disabled");

                break;
            case DISABLE:
            default:
                break;
        }
    }

    /**
     * Stores the string for one day exactly as given, with no validation; save() later looks it up
     * by name in the interval group.
     */
    public void setAdvancedTimeInterval(Day day, String timeCode) {
        switch (day) {
            case MON:
                mVisitor.realmGet$VisitorSchedule().realmSet$MondayTimeCode(timeCode);
                break;
            case TUE:
                mVisitor.realmGet$VisitorSchedule().realmSet$TuesdayTimeCode(timeCode);
                break;
            case WED:
                mVisitor.realmGet$VisitorSchedule().realmSet$WednesdayTimeCode(timeCode);
                break;
            case THUR:
                mVisitor.realmGet$VisitorSchedule().realmSet$ThursdayTimeCode(timeCode);
                break;
            case FRI:
                mVisitor.realmGet$VisitorSchedule().realmSet$FridayTimeCode(timeCode);
                break;
            case SAT:
                mVisitor.realmGet$VisitorSchedule().realmSet$SaturdayTimeCode(timeCode);
                break;
            case SUN:
                mVisitor.realmGet$VisitorSchedule().realmSet$SundayTimeCode(timeCode);
                break;
        }
    }

    /**
     * Accepts a capture in one of two ways. If a URI with a path is given, the file at that path
     * must exist, otherwise nothing changes and no event fires, even when an identifier is
     * supplied. With no usable URI, a non-empty identifier alone is accepted. The stored value is
     * the identifier, not the URI path.
     */
    public void setFacialBiometrics(String uniqueIdentifier, Uri uri) {
        boolean signal = false;

        if (uri != null && !StringHelper.isNullOrEmpty(uri.getPath())) {
            File testFile = new File(uri.getPath());

            if(testFile.exists()){
                mFacialPhotoImagePath = uniqueIdentifier;

                signal = true;
            }
        } else if (!StringHelper.isNullOrEmpty(uniqueIdentifier)) {
            mFacialPhotoImagePath = uniqueIdentifier;

            signal = true;
        }

        // The capture is kept outside the visitor object, so the hash cannot see it; mModified is
        // set so isModified still reports the change.
        if(signal){
            onFacialBiometricsCaptured.postValue(new Event<>(uniqueIdentifier));

            mModified = true;
        }
    }

    /**
     * Formats with DateHelper's ISO date-only formatter. Any exception from formatting is logged
     * and recorded, and the result is "".
     */
    public String getDateAsString(Date value) {
        try {
            return DateHelper.getISODateOnlyFormatter().format(value);
        } catch (Exception e) {
            Log.e(TAG, "[getDateAsString](onException): " + e);

            Crashlytics.getInstance().recordException(e);
        }

        return "";
    }

    /**
     * The GUID is read before the call so an error result can still name the schedule. Each
     * outcome is posted 500 ms after completion. Throws at once if no visitor or schedule is
     * bound.
     */
    public void remove() {
        final String visitorScheduleGuid =
                mVisitor.realmGet$VisitorSchedule().realmGet$VisitorScheduleGuid();

        mDisposables.add(
                mScheduleRepository.remove(visitorScheduleGuid)
                    .delay(500, TimeUnit.MILLISECONDS)
                    .subscribe(result -> {
                            onScheduleRemoved.postValue(new Event<>(result));
                    }, error -> {
                        onScheduleRemoved.postValue(new Event<>(new RemoveScheduleResult(visitorScheduleGuid, error)));
                    })
        );
    }

    /**
     * Does nothing unless a schedule is bound. All Realm lookups happen synchronously inside this
     * try block, because the Realm closes when the block exits while the update is still running.
     * Exceptions thrown while building the map are caught below and posted like update errors.
     */
    public void save() {
        if (mVisitor != null && mVisitor.realmGet$VisitorSchedule() != null) {
            try (Realm defaultInstance = Realm.getDefaultInstance()) {
                isDoneProcessing = false;

                RegularVisitorScheduleContract contract = mVisitor.realmGet$VisitorSchedule();

                // Pending toggles move onto the schedule here, before toMap(), so both reach the
                // update map and the advanced branch below.
                contract.realmSet$isAdvancedSchedule(isAdvancedSchedule);

                contract.realmSet$Biometric(isBiometric);

                if(mVisitor.realmGet$VisitorSchedule().realmGet$Comments() != null)
                    mVisitor.realmGet$VisitorSchedule().realmGet$Comments();

                if(mVisitor.realmGet$ContactNumber() != null)
                    mVisitor.realmGet$ContactNumber();

                // Per-day values come out of the map as lookup names and are replaced in place by
                // their codes from the 15-minute interval group.
                HashMap<String, Object> update = mVisitor.realmGet$VisitorSchedule().toMap();

                // Advanced schedules send each day's chosen interval. Simple schedules send the
                // "Disabled" code for all seven days, whatever the fields hold.
                if (mVisitor.realmGet$VisitorSchedule().realmGet$isAdvancedSchedule()) {
                    update.put("Monday_TimeCode", LookupItemRepository.FindLookupItemCodeByGroupNameAndName(defaultInstance, c_15MinuteDailyIntervals, (String) update.get("Monday_TimeCode")));
                    update.put("Tuesday_TimeCode", LookupItemRepository.FindLookupItemCodeByGroupNameAndName(defaultInstance, c_15MinuteDailyIntervals, (String) update.get("Tuesday_TimeCode")));
                    update.put("Wednesday_TimeCode", LookupItemRepository.FindLookupItemCodeByGroupNameAndName(defaultInstance, c_15MinuteDailyIntervals, (String) update.get("Wednesday_TimeCode")));
                    update.put("Thursday_TimeCode", LookupItemRepository.FindLookupItemCodeByGroupNameAndName(defaultInstance, c_15MinuteDailyIntervals, (String) update.get("Thursday_TimeCode")));
                    update.put("Friday_TimeCode", LookupItemRepository.FindLookupItemCodeByGroupNameAndName(defaultInstance, c_15MinuteDailyIntervals, (String) update.get("Friday_TimeCode")));
                    update.put("Saturday_TimeCode", LookupItemRepository.FindLookupItemCodeByGroupNameAndName(defaultInstance, c_15MinuteDailyIntervals, (String) update.get("Saturday_TimeCode")));
                    update.put("Sunday_TimeCode", LookupItemRepository.FindLookupItemCodeByGroupNameAndName(defaultInstance, c_15MinuteDailyIntervals, (String) update.get("Sunday_TimeCode")));
                } else {
                    update.put("Monday_TimeCode", LookupItemRepository.FindLookupItemCodeByGroupNameAndName(defaultInstance, c_15MinuteDailyIntervals, "Disabled"));
                    update.put("Tuesday_TimeCode", LookupItemRepository.FindLookupItemCodeByGroupNameAndName(defaultInstance, c_15MinuteDailyIntervals, "Disabled"));
                    update.put("Wednesday_TimeCode", LookupItemRepository.FindLookupItemCodeByGroupNameAndName(defaultInstance, c_15MinuteDailyIntervals, "Disabled"));
                    update.put("Thursday_TimeCode", LookupItemRepository.FindLookupItemCodeByGroupNameAndName(defaultInstance, c_15MinuteDailyIntervals, "Disabled"));
                    update.put("Friday_TimeCode", LookupItemRepository.FindLookupItemCodeByGroupNameAndName(defaultInstance, c_15MinuteDailyIntervals, "Disabled"));
                    update.put("Saturday_TimeCode", LookupItemRepository.FindLookupItemCodeByGroupNameAndName(defaultInstance, c_15MinuteDailyIntervals, "Disabled"));
                    update.put("Sunday_TimeCode", LookupItemRepository.FindLookupItemCodeByGroupNameAndName(defaultInstance, c_15MinuteDailyIntervals, "Disabled"));
                }

                // Only a new capture is uploaded. The photo travels base64-encoded under a freshly
                // generated, URL-encoded GUID, so every save with a capture sends a new GUID.
                if(!StringHelper.isNullOrEmpty(mFacialPhotoImagePath)) {
                    String encodedImage = ImageHelper.convertToBase64(mFacialPhotoImagePath);

                    String guid = StringHelper.UTF8URLEncode(UUID.randomUUID().toString());

                    update.put("FacialTemplatePhotoData", encodedImage);
                    update.put("FacialTemplatePhotoGuid", guid);
                }

                // The contact number is sent under the "VisitorNumber" key.
                update.put("VisitorNumber", mVisitor.realmGet$ContactNumber());

                // The update, then a forced refresh, then the update's result code. A refresh
                // failure after a successful update fails the whole chain and takes the error
                // path. Both outcomes are delayed 500 ms.
                mDisposables.add(
                        mRegularsRepository.update(mVisitor.realmGet$PersonIdentifier(), mVisitor.realmGet$VisitorGuid(), update)
                            .flatMap(resultCode -> mRegularsRepository.refresh(true)
                                .andThen(Single.just(resultCode))
                            )
                            .delay(500, TimeUnit.MILLISECONDS)
                            .subscribe(resultCode -> {
                                // Re-baselines the hash so isModified turns false until the next
                                // edit.
                                hash = mVisitor.getHash();
                                mModified = false;

                                isDoneProcessing = true;

                                onSave.postValue(new Event<>(
                                        new UpdateRegularResult(
                                                mVisitor.realmGet$VisitorGuid(),
                                                mVisitor.realmGet$ContactNumber(),
                                                resultCode
                                        ))
                                );
                            }, error -> {
                                isDoneProcessing = true;

                                onSave.postValue(new Event<>(
                                        new UpdateRegularResult(error)
                                ));
                            })
                );
            } catch (Exception ex) {
                isDoneProcessing = true;

                onSave.postValue(new Event<>(new UpdateRegularResult(ex)));
            }
        }
    }

    /**
     * Simple time editing is hidden whenever biometric visitor schedules are configured, and also
     * when no schedule is bound. Otherwise the range length decides: 10 days gives SHOW, 3 days
     * gives DISABLE.
     */
    public TimeSchedule shouldShowSimpleTimeConfiguration() {
        if (mVisitor != null && mVisitor.realmGet$VisitorSchedule() != null) {
            if(AppData.getInstance().hasBiometricVisitorSchedules()){
                return TimeSchedule.HIDE;
            }

            long duration = DateHelper.getDaysInDateRange(mVisitor.realmGet$VisitorSchedule().realmGet$StartDate(), mVisitor.realmGet$VisitorSchedule().realmGet$EndDate());

            if(duration >= 7L) {
                return TimeSchedule.SHOW;
            }
            else {
                return TimeSchedule.DISABLE;
            }
        }

        return TimeSchedule.HIDE;
    }

    /**
     * Complement of the simple check: this editor appears only when biometric visitor schedules
     * are configured. With a schedule bound, exactly one of the two methods returns something
     * other than HIDE.
     */
    public TimeSchedule shouldShowAdvancedTimeConfiguration() {
        if (mVisitor != null && mVisitor.realmGet$VisitorSchedule() != null) {
            if(AppData.getInstance().hasBiometricVisitorSchedules()){
                long duration = DateHelper.getDaysInDateRange(mVisitor.realmGet$VisitorSchedule().realmGet$StartDate(), mVisitor.realmGet$VisitorSchedule().realmGet$EndDate());

                if(duration >= 7L){
                    return TimeSchedule.SHOW;
                }
                else {
                    return TimeSchedule.DISABLE;
                }
            }
        }

        return TimeSchedule.HIDE;
    }

    /**
     * Converts a day's stored code back to its display name through the interval lookup group. Any
     * failure, including an unbound visitor, is recorded and the result is "".
     */
    public String getAdvancedIntervalAsString(Day day) {
        try (Realm realm = Realm.getDefaultInstance()) {
            switch (day) {
                case MON:
                    return LookupItemRepository.FindLookupItemNameByGroupNameAndCode(realm, c_15MinuteDailyIntervals, mVisitor.realmGet$VisitorSchedule().realmGet$MondayTimeCode());
                case TUE:
                    return LookupItemRepository.FindLookupItemNameByGroupNameAndCode(realm, c_15MinuteDailyIntervals, mVisitor.realmGet$VisitorSchedule().realmGet$TuesdayTimeCode());
                case WED:
                    return LookupItemRepository.FindLookupItemNameByGroupNameAndCode(realm, c_15MinuteDailyIntervals, mVisitor.realmGet$VisitorSchedule().realmGet$WednesdayTimeCode());
                case THUR:
                    return LookupItemRepository.FindLookupItemNameByGroupNameAndCode(realm, c_15MinuteDailyIntervals, mVisitor.realmGet$VisitorSchedule().realmGet$ThursdayTimeCode());
                case FRI:
                    return LookupItemRepository.FindLookupItemNameByGroupNameAndCode(realm, c_15MinuteDailyIntervals, mVisitor.realmGet$VisitorSchedule().realmGet$FridayTimeCode());
                case SAT:
                    return LookupItemRepository.FindLookupItemNameByGroupNameAndCode(realm, c_15MinuteDailyIntervals, mVisitor.realmGet$VisitorSchedule().realmGet$SaturdayTimeCode());
                case SUN:
                    return LookupItemRepository.FindLookupItemNameByGroupNameAndCode(realm, c_15MinuteDailyIntervals, mVisitor.realmGet$VisitorSchedule().realmGet$SundayTimeCode());
                default:
                    return "";
            }
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
        }

        return "";
    }

    /**
     * False before bind(). Otherwise true when the visitor's current hash differs from the
     * baseline or when mModified marks a change the hash cannot see.
     */
    public boolean isModified() {
        if(mVisitor == null){
            return false;
        }

        return !mVisitor.getHash().equals(hash) || mModified;
    }

    /**
     * Failures, such as an unbound visitor, are recorded and the result is "".
     */
    public String getContactNumber() {
        try {
            return mVisitor.realmGet$ContactNumber();
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
        }

        return "";
    }

    /**
     * The override lives outside the visitor, so mModified is set for isModified to notice it.
     */
    public void setBiometricOverride(boolean value) {
        mBiometricOverride = value;
        mModified = true;
    }

    /**
     * Returns the stored photo GUID rather than a file path, preferring the first GUID field over
     * the NPR one, and "" when neither is set.
     */
    public String getVisitorFacialImagePath() {
        if(!StringHelper.isNullOrEmpty(mVisitor.realmGet$FacialTemplatePhotoGuid())){
            return mVisitor.realmGet$FacialTemplatePhotoGuid();
        }
        if(!StringHelper.isNullOrEmpty(mVisitor.realmGet$NPRFacialTemplatePhotoGuid())){
            return mVisitor.realmGet$NPRFacialTemplatePhotoGuid();
        }

        return "";
    }

    /**
     * Null until setFacialBiometrics accepts a capture.
     */
    public String getFacialImagePath() {
        return mFacialPhotoImagePath;
    }

    /**
     * Never returns null: a missing comment is returned as "".
     */
    public String getNotification() {
        return mVisitor.realmGet$VisitorSchedule().realmGet$Comments() == null ?
                "" : mVisitor.realmGet$VisitorSchedule().realmGet$Comments();
    }

    /**
     * Disposes both repositories and all pending save and remove work, then drops the references;
     * later calls that reach a repository or mDisposables would throw.
     */
    @Override
    protected void onCleared() {
        super.onCleared();

        if(mRegularsRepository != null) {
            mRegularsRepository.dispose();

            mRegularsRepository = null;
        }

        if(mScheduleRepository != null){
            mScheduleRepository.dispose();

            mScheduleRepository = null;
        }

        if (mDisposables != null && !mDisposables.isDisposed()) {
            mDisposables.dispose();

            mDisposables = null;
        }
    }
}
