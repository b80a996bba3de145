/*
 * Static access to the visitors tab's data, in two halves. The server half posts form data to the
 * Contacts endpoints and returns each call as a Single of HttpResponseResult;
 * ModifyVisitorSchedule is the exception, building its own URL and posting a map. The cache half
 * reads regulars and possible regulars from a Realm the caller supplies and writes through
 * transactions, reporting async results through the OnSuccess and OnError callbacks. toContract
 * turns server items into cached rows, including each regular's nested schedule.
 */
package com.galvanix.accesscontrol.modules.visitors.model;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.booking.channels.regulars.adapters.VisitorArrayItem;
import com.galvanix.accesscontrol.modules.booking.channels.regulars.lib.VisitorSchedule;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.PossibleRegularContract;
import com.galvanix.openitemsdk.helpers.communication.VisitorTypeContract;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;
import com.galvanix.openitemsdk.models.RegularVisitorContract;
import com.galvanix.openitemsdk.models.RegularVisitorScheduleContract;

import io.reactivex.Single;
import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The visitors tab's data: the server's regulars endpoints (Contacts/...) and the regulars, their
 * schedules and the possible regulars cached in Realm.
 */
public class VisitorsRepository {

    /**
     * Callback for the async cache writes; in this class it receives either the written list or
     * the key that was deleted.
     */
    public interface OnSuccess<T> {
        void onSuccess(T result);
    }

    public interface OnError {
        void onError(Throwable error);
    }

    /**
     * The class has only static members, so no instance is ever made.
     */
    private VisitorsRepository() {
    }

    // ---- server ----

    public static Single<HttpResponseResult> RequestRegulars() {
        // The endpoint takes no parameters, so an empty map is posted.
        return HttpClientHelper.volleyPOSTFormDataWithObservable(APIHelper.getBaseUrlWithPathString("Contacts/FavoriteVisitors"), new HashMap<>());
    }

    public static Single<HttpResponseResult> RequestPossibleRegulars() {
        return HttpClientHelper.volleyPOSTFormDataWithObservable(APIHelper.getBaseUrlWithPathString("Contacts/PossibleFavorites"), new HashMap<>());
    }

    public static Single<HttpResponseResult> RequestAddPossibleRegular(PossibleRegularContract contract) {
        HashMap<String, String> params = new HashMap<>();
        // Only the identifier is taken from the contract and sent.
        params.put("PersonIdentifier", contract.realmGet$PersonIdentifier());
        return HttpClientHelper.volleyPOSTFormDataWithObservable(APIHelper.getBaseUrlWithPathString("Contacts/AddFavorite"), params);
    }

    public static Single<HttpResponseResult> RemoveRegular(String personIdentifier) {
        HashMap<String, String> params = new HashMap<>();
        params.put("PersonIdentifier", personIdentifier);
        return HttpClientHelper.volleyPOSTFormDataWithObservable(APIHelper.getBaseUrlWithPathString("Contacts/RemoveFavorite"), params);
    }

    public static Single<HttpResponseResult> RegularScheduleRemove(String visitorScheduleGuid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("VisitorScheduleGuid", visitorScheduleGuid);
        return HttpClientHelper.volleyPOSTFormDataWithObservable(APIHelper.getBaseUrlWithPathString("Contacts/RemoveSchedule"), params);
    }

    /**
     * Sends a regular's schedule; the answer's Content is the invitation text for the visitor.
     */
    public static Single<HttpResponseResult> ModifyVisitorSchedule(String personIdentifier, Map<String, Object> schedule) {
        // The base URL is joined directly before "Contacts/", so it must already end in a
        // separator. Only the person identifier is URL-encoded; the member number is inserted as
        // it is.
        String url = MessageFormat.format("{0}Contacts/PreBookFavorite?ContactNumber={1}&PersonIdentifier={2}",
                AppData.getInstance().getBaseUrl(),
                AppData.getInstance().getMemberNumber(),
                StringHelper.UTF8URLEncode(personIdentifier));
        // The schedule map goes through volleyPOSTWithObservable rather than the form-data helper
        // that the other calls use.
        return HttpClientHelper.volleyPOSTWithObservable(url, schedule);
    }

    public static Single<HttpResponseResult> AddProspectiveVisitor(Map<String, String> params) {
        return HttpClientHelper.volleyPOSTFormDataWithObservable(APIHelper.getBaseUrlWithPathString("Contacts/AddProspectiveVisitor"), params);
    }

    /**
     * Convenience form: contact is sent as VisitorNumber and the member's own number is added as
     * ContactNumber, then the map overload posts it.
     */
    public static Single<HttpResponseResult> AddProspectiveVisitor(String name, String contact, String email) {
        HashMap<String, String> params = new HashMap<>();
        params.put("VisitorName", name);
        params.put("VisitorNumber", contact);
        params.put("EmailAddress", email);
        params.put("ContactNumber", AppData.getInstance().getMemberNumber());
        return AddProspectiveVisitor(params);
    }

    // ---- cache ----

    /**
     * Regulars whose identifier, name or number contains the text, ignoring case; all of them for
     * an empty text. Sorted by name.
     */
    public static RealmResults<RegularVisitorContract> QueryVisitors(Realm realm, String search) {
        // Returns live results that belong to the caller's Realm; they stay valid only while that
        // Realm is open and must be read on its thread.
        if (StringHelper.isNullOrEmpty(search)) {
            return realm.where(RegularVisitorContract.class).sort("VisitorName", Sort.ASCENDING).findAll();
        }
        // The three contains clauses are joined by or(), so the search "sm" matches the name
        // "Smith" even when the identifier and number lack it.
        return realm.where(RegularVisitorContract.class)
                .contains("PersonIdentifier", search, Case.INSENSITIVE).or()
                .contains("VisitorName", search, Case.INSENSITIVE).or()
                .contains("ContactNumber", search, Case.INSENSITIVE)
                .sort("VisitorName", Sort.ASCENDING)
                .findAll();
    }

    public static RegularVisitorContract QueryVisitor(Realm realm, String visitorGuid) {
        // Returns null when no regular has that guid; when several do, it returns whichever one
        // Realm finds first.
        return realm.where(RegularVisitorContract.class).equalTo("VisitorGuid", visitorGuid).findFirst();
    }

    /**
     * Follows the pattern of QueryVisitors but matches only the name or the identifier; a null or
     * empty name returns every possible regular, sorted by name.
     */
    public static RealmResults<PossibleRegularContract> QueryPossibleRegulars(Realm realm, String name) {
        if (StringHelper.isNullOrEmpty(name)) {
            return realm.where(PossibleRegularContract.class).sort("VisitorName", Sort.ASCENDING).findAll();
        }
        return realm.where(PossibleRegularContract.class)
                .contains("VisitorName", name, Case.INSENSITIVE).or()
                .contains("PersonIdentifier", name, Case.INSENSITIVE)
                .sort("VisitorName", Sort.ASCENDING)
                .findAll();
    }

    public static VisitorTypeContract[] getVisitorTypes() {
        // Opens and closes its own default Realm, so the rows are copied out first; unmanaged
        // copies stay readable after the Realm closes.
        try (Realm realm = Realm.getDefaultInstance()) {
            List<VisitorTypeContract> types = realm.copyFromRealm(realm.where(VisitorTypeContract.class).findAll());
            return types.toArray(new VisitorTypeContract[0]);
        }
    }

    /**
     * Replaces the cached regulars with the server's list.
     */
    public static void PutRegulars(Realm realm, List<VisitorArrayItem> visitors, OnSuccess<List<RegularVisitorContract>> onSuccess, OnError onError) {
        // Conversion runs on the caller's thread before the transaction, so the same unmanaged
        // list is both written and handed to onSuccess.
        final List<RegularVisitorContract> regulars = new ArrayList<>();
        for (VisitorArrayItem item : visitors) regulars.add(toContract(item));
        // The async transaction needs the caller's Realm to be on a looper thread; both callbacks
        // run back on that thread.
        realm.executeTransactionAsync(r -> {
            // Deleting first removes regulars that are missing from the server's list, and an
            // empty list leaves the cache empty. Rows sharing a primary key collapse into the last
            // one copied.
            r.where(RegularVisitorContract.class).findAll().deleteAllFromRealm();
            r.copyToRealmOrUpdate(regulars);
        }, () -> onSuccess.onSuccess(regulars), onError::onError);
    }

    public static void DeleteRegular(Realm realm, String personIdentifier, OnSuccess<String> onSuccess, OnError onError) {
        // Removes every regular with that identifier; finding none still counts as success, and
        // onSuccess gets the identifier back.
        realm.executeTransactionAsync(r -> r.where(RegularVisitorContract.class)
                        .equalTo("PersonIdentifier", personIdentifier).findAll().deleteAllFromRealm(),
                () -> onSuccess.onSuccess(personIdentifier), onError::onError);
    }

    public static void DeleteRegularSchedule(Realm realm, String visitorScheduleGuid, OnSuccess<String> onSuccess, OnError onError) {
        // Schedules are matched by guid alone; zero matches still report success.
        realm.executeTransactionAsync(r -> r.where(RegularVisitorScheduleContract.class)
                        .equalTo("VisitorScheduleGuid", visitorScheduleGuid).findAll().deleteAllFromRealm(),
                () -> onSuccess.onSuccess(visitorScheduleGuid), onError::onError);
    }

    public static void PutVisitorSchedule(Realm realm, RegularVisitorScheduleContract schedule) {
        // Synchronous, unlike the other writes: it blocks the calling thread and throws on failure
        // instead of using callbacks. An existing schedule with the same primary key is
        // overwritten.
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(schedule));
    }

    private static RegularVisitorContract toContract(VisitorArrayItem item) {
        // The VisitorGuid goes in through the constructor and every other field through a setter.
        RegularVisitorContract visitor = new RegularVisitorContract(item.VisitorGuid);
        visitor.setContactNumber(item.ContactNumber);
        visitor.setCreationDate(item.CreationDate);
        visitor.setGender(item.Gender);
        visitor.setPersonIdentifier(item.PersonIdentifier);
        visitor.setVehicleMake(item.VehicleMake);
        visitor.setVehicleRegNo(item.VehicleRegNo);
        visitor.setVisitorName(item.VisitorName);
        visitor.setStatus(item.Status);
        visitor.setFacialTemplatePhotoGuid(item.FacialTemplatePhotoGuid);
        visitor.setNPRFacialTemplatePhotoGuid(item.NPRFacialTemplatePhotoGuid);
        visitor.setNPRPhotoGuid(item.NPRPhotoGuid);
        visitor.setTMTConfidence(item.TMTConfidence);

        // A regular without a schedule is cached without one; otherwise the schedule is rebuilt as
        // its own contract and attached.
        VisitorSchedule s = item.VisitorSchedule;
        if (s != null) {
            RegularVisitorScheduleContract schedule = new RegularVisitorScheduleContract(s.VisitorScheduleGuid);
            schedule.setAfterHours(s.AfterHours);
            schedule.setAmenities(s.Amenities);
            schedule.setApproved(s.Approved);
            schedule.setComments(s.Comments);
            schedule.setPIN(s.PIN);
            schedule.setStartDate(s.StartDate);
            schedule.setEndDate(s.EndDate);
            schedule.setMonday(s.Monday);
            schedule.setTuesday(s.Tuesday);
            schedule.setWednesday(s.Wednesday);
            schedule.setThursday(s.Thursday);
            schedule.setFriday(s.Friday);
            schedule.setSaturday(s.Saturday);
            schedule.setSunday(s.Sunday);
            schedule.setPurposes(s.Purposes);
            schedule.setRepeat(s.Repeat);
            schedule.setVehicleMake(s.VehicleMake);
            schedule.setVehicleRegNo(s.VehicleRegNo);
            schedule.setVisitorName(s.VisitorName);
            schedule.setMondayTimeCode(s.MondayTimeCode);
            schedule.setTuesdayTimeCode(s.TuesdayTimeCode);
            schedule.setWednesdayTimeCode(s.WednesdayTimeCode);
            schedule.setThursdayTimeCode(s.ThursdayTimeCode);
            schedule.setFridayTimeCode(s.FridayTimeCode);
            schedule.setSaturdayTimeCode(s.SaturdayTimeCode);
            schedule.setSundayTimeCode(s.SundayTimeCode);
            schedule.setBiometric(s.biometric);
            // The advanced-schedule flag comes from the app-wide setting at conversion time, not
            // from the server item, so every schedule converted in one pass gets the same value.
            schedule.setIsAdvancedSchedule(AppData.getInstance().hasBiometricVisitorSchedules());
            visitor.setSchedule(schedule);
        }
        return visitor;
    }
}
