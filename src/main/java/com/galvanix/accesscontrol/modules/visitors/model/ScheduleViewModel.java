/*
 * Backs a screen that edits one regular visitor's recurring schedule. It holds an editable copy of
 * the stored schedule and exposes changes, validation results and server outcomes as LiveData
 * streams that the UI observes. init must run first: it loads the visitor from the default Realm,
 * builds mSchedule from a detached copy of the stored schedule, and seeds the name, dates,
 * after-hours flag and contact number through the same change methods the UI later calls. Edits
 * then flow into mSchedule, isValid checks the date span, and saveSchedule sends the schedule as a
 * map to VisitorsRepository, storing it locally only after the server reports success.
 * onDeleteSchedule follows the same request-then-local pattern for removal, and onCleared disposes
 * pending requests and closes the shared Realm.
 */
package com.galvanix.accesscontrol.modules.visitors.model;

import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.utils.Event;
import com.galvanix.accesscontrol.utils.ImageHelper;
import com.galvanix.accesscontrol.utils.PhoneNumberUtil;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;
import com.galvanix.openitemsdk.models.RegularVisitorContract;
import com.galvanix.openitemsdk.models.RegularVisitorScheduleContract;
import com.galvanix.openitemsdk.repositories.LookupItemRepository;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.realm.Realm;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

public class ScheduleViewModel extends AndroidViewModel {

    private static final String TAG = "ScheduleViewModel";
    /**
     * Lookup group name used by init to turn day time codes into display names and by saveSchedule
     * to turn those names back into codes.
     */
    public static final String c_15MinuteDailyIntervals = "15MinuteDailyIntervals";

    /**
     * When true, saveSchedule always goes through the network request; when false and the
     * regular-detail segue flag in AppData is on, it posts onNotify directly without contacting
     * the server.
     */
    public boolean requiresServiceCallForNotify = true;

    /**
     * Days as passed to onRepeatChange, each mapped to one of the seven day flags on mSchedule.
     */
    public enum  Day {
        MON, TUE, WED, THUR, FRI, SAT, SUN;
    }
    /**
     * Opened when the view model is built and closed in onCleared; a Realm instance is tied to the
     * thread that opened it, so every method that uses it must run on that thread.
     */
    private final Realm mRealm = Realm.getDefaultInstance();
    private final MutableLiveData<String> mOnVisitorNameChange = new MutableLiveData<>();
    private final MutableLiveData<Date> mOnStartDateChange = new MutableLiveData<>();
    private final MutableLiveData<Date> mOnEndDateChange = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mOnAfterHoursChanged = new MutableLiveData<>();
    private final MutableLiveData<Event<Boolean>> mRepeatDateValidation = new MutableLiveData<>();
    private final MutableLiveData<Event<String>> mOnVisitorNumberChange = new MutableLiveData<>();
    private final CompositeDisposable mDisposable = new CompositeDisposable();
    private final MutableLiveData<Event<Throwable>> mOnException = new MutableLiveData<>();
    private final MutableLiveData<Event<Throwable>> mOnError = new MutableLiveData<>();
    private final MutableLiveData<Event<String>> mOnAlert = new MutableLiveData<>();
    private final MutableLiveData<Event<String>> mOnFinish = new MutableLiveData<>();
    private final MutableLiveData<Event<Pair<String, String>>> mOnNotify = new MutableLiveData<>();
    private final MutableLiveData<Event<String>> mOnPurposesSelected = new MutableLiveData<>();
    private final MutableLiveData<Event<String>> mOnAmentitySelected = new MutableLiveData<>();
    private final MutableLiveData<Event<Pair<String, String>>> mOnSaveSchedule = new MutableLiveData<>();
    private final MutableLiveData<Event<Pair<Day,Boolean>>> mOnRepeatChanged = new MutableLiveData<>();
    private final MutableLiveData<Event<String>> mOnVehicleMakeSelected = new MutableLiveData<>();
    private final MutableLiveData<Event<Throwable>> mOnDeleteSchedule = new MutableLiveData<>();
    private final MutableLiveData<Event<Boolean>> mIsAdvancedSchedule = new MutableLiveData<>();
    private final MutableLiveData<Event<RegularVisitorScheduleContract>> mOnInit = new MutableLiveData<>();

    /**
     * Localized error built from R.string.error_while_saving, sent by onDeleteSchedule when the
     * response is null; saveSchedule reports the fixed-text onSaveException instead.
     */
    private final Exception mSavingException;
    private final MutableLiveData<Event<Long>> mMaxDayValidation;
    private final MutableLiveData<Event<Exception>> mOnInvalidFacialImageException;
    /**
     * Detached copy of the stored schedule set by init; isScheduleModified compares against it and
     * onDeleteSchedule reads its guid, so both depend on init having found a visitor.
     */
    private RegularVisitorScheduleContract mOriginalSchedule;
    private final MutableLiveData<Event<String>> mOnVisitorFacialImage;

    /**
     * Contact number as edited; saveSchedule strips its spaces in place before validating it and
     * writing it to the stored visitor.
     */
    public String mVisitorNumber;
    public String[] mPurposes;
    public String[] mAmenities;
    public String[] mAdvancedScheduleTimes;
    public String[] mVehicleMake;
    public RegularVisitorContract mVisitor;
    /**
     * Editable schedule built in init; nearly every change method dereferences it, so those
     * methods can only be called after init has built it.
     */
    public RegularVisitorScheduleContract mSchedule;
    public String mVisitorIdentifier;
    private static final Exception onSaveException
            = new Exception("Exception: Failed to Save the Updated Visitor Schedule.");
    /**
     * Set by onVisitorFacialImage; when non-empty, saveSchedule passes it to
     * ImageHelper.convertToBase64 and attaches the result to the request.
     */
    public String mFacialPhotoImagePath;

    public ScheduleViewModel(@NonNull Application application) {
        super(application);

        mSavingException
                = new Exception(application.getString(R.string.error_while_saving));

        // Advanced schedule time names are looked up once here, while purposes, amenities and
        // vehicle makes are loaded in init.
        mAdvancedScheduleTimes =
                LookupItemRepository.LookUpAdvancedScheduleTime(mRealm);

        mMaxDayValidation = new MutableLiveData<>();
        mOnInvalidFacialImageException = new MutableLiveData<>();
        mOnVisitorFacialImage = new MutableLiveData<>();
    }
    /**
     * Replaces mVisitor without rebuilding mSchedule or mOriginalSchedule; init overwrites it
     * whenever it finds a visitor.
     */
    public void setVisitor(RegularVisitorContract visitor) {
        mVisitor = visitor;
    }

    /**
     * Loads the visitor and builds the editable schedule. A personIdentifier that is null or empty
     * falls back to the stored visitor's own identifier. Any exception here is recorded and
     * reported through onException, and the fields stay as they were.
     */
    public void init(String visitorId, String personIdentifier) {
        try {
            if (mRealm != null && !mRealm.isClosed()) {
                // copyFromRealm returns an unmanaged copy, so the realmSet$ calls below change
                // only this in-memory object and need no write transaction.
                RegularVisitorContract visitor = mRealm.copyFromRealm(
                       VisitorsRepository.QueryVisitor(mRealm, visitorId));
                if (!StringHelper.isNullOrEmpty(personIdentifier)) {
                    mVisitorIdentifier = personIdentifier;
                } else {
                    mVisitorIdentifier = visitor.realmGet$PersonIdentifier();
                }
                if (visitor != null) {
                    mVisitor = visitor;
                    // mOriginalSchedule comes from the detached visitor, so filling its empty time
                    // codes below leaves the stored record unchanged.
                    this.mOriginalSchedule = mVisitor.realmGet$VisitorSchedule();
                    // Each empty day code on the original is replaced with the lookup name for
                    // code "-1,-1" in the 15-minute group, the same fallback mSchedule receives
                    // below, so an untouched day compares equal in isScheduleModified.
                    mOriginalSchedule.realmSet$MondayTimeCode(StringHelper.isNullOrEmpty(mOriginalSchedule.realmGet$MondayTimeCode()) ?
                            LookupItemRepository.FindLookupItemNameByGroupNameAndCode(mRealm, c_15MinuteDailyIntervals, "-1,-1") :
                            mOriginalSchedule.realmGet$MondayTimeCode());
                    mOriginalSchedule.realmSet$TuesdayTimeCode(StringHelper.isNullOrEmpty(mOriginalSchedule.realmGet$TuesdayTimeCode()) ?
                            LookupItemRepository.FindLookupItemNameByGroupNameAndCode(mRealm, c_15MinuteDailyIntervals, "-1,-1") :
                            mOriginalSchedule.realmGet$TuesdayTimeCode());
                    mOriginalSchedule.realmSet$WednesdayTimeCode(StringHelper.isNullOrEmpty(mOriginalSchedule.realmGet$WednesdayTimeCode()) ?
                            LookupItemRepository.FindLookupItemNameByGroupNameAndCode(mRealm, c_15MinuteDailyIntervals, "-1,-1") :
                            mOriginalSchedule.realmGet$WednesdayTimeCode());
                    mOriginalSchedule.realmSet$ThursdayTimeCode(StringHelper.isNullOrEmpty(mOriginalSchedule.realmGet$ThursdayTimeCode()) ?
                            LookupItemRepository.FindLookupItemNameByGroupNameAndCode(mRealm, c_15MinuteDailyIntervals, "-1,-1") :
                            mOriginalSchedule.realmGet$ThursdayTimeCode());
                    mOriginalSchedule.realmSet$FridayTimeCode(StringHelper.isNullOrEmpty(mOriginalSchedule.realmGet$FridayTimeCode()) ?
                            LookupItemRepository.FindLookupItemNameByGroupNameAndCode(mRealm, c_15MinuteDailyIntervals, "-1,-1") :
                            mOriginalSchedule.realmGet$FridayTimeCode());
                    mOriginalSchedule.realmSet$SaturdayTimeCode(StringHelper.isNullOrEmpty(mOriginalSchedule.realmGet$SaturdayTimeCode()) ?
                            LookupItemRepository.FindLookupItemNameByGroupNameAndCode(mRealm, c_15MinuteDailyIntervals, "-1,-1") :
                            mOriginalSchedule.realmGet$SaturdayTimeCode());
                    mOriginalSchedule.realmSet$SundayTimeCode(StringHelper.isNullOrEmpty(mOriginalSchedule.realmGet$SundayTimeCode()) ?
                            LookupItemRepository.FindLookupItemNameByGroupNameAndCode(mRealm, c_15MinuteDailyIntervals, "-1,-1") :
                            mOriginalSchedule.realmGet$SundayTimeCode());
                    // mSchedule is created fresh with the original's guid and filled field by
                    // field; it must exist before the change calls below, since each one writes
                    // into it.
                    mSchedule = new RegularVisitorScheduleContract(
                            mOriginalSchedule.realmGet$VisitorScheduleGuid());
                    mSchedule.realmSet$Comments(mOriginalSchedule.realmGet$Comments());
                    mSchedule.realmSet$PIN(mOriginalSchedule.realmGet$PIN());
                    mSchedule.realmSet$Approved(mOriginalSchedule.realmGet$Approved());
                    onVisitorNameChange(visitor.realmGet$VisitorName());
                    // onStartDateChange and onEndDateChange normalize the dates they store and may
                    // adjust each other, so the editable dates can differ from the originals in
                    // time of day.
                    onStartDateChange(mOriginalSchedule.realmGet$StartDate());
                    onEndDateChange(mOriginalSchedule.realmGet$EndDate());
                    onAfterHoursChanged(mOriginalSchedule.realmGet$AfterHours());
                    onVisitorNumberChange(visitor.realmGet$ContactNumber());
                    mSchedule.realmSet$Monday(mOriginalSchedule.realmGet$Monday());
                    mSchedule.realmSet$Tuesday(mOriginalSchedule.realmGet$Tuesday());
                    mSchedule.realmSet$Wednesday(mOriginalSchedule.realmGet$Wednesday());
                    mSchedule.realmSet$Thursday(mOriginalSchedule.realmGet$Thursday());
                    mSchedule.realmSet$Friday(mOriginalSchedule.realmGet$Friday());
                    mSchedule.realmSet$Saturday(mOriginalSchedule.realmGet$Saturday());
                    mSchedule.realmSet$Sunday(mOriginalSchedule.realmGet$Sunday());
                    // Repeat is derived rather than copied: it is true when at least one day flag
                    // is set; for example, only Wednesday set gives true, and no day set gives
                    // false.
                    mSchedule.realmSet$Repeat(mSchedule.realmGet$Monday() ||
                            mSchedule.realmGet$Tuesday() ||
                            mSchedule.realmGet$Wednesday() ||
                            mSchedule.realmGet$Thursday() ||
                            mSchedule.realmGet$Friday() ||
                            mSchedule.realmGet$Saturday() ||
                            mSchedule.realmGet$Sunday()
                    );
                    // Time codes are copied from the original, which already holds the fallback
                    // name filled in above.
                    mSchedule.realmSet$MondayTimeCode(StringHelper.isNullOrEmpty(mOriginalSchedule.realmGet$MondayTimeCode()) ?
                            LookupItemRepository.FindLookupItemNameByGroupNameAndCode(mRealm, c_15MinuteDailyIntervals, "-1,-1") :
                            mOriginalSchedule.realmGet$MondayTimeCode());
                    mSchedule.realmSet$TuesdayTimeCode(StringHelper.isNullOrEmpty(mOriginalSchedule.realmGet$TuesdayTimeCode()) ?
                            LookupItemRepository.FindLookupItemNameByGroupNameAndCode(mRealm, c_15MinuteDailyIntervals, "-1,-1") :
                            mOriginalSchedule.realmGet$TuesdayTimeCode());
                    mSchedule.realmSet$WednesdayTimeCode(StringHelper.isNullOrEmpty(mOriginalSchedule.realmGet$WednesdayTimeCode()) ?
                            LookupItemRepository.FindLookupItemNameByGroupNameAndCode(mRealm, c_15MinuteDailyIntervals, "-1,-1") :
                            mOriginalSchedule.realmGet$WednesdayTimeCode());
                    mSchedule.realmSet$ThursdayTimeCode(StringHelper.isNullOrEmpty(mOriginalSchedule.realmGet$ThursdayTimeCode()) ?
                            LookupItemRepository.FindLookupItemNameByGroupNameAndCode(mRealm, c_15MinuteDailyIntervals, "-1,-1") :
                            mOriginalSchedule.realmGet$ThursdayTimeCode());
                    mSchedule.realmSet$FridayTimeCode(StringHelper.isNullOrEmpty(mOriginalSchedule.realmGet$FridayTimeCode()) ?
                            LookupItemRepository.FindLookupItemNameByGroupNameAndCode(mRealm, c_15MinuteDailyIntervals, "-1,-1") :
                            mOriginalSchedule.realmGet$FridayTimeCode());
                    mSchedule.realmSet$SaturdayTimeCode(StringHelper.isNullOrEmpty(mOriginalSchedule.realmGet$SaturdayTimeCode()) ?
                            LookupItemRepository.FindLookupItemNameByGroupNameAndCode(mRealm, c_15MinuteDailyIntervals, "-1,-1") :
                            mOriginalSchedule.realmGet$SaturdayTimeCode());
                    mSchedule.realmSet$SundayTimeCode(StringHelper.isNullOrEmpty(mOriginalSchedule.realmGet$SundayTimeCode()) ?
                            LookupItemRepository.FindLookupItemNameByGroupNameAndCode(mRealm, c_15MinuteDailyIntervals, "-1,-1") :
                            mOriginalSchedule.realmGet$SundayTimeCode());
                    mSchedule.realmSet$Biometric(mOriginalSchedule.realmGet$Biometric());
                    // onScheduleInit uses setValue, which LiveData only allows on the main thread,
                    // so init must be called there.
                    onScheduleInit(mSchedule);
                    // An existing photo URL is posted on the same stream that onVisitorFacialImage
                    // uses for a newly picked local file.
                    if (!StringHelper.isNullOrEmpty(visitor.getPhotoUrl())) {
                        mOnVisitorFacialImage.postValue(new Event<>(visitor.getPhotoUrl()));
                    }
                }
                // These lookup arrays load whenever the Realm is open, even when no visitor was
                // found.
                mPurposes = LookupItemRepository.LookUpPurposeOfVisit(mRealm);
                mAmenities = LookupItemRepository.LookUpAmenities(mRealm);
                mVehicleMake = LookupItemRepository.LookUpVehicleMake(mRealm);
            }
        } catch (Exception ex) {
            Log.e(TAG, "[init] ", ex);
            Crashlytics.getInstance().recordException(ex);
            onException(ex);
        }
    }

    /**
     * photoId is stored and the file's absolute path posted only when the file behind imageUri
     * exists; otherwise nothing changes. postValue lets this run off the main thread.
     */
    public void onVisitorFacialImage(String photoId, Uri imageUri) {
        File file = new File(imageUri.getPath());
        if (file.exists()) {
            mFacialPhotoImagePath = photoId;
            mOnVisitorFacialImage.postValue(new Event<>(file.getAbsolutePath()));
        }
    }

    public LiveData<Event<String>> onVisitorFacialImage() {
        return mOnVisitorFacialImage;
    }

    private void onScheduleInit(RegularVisitorScheduleContract schedule) {
        mOnInit.setValue(new Event<>(schedule));
    }

    /**
     * The name is written into mSchedule before observers are notified, so an observer reading
     * mSchedule sees the new value.
     */
    public void onVisitorNameChange(String visitorName) {
        this.mSchedule.realmSet$VisitorName(visitorName);
        mOnVisitorNameChange.setValue(visitorName);
    }

    public void onStartDateChange(Date fromDate) {
        // Start is normalized through DateHelper.setTimeToMidnight before it is stored. If it then
        // falls after the current end, the end is moved through onEndDateChange, which normalizes
        // it again; the two methods stop calling each other once the start no longer lies after
        // the normalized end.
        fromDate = DateHelper.setTimeToMidnight(fromDate);
        mSchedule.realmSet$StartDate(fromDate);
        mOnStartDateChange.setValue(fromDate);
        if (mSchedule.realmGet$EndDate() != null) {
            if (fromDate.after(mSchedule.realmGet$EndDate())) {
                Log.d(TAG, "Start Date is After End Date: Set End Date");
                onEndDateChange(fromDate);
            }
        }
    }

    public void onEndDateChange(Date toDate) {
        // End is normalized through DateHelper.setTimeToJustBeforeMidnight. A start later than
        // that end is pulled back through onStartDateChange, mirroring the check there.
        toDate = DateHelper.setTimeToJustBeforeMidnight(toDate);
        this.mSchedule.realmSet$EndDate(toDate);
        mOnEndDateChange.setValue(toDate);
        if (mSchedule.realmGet$StartDate() != null) {
            if (mSchedule.realmGet$StartDate().after(toDate)) {
                onStartDateChange(toDate);
            }
        }
    }

    /**
     * Updates the number without posting to any stream, unlike onVisitorNumberChange.
     */
    public void updateVisitorNumber(String visitorNumber) {
        this.mVisitorNumber = visitorNumber;
    }

    public void onVisitorNumberChange(String visitorNumber) {
        this.mVisitorNumber = visitorNumber;
        // postValue rather than setValue, so this may be called from a background thread;
        // observers receive the value later on the main thread.
        mOnVisitorNumberChange.postValue(new Event<>(visitorNumber));
    }

    public LiveData<Event<String>> onVisitorNumberChange() {
        return mOnVisitorNumberChange;
    }

    public LiveData<String> onVisitorNameChange() {
        return mOnVisitorNameChange;
    }

    public LiveData<Date> onStartDateChange() {
        return mOnStartDateChange;
    }

    public LiveData<Date> onEndDateChange() {
        return mOnEndDateChange;
    }

    public LiveData<Boolean> onAfterHoursChanged() {
        return mOnAfterHoursChanged;
    }

    public void onAfterHoursChanged(boolean afterHours) {
        // Goes through setAfterHours rather than a realmSet$ accessor like the other fields.
        mSchedule.setAfterHours(afterHours);
        mOnAfterHoursChanged.setValue(afterHours);
    }

    public boolean isScheduleModified() {
        // The result depends on the contract's equals between the edited copy and the detached
        // original loaded by init.
        return !mSchedule.equals(mOriginalSchedule);
    }

    public void onDeleteSchedule() {
        try {
            // The server is asked first, with the original schedule's guid; the local record is
            // deleted only after a success ReturnCode.
            mDisposable.add(VisitorsRepository.RegularScheduleRemove(
                        this.mOriginalSchedule.realmGet$VisitorScheduleGuid())
                        .subscribeWith(new DisposableSingleObserver<HttpResponseResult>() {
                            @Override
                            public void onSuccess(HttpResponseResult httpResponseResult) {
                                // optInt returns -1 when ReturnCode is absent, so a reply without
                                // that field is not treated as success.
                                int returnCode = -1;
                                if (httpResponseResult != null && httpResponseResult.Error == null) {
                                    if (httpResponseResult.JSONObjectResult != null) {
                                        returnCode = httpResponseResult.JSONObjectResult.optInt("ReturnCode", -1);
                                    }
                                    // Localized fallback, used when the server reply carries no
                                    // Message.
                                    String message = getApplication().getApplicationContext().getResources().getString(R.string.error_while_saving);
                                    if (returnCode == APIHelper.RETURN_CODE_SUCCESS) {
                                        // The local delete reports back through callbacks: success
                                        // posts onFinish with an empty string, and failure posts
                                        // the error through onDelete.
                                        VisitorsRepository.DeleteRegularSchedule(mRealm,
                                                mOriginalSchedule.realmGet$VisitorScheduleGuid(),
                                                list -> onFinish(""),
                                                error -> onDelete(error));
                                    } else if (httpResponseResult.JSONObjectResult != null) {
                                        // The server's Message replaces the fallback; after the
                                        // alert, onDelete receives null, while a null response
                                        // below passes mSavingException instead.
                                        message = httpResponseResult.JSONObjectResult.optString("Message", message);
                                      
                                        onAlert(message);
                                        onDelete(null);
                                    }
                                } else if (httpResponseResult == null) {
                                    onDelete(mSavingException);
                                } else if (httpResponseResult.Error != null) {
                                    onError(httpResponseResult.Error);
                                    onDelete(null);
                                }
                            }

                            @Override
                            public void onError(Throwable ex) {
                                // Transport failures surface twice: the throwable through
                                // onException and a null through onDelete.
                                onException(ex);
                                onDelete(null);
                            }
                        })
            );
        } catch (Exception ex) {
            // Failures while building the request are only logged and recorded; no LiveData stream
            // is posted.
            Log.e(TAG, "[onDeleteSchedule] ");
            Crashlytics.getInstance().recordException(ex);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing cancels in-flight save and delete requests, so their callbacks stop posting
        // once the view model is gone.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        // After this, mRealm is closed and no method in this class may use it.
        if (!mRealm.isClosed()) {
            mRealm.close();
        }
    }

    public LiveData<Event<Throwable>> onException() {
        return mOnException;
    }

    /**
     * setValue is main-thread only; the save and delete callbacks call this and the other setValue
     * helpers, so their responses need to arrive on the main thread.
     */
    public void onException(Throwable error) {
        mOnException.setValue(new Event<>(error));
    }

    public LiveData<Event<Throwable>> onError() {
        return mOnError;
    }

    public void onError(Throwable error) {
        mOnError.setValue(new Event<>(error));
    }

    public LiveData<Event<String>> onAlert() {
        return mOnAlert;
    }

    public void onAlert(String message) {
        mOnAlert.setValue(new Event<>(message));
    }

    public LiveData<Event<String>> onFinish() {
        return mOnFinish;
    }

    public void onFinish(String message) {
        mOnFinish.setValue(new Event<>(message));
    }

    public LiveData<Event<Throwable>> onDelete() {
        return mOnDeleteSchedule;
    }

    /**
     * Observers receive either null, for failures already reported on another stream, or a
     * throwable from the local delete or mSavingException.
     */
    public void onDelete(Throwable throwable) {
        mOnDeleteSchedule.setValue(new Event<>(throwable));
    }

    /**
     * This and the two selection methods below only relay the chosen value; none of them writes it
     * into mSchedule.
     */
    public void onAmenitySelected(String amenity) {
        mOnAmentitySelected.setValue(new Event(amenity));
    }

    public void onPurposeSelected(String purpose) {
        mOnPurposesSelected.setValue(new Event(purpose));
    }

    public void onVehicleMakeSelected(String vehicle)
    {
        mOnVehicleMakeSelected.setValue(new Event(vehicle)); 
    }

    public LiveData<Event<String>> onAmenitySelected() {
        return mOnAmentitySelected;
    }

    public LiveData<Event<String>> onPurposeSelected () {
        return mOnPurposesSelected;
    }

    public LiveData<Event<String>> onVehicleMakeSelected() {
        return mOnVehicleMakeSelected;
    }
    public LiveData<Event<Pair<String, String>>> onSaveSchedule() {
        return mOnSaveSchedule;
    }

    /**
     * saveSchedule calls this when the segue flag is off and the server returned a non-empty
     * message.
     */
    public void onSaveSchedule(String message, String visitorNumber) {
        mOnSaveSchedule.setValue(new Event(new Pair<>(message, visitorNumber)));
    }

    public LiveData<Event<Pair<String, String>>> onNotify() {
        return mOnNotify;
    }

    /**
     * saveSchedule calls this on the direct path and after a successful save when the segue flag
     * is on.
     */
    public void onNotify(String message, String visitorNumber) {
        mOnNotify.setValue(new Event(new Pair<>(message, visitorNumber)));
    }

    /**
     * This one-argument overload posts to mOnNotify, not mOnSaveSchedule. saveSchedule's onError
     * calls it with null, so onNotify observers then receive an event wrapping null.
     */
    public void onSaveSchedule(Pair pair) {
        mOnNotify.setValue(new Event(pair));
    }

    public LiveData<Event<Exception>> onInvalidFacialImageException() {
        return mOnInvalidFacialImageException;
    }
    public void onInvalidFacialImageException(Exception exception) {
        // postValue, so this may be called from any thread.
        mOnInvalidFacialImageException.postValue(new Event<>(exception));
    }

    public void saveSchedule() {
        // Direct path, taken only when the segue flag is on, a schedule exists and no service call
        // is required. It posts the comments and the visitor's stored contact number, not
        // mVisitorNumber.
        if (AppData.getInstance().getMobileAppRegularDetailSegue()
                && mSchedule != null && !requiresServiceCallForNotify) {
            String notifyMessage = mSchedule != null && mSchedule.realmGet$Comments() != null ?
                    mSchedule.realmGet$Comments() : "";
            String visitorNumber = mVisitor.realmGet$ContactNumber() != null ?
                    mVisitor.realmGet$ContactNumber() : "";
            onNotify(notifyMessage, visitorNumber); // save and build messages
        } else {
            // Comments and number fall back to empty strings; both are captured here for the
            // success callback.
            String message = mSchedule != null && mSchedule.realmGet$Comments() != null ? mSchedule.realmGet$Comments(): "";
            String visitorNumber = mVisitorNumber != null ? mVisitorNumber: "";
            RegularVisitorScheduleContract contract = mSchedule;
            HashMap<String, Object> schedule = null;
            if (contract != null) {
                // toMap builds the request body; its "Monday_TimeCode" through "Sunday_TimeCode"
                // entries are what the advanced block below overwrites.
                schedule = contract.toMap();
            }
            Log.d(TAG, DateHelper.getDateTimeFormatter().format(mSchedule.realmGet$StartDate()));
            Log.d(TAG, DateHelper.getDateTimeFormatter().format(mSchedule.realmGet$EndDate()));
            // For advanced schedules, each day entry holds a lookup name from init and is turned
            // back into its code with FindLookupItemCodeByGroupNameAndName, the reverse of init's
            // name lookup.
            if (mSchedule.realmGet$isAdvancedSchedule()) {
                if (schedule == null) {
                    schedule = new HashMap<>();
                }
                schedule.put("Monday_TimeCode",
                        LookupItemRepository.FindLookupItemCodeByGroupNameAndName(mRealm,
                                c_15MinuteDailyIntervals, (String) schedule.get("Monday_TimeCode")));
                schedule.put("Tuesday_TimeCode",
                        LookupItemRepository.FindLookupItemCodeByGroupNameAndName(mRealm,
                                c_15MinuteDailyIntervals, (String) schedule.get("Tuesday_TimeCode")));
                schedule.put("Wednesday_TimeCode",
                        LookupItemRepository.FindLookupItemCodeByGroupNameAndName(mRealm,
                                c_15MinuteDailyIntervals, (String) schedule.get("Wednesday_TimeCode")));
                schedule.put("Thursday_TimeCode",
                        LookupItemRepository.FindLookupItemCodeByGroupNameAndName(mRealm,
                                c_15MinuteDailyIntervals, (String) schedule.get("Thursday_TimeCode")));
                schedule.put("Friday_TimeCode",
                        LookupItemRepository.FindLookupItemCodeByGroupNameAndName(mRealm,
                                c_15MinuteDailyIntervals, (String) schedule.get("Friday_TimeCode")));
                schedule.put("Saturday_TimeCode",
                        LookupItemRepository.FindLookupItemCodeByGroupNameAndName(mRealm,
                                c_15MinuteDailyIntervals, (String) schedule.get("Saturday_TimeCode")));
                schedule.put("Sunday_TimeCode",
                        LookupItemRepository.FindLookupItemCodeByGroupNameAndName(mRealm,
                                c_15MinuteDailyIntervals, (String) schedule.get("Sunday_TimeCode")));
            }
            if (!StringHelper.isNullOrEmpty(mFacialPhotoImagePath)) {
                // The photo is sent inline as base64 under a freshly generated, URL-encoded UUID
                // guid, so each save sends a new guid even for the same file.
                String photoBase64 = ImageHelper.convertToBase64(mFacialPhotoImagePath);
                Log.d("ScheduleViewModel", "Facial Photo Data attached");
                String photoId = StringHelper.UTF8URLEncode(UUID.randomUUID().toString());
                if (schedule == null) {
                    schedule = new HashMap<>();
                }
                schedule.put("FacialTemplatePhotoData", photoBase64);
                schedule.put("FacialTemplatePhotoGuid", photoId);
            }
            // All spaces are removed; for example, "12 34 56" becomes "123456". The stripped value
            // is validated and later written to the stored visitor, while the notify callbacks
            // receive visitorNumber with its spaces kept.
            mVisitorNumber = visitorNumber.replaceAll(" ", "");
            // An invalid number is reported through onException.
            if (!PhoneNumberUtil.validatePhoneNumber(mVisitorNumber)) {
                onException(new Exception("Invalid Visitor Number: " + mVisitorNumber));
            }
            // The request is keyed by the PersonIdentifier on mVisitor, not by mVisitorIdentifier.
            mDisposable.add(VisitorsRepository.ModifyVisitorSchedule(
                    this.mVisitor.realmGet$PersonIdentifier(), schedule)
                    .subscribeWith(new DisposableSingleObserver<HttpResponseResult>() {
                        public void onSuccess(HttpResponseResult httpResponseResult) {
                            try {
                                Log.d("ScheduleViewModel", "On Success");
                                if (httpResponseResult != null && httpResponseResult.Error == null && httpResponseResult.JSONObjectResult != null) {
                                    // getInt throws when ReturnCode is missing; the outer catch
                                    // turns that into onSaveException.
                                    int returnCode = httpResponseResult.JSONObjectResult.getInt("ReturnCode");
                                    Log.d("ScheduleViewModel", "Result Code: " + returnCode);
                                    if (returnCode == APIHelper.RETURN_CODE_SUCCESS) {
                                        String notifyMessage;
                                        // A "Content" field in the reply overrides the local
                                        // comments as the message posted to observers.
                                        if (httpResponseResult.JSONObjectResult != null && httpResponseResult.JSONObjectResult.has("Content")) {
                                            notifyMessage = httpResponseResult.JSONObjectResult.getString("Content");
                                        } else {
                                            notifyMessage = message;
                                        }
                                        // A separate default Realm, closed by try-with-resources,
                                        // updates the stored visitor's contact number in a
                                        // transaction; when findFirst matches no visitor, nothing
                                        // is written.
                                        try (Realm realm = Realm.getDefaultInstance()) {
                                            RegularVisitorContract visitor = realm
                                                    .where(RegularVisitorContract.class)
                                                    .equalTo("PersonIdentifier", mVisitor.realmGet$PersonIdentifier())
                                                    .findFirst();

                                            if (visitor != null) {
                                                realm.executeTransaction(transaction -> {
                                                    visitor.realmSet$ContactNumber(mVisitorNumber);
                                                });
                                            }
                                        }

                                        Log.d("ScheduleViewModel", "[OnSave] " + httpResponseResult.JSONObjectResult.toString());
                                        // The edited schedule is stored through mRealm only at
                                        // this point, after server success, so a failed save
                                        // leaves the stored schedule unchanged.
                                        VisitorsRepository.PutVisitorSchedule(mRealm, mSchedule);
                                        // With the segue flag on, onNotify fires even when the
                                        // message is empty; otherwise onSaveSchedule fires only
                                        // for a non-empty message.
                                        if(AppData.getInstance().getMobileAppRegularDetailSegue()) {
                                            onNotify(notifyMessage, visitorNumber); // save and build messages
                                        } else if(!TextUtils.isEmpty(notifyMessage)) {
                                            Log.d("ScheduleViewModel", "[OnSave] Notify Message: " + notifyMessage);
                                            Log.d("ScheduleViewModel", "[OnSave] Message: " + message);
                                            onSaveSchedule(notifyMessage, visitorNumber);
                                        }
                                    } else if (returnCode == 707) {
                                        Log.d("ScheduleViewModel", "On Upload Exception");
                                        String messageReason = "";
                                        if (httpResponseResult.JSONObjectResult.has("Message")) {
                                            messageReason = httpResponseResult.JSONObjectResult.getString("Message");
                                        }
                                        Log.d("VisitorSchedule", "[ScheduleViewModel][Save] Message: " + messageReason);
                                        onInvalidFacialImageException(new Exception(messageReason));
                                    } else {
                                        // Any other code reports the response's message through
                                        // onException.
                                        Log.d("VisitorSchedule", "[ScheduleViewModel][Save] OnException: " + httpResponseResult.getMessage());
                                        onException(new Exception(httpResponseResult.getMessage()));
                                    }
                                } else {
                                    if (httpResponseResult != null && httpResponseResult.Error != null) {
                                        Log.d("VisitorSchedule", "[ScheduleViewModel][Save] " + httpResponseResult.Error);
                                    }
                                    // With a response present, its Error goes to onException, and
                                    // that Error is null when only the JSON body was missing. A
                                    // null response records and reports onSaveException.
                                    if (httpResponseResult != null) {
                                        onException(httpResponseResult.Error);
                                    } else {
                                        Crashlytics.getInstance().recordException(onSaveException);
                                        onException(onSaveException);
                                    }
                                }
                            } catch (Exception ex) {
                                // Any exception while handling the reply, including JSON parsing,
                                // is replaced by the fixed onSaveException.
                                onException(onSaveException);
                            }
                        }

                        @Override
                        public void onError(Throwable ex) {
                            Log.d("ScheduleViewModel", "On Failure");
                            // On network failure, a null pair is posted through the one-argument
                            // onSaveSchedule before the fixed save exception is reported.
                            onSaveSchedule(null);
                            onException(onSaveException);
                        }
                    }));
        }
    }

    public void onRepeatChange(Day day, Boolean value) {
        // Only the chosen day's flag changes; Repeat is then recomputed from all seven flags, so
        // clearing the last set day turns Repeat off.
        switch (day) {
            case MON:
                this.mSchedule.realmSet$Monday(value);
                break;
            case TUE:
                this.mSchedule.realmSet$Tuesday(value);
                break;
            case WED:
                this.mSchedule.realmSet$Wednesday(value);
                break;
            case THUR:
                this.mSchedule.realmSet$Thursday(value);
                break;
            case FRI:
                this.mSchedule.realmSet$Friday(value);
                break;
            case SAT:
                this.mSchedule.realmSet$Saturday(value);
                break;
            case SUN:
                this.mSchedule.realmSet$Sunday(value);
                break;
        }
        mSchedule.realmSet$Repeat(mSchedule.realmGet$Monday() ||
                mSchedule.realmGet$Tuesday() ||
                mSchedule.realmGet$Wednesday() ||
                mSchedule.realmGet$Thursday() ||
                mSchedule.realmGet$Friday() ||
                mSchedule.realmGet$Saturday() ||
                mSchedule.realmGet$Sunday()
        );
        // The event carries the day and value as given, posted after mSchedule has been updated.
        mOnRepeatChanged.setValue(new Event(new Pair(day, value)));
    }

    public LiveData<Event<Pair<Day, Boolean>>> onRepeatChange() {
        return mOnRepeatChanged;
    }

    public LiveData<Event<Boolean>> onRepeatDateValidation() {
        return mRepeatDateValidation;
    }


    public void onRepeatDateValidation(Boolean value) {
        mRepeatDateValidation.setValue(new Event<>(value));
    }

    /**
     * Posts the truncated day span that exceeded the configured maximum.
     */
    public void onMaxDayValidation(long days) { mMaxDayValidation.setValue(new Event(days)); }

    public LiveData<Event<Long>> onMaxDayValidation() {
        return mMaxDayValidation;
    }


    public boolean isValid() {
        // Both dates must be set; the span is measured in whole days, truncated by integer
        // division.
        Calendar startCal = Calendar.getInstance();
        startCal.setTime(mSchedule.realmGet$StartDate());
        long millis1 = startCal.getTimeInMillis();

        Calendar endCal = Calendar.getInstance();
        endCal.setTime(mSchedule.realmGet$EndDate());
        long millis2 = endCal.getTimeInMillis();

        long diff = millis2 - millis1;
        // Example: start at 0 ms and end at 345,599,999 ms gives 345,599,999 / 1000 / 60 / 60 / 24
        // = 3, because every division truncates.
        long diffInDays = diff / 1000 / 60 / 60 / 24;

        // A repeating schedule needs at least 4 whole days between start and end; the example span
        // of 3 fails here and posts false on mRepeatDateValidation.
        if(mSchedule.realmGet$Repeat()) {
            Log.d(TAG, "Elapsed: " + diffInDays);
            if (diffInDays < 4) {
                onRepeatDateValidation(false);
                return false;
            }
        }

        // Checked after the repeat rule, so a short repeating schedule reports only the repeat
        // failure. The limit comes from AppData and is compared with the same truncated day count.
        if(diffInDays > AppData.getInstance().getMobileAppRegularsMaxDurationDays()) {
            onMaxDayValidation(diffInDays); // post duration
            return false;
        }

        return true;
    }

    /**
     * Sets the flag that saveSchedule reads to decide whether day time names are converted back to
     * codes before sending.
     */
    public void isAdvancedSchedule(boolean value) {
        mSchedule.realmSet$isAdvancedSchedule(value);
        mIsAdvancedSchedule.setValue(new Event<>(value));
    }

    public LiveData<Event<Boolean>> onAdvancedDetails() {
        return mIsAdvancedSchedule;
    }


    /**
     * Returns the id stored by onVisitorFacialImage, or null before a photo has been picked.
     */
    public String getFacialImagePath() {
        return mFacialPhotoImagePath;
    }

    /**
     * Prefers FacialTemplatePhotoGuid, then NPRFacialTemplatePhotoGuid, and falls back to the
     * empty string; mVisitor must be set.
     */
    public String getVisitorFacialImagePath() {
        if (!StringHelper.isNullOrEmpty(mVisitor.realmGet$FacialTemplatePhotoGuid())) {
            return mVisitor.realmGet$FacialTemplatePhotoGuid();
        } else if (!StringHelper.isNullOrEmpty(mVisitor.realmGet$NPRFacialTemplatePhotoGuid())) {
            return mVisitor.realmGet$NPRFacialTemplatePhotoGuid();
        } else {
            return "";
        }
    }

    /**
     * Emits the schedule instance built by init, the same object that is later edited and saved.
     */
    public LiveData<Event<RegularVisitorScheduleContract>> onScheduleInit() {
        return mOnInit;
    }
}
