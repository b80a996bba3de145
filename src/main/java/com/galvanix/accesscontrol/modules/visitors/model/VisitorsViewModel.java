/*
 * Backs the regular-visitors screen. It searches visitors in a Realm opened at construction,
 * downloads the regulars list from the server and stores it locally, deletes visitors or their
 * schedules, and sends schedule changes. Results reach observers only through LiveData streams of
 * Event wrappers: refresh completion or failure, general exceptions, unauthorised responses,
 * selection positions, search results and notifications carrying a detached visitor copy. Server
 * calls are RxJava Singles held in one CompositeDisposable, and several successful server writes
 * finish by calling pullRegulars, which downloads the list again and ends the refresh. The Realm
 * instance and the subscriptions live until onCleared, which disposes the subscriptions and closes
 * the Realm.
 */
package com.galvanix.accesscontrol.modules.visitors.model;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.booking.channels.regulars.adapters.VisitorArrayItem;
import com.galvanix.accesscontrol.modules.booking.channels.regulars.lib.VisitorSchedule;
import com.galvanix.accesscontrol.utils.Event;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;
import com.galvanix.openitemsdk.models.RegularVisitorContract;
import com.galvanix.openitemsdk.models.RegularVisitorScheduleContract;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Every LiveData here is written with setValue, which Android allows only on the main thread, so
 * each server and repository callback below must be delivered on that thread.
 */
public class VisitorsViewModel extends AndroidViewModel{
    private static final String TAG = VisitorsViewModel.class.getSimpleName();

    /**
     * Opened in the constructor on the thread that creates the view model and closed in onCleared.
     * Realm instances are bound to the thread that opened them, so queries and repository writes
     * that receive it must run on that thread. Set to null once closed.
     */
    private Realm mRealm;
    /**
     * General failures shown to the user: either the server's own throwable or a message-only
     * Exception built in this class.
     */
    private final MutableLiveData<Event<Throwable>> mOnException;
    /**
     * Written only when the server's ReturnCode equals APIHelper.RETURN_CODE_UNAUTHORISED. It
     * carries the whole response, so the observer can read its fields.
     */
    private final MutableLiveData<Event<HttpResponseResult>> mOnError;
    /**
     * Ends a refresh. An Event holding a null Throwable means it finished without error, and a
     * non-null one carries the failure. Some paths set the LiveData itself to null instead of an
     * Event, so observers also receive plain null values.
     */
    private final MutableLiveData<Event<Throwable>> mOnRefresh;
    /**
     * Holds every server subscription so that onCleared can dispose of them together.
     */
    private final CompositeDisposable mDisposable;
    /**
     * Carries a list position passed in through onSelect; nothing else in this class writes it.
     */
    private final MutableLiveData<Event<Integer>> mOnSelect;
    /**
     * Written by modifyVisitorSchedule with a detached visitor copy together with its notes and
     * contact.
     */
    private final MutableLiveData<Event<VisitorNotification>> mOnNotify;
    /**
     * Holds live results from the last search. They belong to mRealm and cannot be used once
     * onCleared closes it.
     */
    private final MutableLiveData<Event<RealmResults<RegularVisitorContract>>> mOnSearch;

    public VisitorsViewModel(final Application application){
        super(application);

        // Opened once here so that every query and write made by this instance shares the same
        // Realm.
        mRealm = Realm.getDefaultInstance();

        mOnRefresh = new MutableLiveData<>();
        mOnException = new MutableLiveData<>();
        mOnError = new MutableLiveData<>();
        mOnSelect = new MutableLiveData<>();
        mOnNotify = new MutableLiveData<>();
        mDisposable = new CompositeDisposable();

        mOnSearch = new MutableLiveData<>();
    }

    public LiveData<Event<RealmResults<RegularVisitorContract>>> onSearch(){ return mOnSearch; }

    /**
     * A null or empty search string is passed to QueryVisitors as null, so "" and null reach it
     * the same way. Any other string is passed unchanged. The query runs synchronously on mRealm
     * and its results are posted straight away.
     */
    public void onSearch(final String search){
        RealmResults<RegularVisitorContract> realmResults;

        if (StringHelper.isNullOrEmpty(search)){
            realmResults = VisitorsRepository.QueryVisitors(mRealm, null);
        }
        else{
            realmResults = VisitorsRepository.QueryVisitors(mRealm, search);
        }

        mOnSearch.setValue(new Event<>(realmResults));
    }

    @Override
    protected void onCleared(){
        super.onCleared();
        // Disposing first stops pending server callbacks from running after the Realm below is
        // closed.
        mDisposable.clear();
        // The isClosed check and the null assignment make a second call skip the close.
        if (mRealm != null && !mRealm.isClosed()) {
            mRealm.close();
            mRealm = null;
        }
    }

    /**
     * Downloads the regulars list, turns each JSON entry into a VisitorArrayItem and gives the
     * whole list to VisitorsRepository.PutRegulars to store in mRealm. Each outcome writes
     * mOnRefresh, either directly or through the save callbacks. Deletes and schedule changes also
     * call it to bring the list back in line with the server.
     */
    public void pullRegulars(){
        mDisposable.add(VisitorsRepository.RequestRegulars()
            .subscribeWith(new DisposableSingleObserver<HttpResponseResult>() {
                @Override
                public void onSuccess(HttpResponseResult result) {
                    try {
                        // A transport-level error ends the refresh with no error value and reports
                        // the throwable through mOnException instead.
                        if(result.Error != null){
                            onRefresh(null);
                            mOnException.setValue(new Event<>(result.Error));
                            return;
                        }

                        // No array means the server sent an object or nothing. An object with a
                        // ReturnCode is a server-side rejection: its Message is logged and
                        // recorded, then routed by code. Without such an object the failure is
                        // reported as a network problem. Both cases then end the refresh with no
                        // error value.
                        if(result.JSONArrayResult == null){
                            if(result.JSONObjectResult != null && result.JSONObjectResult.has("ReturnCode")) {
                                int
                                    iReturnCode = result.JSONObjectResult.getInt("ReturnCode");

                                String
                                    strMessage = JSONHelper.getString(result.JSONObjectResult, "Message");

                                Crashlytics.getInstance().log(Log.DEBUG, TAG, "702 > : " + strMessage);
                                Crashlytics.getInstance().recordException(new Exception("702 > : " + strMessage));

                                // Only the unauthorised code goes to mOnError. For example, any
                                // other ReturnCode whose Message is "Expired" becomes an Exception
                                // whose message is "Expired".
                                if (iReturnCode == APIHelper.RETURN_CODE_UNAUTHORISED)
                                    mOnError.setValue(new Event<>(result));
                                else
                                    mOnException.setValue(new Event<>(new Exception(strMessage)));
                            }
                            else
                                mOnException.setValue(new Event<>(new Exception("Network Failure: Please check internet connection")));
                            onRefresh(null);
                            return;
                        }

                        final List<VisitorArrayItem>
                            visitors = new ArrayList<>();

                        // Each element is parsed on its own. If one throws, for example because it
                        // is not a JSONObject and the cast fails, it is logged, recorded and left
                        // out, and the loop moves on to the next element.
                        for (int i = 0; i < result.JSONArrayResult.length(); i++) {
                            try {
                                final JSONObject
                                    joVisitor = (JSONObject) result.JSONArrayResult.get(i);

                                final VisitorArrayItem
                                    visitor = new VisitorArrayItem();

                                visitor.VisitorGuid = JSONHelper.getString(joVisitor, "VisitorGuid");
                                visitor.VisitorName = JSONHelper.getString(joVisitor, "VisitorName");
                                visitor.PersonIdentifier = JSONHelper.getString(joVisitor, "PersonIdentifier");
                                visitor.ContactNumber = JSONHelper.getString(joVisitor, "ContactNumber");
                                visitor.Status = JSONHelper.getString(joVisitor, "StatusMessage");

                                // The three photo identifiers are read only when their keys exist,
                                // so absent keys leave those fields as VisitorArrayItem
                                // initialises them.
                                if (joVisitor.has("FacialTemplatePhotoGuid"))
                                    visitor.FacialTemplatePhotoGuid = JSONHelper.getString(joVisitor, "FacialTemplatePhotoGuid");

                                if (joVisitor.has("NPRFacialTemplatePhotoGuid"))
                                    visitor.NPRFacialTemplatePhotoGuid = JSONHelper.getString(joVisitor, "NPRFacialTemplatePhotoGuid");

                                if(joVisitor.has("NPRPhotoGuid"))
                                    visitor.NPRPhotoGuid = JSONHelper.getString(joVisitor, "NPRPhotoGuid");

                                visitor.TMTConfidence = JSONHelper.getInteger(joVisitor, "TMTConfidence", 0);

                                // A schedule that fails to parse is logged and the visitor is kept without it
                                try {
                                    // A missing or JSON-null Schedule leaves the visitor without
                                    // one. The schedule is attached only after every field parses.
                                    // If parsing fails part-way, for example because a day flag is
                                    // absent and getBoolean throws, the whole schedule is dropped
                                    // rather than half of it being attached.
                                    if (!joVisitor.isNull("Schedule")) {
                                        final JSONObject
                                            joSchedule = joVisitor.getJSONObject("Schedule");

                                        final VisitorSchedule
                                            schedule = new VisitorSchedule();

                                        schedule.VisitorScheduleGuid = JSONHelper.getString(joSchedule, "VisitorScheduleGuid");
                                        schedule.VisitorName = JSONHelper.getString(joSchedule, "VisitorName");
                                        schedule.StartDate = JSONHelper.getDate(joSchedule, "StartDate");
                                        schedule.EndDate = JSONHelper.getDate(joSchedule, "EndDate");
                                        schedule.Repeat = joSchedule.getBoolean("Repeat");
                                        schedule.AfterHours = joSchedule.getBoolean("AfterHours");
                                        schedule.Monday = joSchedule.getBoolean("Monday");
                                        schedule.Tuesday = joSchedule.getBoolean("Tuesday");
                                        schedule.Wednesday = joSchedule.getBoolean("Wednesday");
                                        schedule.Thursday = joSchedule.getBoolean("Thursday");
                                        schedule.Friday = joSchedule.getBoolean("Friday");
                                        schedule.Saturday = joSchedule.getBoolean("Saturday");
                                        schedule.Sunday = joSchedule.getBoolean("Sunday");
                                        schedule.Comments = JSONHelper.getString(joSchedule, "Comments");

                                        String
                                            strPurposesCsv = joSchedule.optString("PurposeOfVisit", "");

                                        // TextUtils.split returns an empty array for an empty
                                        // string, so a missing PurposeOfVisit gives an empty list,
                                        // while "Parking,Lunch" gives two entries. Copying into an
                                        // ArrayList makes the list resizable, which the list from
                                        // Arrays.asList is not.
                                        List<String>
                                            lstPurposes = Arrays.asList(TextUtils.split(strPurposesCsv, ","));

                                        schedule.Purposes = new ArrayList<>(lstPurposes);

                                        String
                                            strAmenitiesCsv = joSchedule.optString("Amenities", "");

                                        // Amenities are split and copied in the same way as
                                        // purposes.
                                        List<String>
                                            lstAmenities = Arrays.asList(TextUtils.split(strAmenitiesCsv, ","));

                                        schedule.Amenities = new ArrayList<>(lstAmenities);
                                        schedule.PIN = JSONHelper.getString(joSchedule, "PIN");
                                        schedule.VehicleRegNo = JSONHelper.getString(joSchedule, "VehicleRegNo");
                                        schedule.VehicleMake = JSONHelper.getString(joSchedule, "VehicleMake");
                                        schedule.Approved = JSONHelper.getNullableBoolean(joSchedule, "Approved");

                                        // Each weekday time code falls back to the literal
                                        // "Disabled" when JSONHelper.hasStringNotNull rejects the
                                        // key, so all seven days always end up with a non-null
                                        // code.
                                        if(JSONHelper.hasStringNotNull(joSchedule, "Monday_TimeCode"))
                                            schedule.MondayTimeCode = JSONHelper.getString(joSchedule, "Monday_TimeCode");
                                        else
                                            schedule.MondayTimeCode = "Disabled";

                                        if(JSONHelper.hasStringNotNull(joSchedule, "Tuesday_TimeCode"))
                                            schedule.TuesdayTimeCode = JSONHelper.getString(joSchedule, "Tuesday_TimeCode");
                                        else
                                            schedule.TuesdayTimeCode = "Disabled";

                                        if(JSONHelper.hasStringNotNull(joSchedule, "Wednesday_TimeCode"))
                                            schedule.WednesdayTimeCode = JSONHelper.getString(joSchedule, "Wednesday_TimeCode");
                                        else
                                            schedule.WednesdayTimeCode = "Disabled";;

                                        if(JSONHelper.hasStringNotNull(joSchedule, "Thursday_TimeCode"))
                                            schedule.ThursdayTimeCode = JSONHelper.getString(joSchedule, "Thursday_TimeCode");
                                        else
                                            schedule.ThursdayTimeCode = "Disabled";;

                                        if(JSONHelper.hasStringNotNull(joSchedule, "Friday_TimeCode"))
                                            schedule.FridayTimeCode = JSONHelper.getString(joSchedule, "Friday_TimeCode");
                                        else
                                            schedule.FridayTimeCode = "Disabled";;

                                        if(JSONHelper.hasStringNotNull(joSchedule, "Saturday_TimeCode"))
                                            schedule.SaturdayTimeCode = JSONHelper.getString(joSchedule, "Saturday_TimeCode");
                                        else
                                            schedule.SaturdayTimeCode = "Disabled";;

                                        if(JSONHelper.hasStringNotNull(joSchedule, "Sunday_TimeCode"))
                                            schedule.SundayTimeCode = JSONHelper.getString(joSchedule, "Sunday_TimeCode");
                                        else
                                            schedule.SundayTimeCode = "Disabled";;

                                        schedule.biometric =  JSONHelper.getBoolean(joSchedule, "Biometric", false);

                                        visitor.VisitorSchedule = schedule;
                                    }
                                }
                                catch (Exception e){
                                    Log.e(TAG, e.toString());
                                    Crashlytics.getInstance().recordException(e);
                                }

                                visitors.add(visitor);
                            }
                            catch (Exception e){
                                Log.e(TAG, e.toString());
                                Crashlytics.getInstance().recordException(e);
                            }
                        }

                        // The parsed list is given to PutRegulars; it can be empty if every
                        // element failed. The success callback ends the refresh cleanly. The
                        // failure callback ends it with an error and also posts the same message
                        // to mOnException.
                        VisitorsRepository.PutRegulars(mRealm, visitors,
                                success -> onRefresh(null),
                                failure -> {
                                //When save fails
                                onRefresh(new Exception("Unable to Refresh Regulars: Please try again later."));
                                mOnException.setValue(new Event<>(new Exception("Unable to Refresh Regulars: Please try again later.")));
                        });
                    }
                    catch (Exception e){
                        // Any other exception in the handler, such as getInt failing on a
                        // non-numeric ReturnCode, is recorded. The refresh LiveData is then set to
                        // null rather than to an Event.
                        Crashlytics.getInstance().log("[pullRegulars]");
                        Crashlytics.getInstance().recordException(e);
                        mOnRefresh.setValue(null);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // On a network or subscription failure the refresh LiveData is set to null,
                    // and the throwable goes to mOnException unchanged.
                    mOnRefresh.setValue(null);
                    mOnException.setValue(new Event<>(e));
                    Crashlytics.getInstance().log("[PullRegulars] Error Fetching Regulars");
                    Crashlytics.getInstance().recordException(e);
                }
            })
        );
    }

    public LiveData<Event<Throwable>> onRefresh(){ return mOnRefresh; }

    /**
     * Shares its name with the public getter. This private overload wraps the given Throwable in a
     * new Event; a null Throwable means success.
     */
    private void onRefresh(final Throwable err){ mOnRefresh.setValue(new Event<>(err)); }

    public LiveData<Event<Integer>> onSelect(){
        return mOnSelect;
    }

    /**
     * Wraps the position in a new Event on each call, so selecting the same index twice still
     * posts a new object.
     */
    public void onSelect(final int iSelectedItem){ mOnSelect.setValue(new Event<>(iSelectedItem)); }

    public LiveData<Event<VisitorNotification>> onNotify(){
        return mOnNotify;
    }

    private void onNotify(final VisitorNotification notification){ mOnNotify.setValue(new Event<>(notification)); }

    public LiveData<Event<Throwable>> onException(){
        return mOnException;
    }

    public LiveData<Event<HttpResponseResult>> onError(){
        return mOnError;
    }

    /**
     * Starts one independent server request for each selected visitor, all held in mDisposable; an
     * empty list sends nothing and posts no refresh event. For a visitor with a schedule, only
     * that schedule is removed, by its guid, and the list is then downloaded again. A visitor
     * without a schedule is removed on the server by PersonIdentifier and then deleted from
     * mRealm. With several visitors, each success triggers its own download or refresh, so
     * observers can see several refresh events.
     */
    public void onDelete(final List<RegularVisitorContract> selectedVisitors){
        for(final RegularVisitorContract visitor : selectedVisitors) {
            if(visitor.realmGet$VisitorSchedule() != null){
                mDisposable.add(
                        VisitorsRepository.RegularScheduleRemove(visitor.realmGet$VisitorSchedule().realmGet$VisitorScheduleGuid())
                        .subscribeWith(new DisposableSingleObserver<HttpResponseResult>() {
                            @Override
                            public void onSuccess(HttpResponseResult result) {
                                Log.d(TAG, "On Delete Success");
                                // On success pullRegulars brings the list back in line and ends
                                // the refresh; a result that carries an Error ends the refresh
                                // with that error.
                                if(result.Error == null){
                                    pullRegulars();
                                } else{
                                    mOnException.setValue(new Event<>(result.Error));
                                    Crashlytics.getInstance().log("[VisitorsViewModel] onDelete");
                                    Crashlytics.getInstance().recordException(result.Error);
                                    onRefresh(result.Error);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The original throwable is only recorded; the user sees a fixed
                                // message.
                                Exception exception = new Exception("Exception deleting Visitor Schedule");
                                mOnException.setValue(new Event<>(exception));
                                onRefresh(exception);
                                Crashlytics.getInstance().recordException(e);
                            }
                        })
                );
            } else {
                mDisposable.add(
                        VisitorsRepository.RemoveRegular(visitor.realmGet$PersonIdentifier())
                                .subscribeWith(new DisposableSingleObserver<HttpResponseResult>() {
                                    @Override
                                    public void onSuccess(HttpResponseResult result) {
                                        // The local record is deleted only after the server
                                        // confirms. If the local delete fails, the list is
                                        // downloaded again so that mRealm matches the server.
                                        if (result.Error == null) {
                                            VisitorsRepository.DeleteRegular(mRealm, visitor.realmGet$PersonIdentifier(),
                                                    success -> onRefresh(null),
                                                    failure -> {
                                                        Crashlytics.getInstance().recordException(failure);
                                                        pullRegulars();
                                                    });
                                        } else {
                                            // A server-side error ends the refresh with that
                                            // error, while the user sees a fixed message on
                                            // mOnException.
                                            onRefresh(result.Error);
                                            mOnException.setValue(new Event<>(new Exception("Failed to Remove Regular. Please try again later.")));
                                            Crashlytics.getInstance().recordException(result.Error);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        Crashlytics.getInstance().recordException(e);
                                        mOnException.setValue(new Event<>(new Exception("Unable to Remove Regular. Please retry.")));
                                        // On a network failure the refresh ends with no error
                                        // value, and the message goes through mOnException.
                                        onRefresh(null);
                                    }
                                })
                );
            }
        }
    }

    //This function modifies the schedule of the visitor
    public void modifyVisitorSchedule(final RegularVisitorContract regular){
        // A null regular does nothing and posts no event.
        if(regular != null) {
            RegularVisitorContract
                visitor = null;

            try {
                // copyFromRealm returns an unmanaged copy whose fields stay readable inside the
                // callbacks below even after a later download replaces the managed object. If
                // copying throws, the refresh ends with that error, visitor stays null, and the
                // final else branch posts a second refresh error.
                visitor = mRealm.copyFromRealm(regular);
            } catch (Exception e) {
                onRefresh(e);
                Crashlytics.getInstance().recordException(e);
            }

            if (visitor != null) {
                final RegularVisitorScheduleContract
                        visitorSchedule = visitor.realmGet$VisitorSchedule();

                final String
                        strNotes = (visitorSchedule != null && visitor.realmGet$VisitorSchedule().realmGet$Comments() != null) ? visitor.realmGet$VisitorSchedule().realmGet$Comments() : "";

                final String
                        strContact = (visitor.realmGet$ContactNumber() != null) ? visitor.realmGet$ContactNumber() : "";

                // A final alias so the anonymous observer below can capture the copy.
                final RegularVisitorContract finalRegular = visitor;

                // When getMobileAppRegularDetailSegue is true, nothing is sent to the server: the
                // refresh ends and the view receives the visitor copy, notes and contact through
                // mOnNotify.
                if (AppData.getInstance().getMobileAppRegularDetailSegue()) {
                    onRefresh(null);
                    onNotify(new VisitorNotification(finalRegular, strNotes, strContact));
                } else {

                    HashMap<String, Object>
                            parameters = new HashMap<>();

                    // Without a schedule the map stays empty, and the request carries only the
                    // PersonIdentifier.
                    if(visitor.realmGet$VisitorSchedule() != null){
                        parameters.put("VisitorScheduleGuid",visitor.realmGet$VisitorSchedule().realmGet$VisitorScheduleGuid());

                        // Repeat is worked out from the day flags rather than copied from the
                        // stored value. It is true when any day is set, so a schedule with only
                        // Wednesday true gives true, and false when all seven are false. The
                        // non-short-circuit | calls every getter.
                        boolean
                            bRepeat = visitor.realmGet$VisitorSchedule().realmGet$Monday()
                            | visitor.realmGet$VisitorSchedule().realmGet$Tuesday()
                            | visitor.realmGet$VisitorSchedule().realmGet$Wednesday()
                            | visitor.realmGet$VisitorSchedule().realmGet$Thursday()
                            | visitor.realmGet$VisitorSchedule().realmGet$Friday()
                            | visitor.realmGet$VisitorSchedule().realmGet$Saturday()
                            | visitor.realmGet$VisitorSchedule().realmGet$Sunday();

                        parameters.put("Repeat", bRepeat);

                        // Keys are the fixed English field names, whatever the device language.
                        parameters.put("AfterHours",visitor.realmGet$VisitorSchedule().realmGet$AfterHours());
                        parameters.put("Monday",visitor.realmGet$VisitorSchedule().realmGet$Monday());
                        parameters.put("Tuesday",visitor.realmGet$VisitorSchedule().realmGet$Tuesday());
                        parameters.put("Wednesday",visitor.realmGet$VisitorSchedule().realmGet$Wednesday());
                        parameters.put("Thursday",visitor.realmGet$VisitorSchedule().realmGet$Thursday());
                        parameters.put("Friday",visitor.realmGet$VisitorSchedule().realmGet$Friday());
                        parameters.put("Saturday",visitor.realmGet$VisitorSchedule().realmGet$Saturday());
                        parameters.put("Sunday",visitor.realmGet$VisitorSchedule().realmGet$Sunday());
                        parameters.put("StartDate",visitor.realmGet$VisitorSchedule().realmGet$StartDate());
                        parameters.put("EndDate",visitor.realmGet$VisitorSchedule().realmGet$EndDate());
                    }

                    // The request is keyed by PersonIdentifier, with the schedule fields in the
                    // map built above.
                    mDisposable.add(
                            VisitorsRepository.ModifyVisitorSchedule(visitor.realmGet$PersonIdentifier(),parameters)
                                    .subscribeWith(new DisposableSingleObserver<HttpResponseResult>() {
                                        @Override
                                        public void onSuccess(HttpResponseResult result) {
                                            try {
                                                // A null result is ignored with no event, so the
                                                // refresh indicator is not cleared on that path. A
                                                // result carrying an Error ends the refresh with it.
                                                if (result != null && result.Error == null) {
                                                    // Throws when the response carries no return code
                                                    result.JSONObjectResult.getInt("ReturnCode");

                                                    // The segue flag is read again when the response
                                                    // arrives. The request is sent only when the flag
                                                    // was false, so this branch runs only if the flag
                                                    // changed in between. Otherwise a notification with
                                                    // its alert set is posted, but only when strNotes is
                                                    // not empty.
                                                    if (AppData.getInstance().getMobileAppRegularDetailSegue()) {
                                                        onNotify(new VisitorNotification(finalRegular, strNotes, strContact));
                                                    } else {
                                                        if (!TextUtils.isEmpty(strNotes))
                                                            onNotify(new VisitorNotification(finalRegular, strNotes, strContact, true));
                                                    }

                                                    // pullRegulars then brings the list back in line
                                                    // with the server and ends the refresh.
                                                    pullRegulars();
                                                } else if (result != null) {
                                                    onRefresh(result.Error);
                                                    Crashlytics.getInstance().recordException(result.Error);
                                                }
                                            } catch (Exception e) {
                                                // Catches a missing ReturnCode or a null
                                                // JSONObjectResult and ends the refresh with that
                                                // exception; no download follows.
                                                onRefresh(e);
                                                Crashlytics.getInstance().recordException(e);
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // Two values reach mOnRefresh in a row: first null,
                                            // then an Event holding a fixed network message. The
                                            // original throwable is only recorded.
                                            mOnRefresh.setValue(null);
                                            onRefresh(new Exception("Network Exception: Please try again later."));
                                            Crashlytics.getInstance().recordException(e);
                                        }
                                    }));
                }
            }else{
                // Reached only when copyFromRealm threw, after that failure has already posted its
                // own refresh event, so observers receive two refresh errors in this case.
                onRefresh(new Throwable("Unable to Modify Schedule. Please try again."));
            }
        }
    }

    /**
     * Fixed payload for mOnNotify: the detached visitor, the schedule comments as the message, the
     * contact number, and whether the view should raise an alert.
     */
    public static class VisitorNotification {
        private final String mMessage;
        private final String mContact;
        private final RegularVisitorContract mVisitor;
        /**
         * Boxed so the four-argument constructor accepts null; shouldAlert treats null as false.
         */
        private final Boolean mAlert;

        /**
         * The three-argument form always sets the alert flag to false.
         */
        public VisitorNotification(RegularVisitorContract mRegularVisitorContract, String message, String contact) {
            mMessage = message;
            mContact = contact;
            mAlert = false;
            mVisitor = mRegularVisitorContract;
        }

        public VisitorNotification(RegularVisitorContract mRegularVisitorContract, String message, String contact, Boolean alert) {
            mMessage = message;
            mContact = contact;
            mAlert = alert;
            mVisitor = mRegularVisitorContract;
        }

        public String getMessage() { return mMessage; }
        public String getContact() { return mContact; }
        public RegularVisitorContract getVisitor() { return mVisitor; }
        /**
         * Boolean.TRUE.equals avoids unboxing a null mAlert and returns false in that case.
         */
        public boolean shouldAlert() { return Boolean.TRUE.equals(mAlert); }
    }

}
