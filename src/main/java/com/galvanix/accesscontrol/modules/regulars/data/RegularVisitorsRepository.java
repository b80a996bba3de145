/*
 * Keeps a local Realm copy of a member's regular (favourite) visitors in step with a server API,
 * and serves searches over that copy. Each write sends a POST through HttpClientHelper with a
 * 10-second timeout and maps the reply into a result model or an error. Successful removals and
 * updates then change the matching Realm rows. get() downloads the full list, and refresh() feeds
 * it into cache(), which replaces every stored visitor. Lookups read through one long-lived Realm
 * opened in the constructor, so dispose() must be called once the repository is no longer used.
 */
package com.galvanix.accesscontrol.modules.regulars.data;

import android.text.TextUtils;
import android.util.Log;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.booking.channels.regulars.adapters.VisitorArrayItem;
import com.galvanix.accesscontrol.modules.booking.channels.regulars.lib.VisitorSchedule;
import com.galvanix.accesscontrol.modules.regulars.data.interfaces.IRegularVisitorRepository;
import com.galvanix.accesscontrol.modules.regulars.data.model.AddScheduleResult;
import com.galvanix.accesscontrol.modules.regulars.data.model.RegularVisitorSearchResult;
import com.galvanix.accesscontrol.modules.regulars.data.model.RemoveRegularResult;
import com.galvanix.accesscontrol.modules.regulars.data.model.RemoveScheduleException;
import com.galvanix.accesscontrol.modules.regulars.data.model.RemoveScheduleResult;
import com.galvanix.accesscontrol.modules.regulars.data.model.SearchResult;
import com.galvanix.openitemsdk.exceptions.InvalidFacialImageException;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.models.RegularVisitorContract;
import com.galvanix.openitemsdk.models.RegularVisitorScheduleContract;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.openitemcore.lib.coms.network.exceptions.InternalServerException;
import com.garbezo.openitemcore.lib.utils.RealmHelper;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.exceptions.RealmException;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class RegularVisitorsRepository implements IRegularVisitorRepository {

    /**
     * Hour offset handed to DateHelper.addHour in refresh() to build the cut-off a cached list is
     * compared against; it is never changed here.
     */
    private int invalidateCacheTimeInHours = -1;
    /**
     * Time of the last refresh whose cache write completed; null until then, so the first
     * refresh() call always fetches.
     */
    private Date timestampRefresh;
    /**
     * Realm opened by the constructor and shared by _searchByGUID, searchByGUID and search; a
     * Realm instance may only be used on the thread that opened it, and it stays open until
     * dispose().
     */
    private Realm mRealm;
    /**
     * Log tag used by every Log call in this class.
     */
    private static final String TAG = "MockRegularVisitors";

    /**
     * Opens the default Realm on the calling thread; the methods that read mRealm report an error
     * or return null once it is closed.
     */
    public RegularVisitorsRepository() {
        mRealm = Realm.getDefaultInstance();
    }

    /**
     * Posts a pre-book request for the visitor's identifier and emits the visitor GUID together
     * with the server's message and content. The identifier in the URL is read from the schedule
     * object, not from the personIdentifier argument.
     */
    @Override
    public Single<AddScheduleResult> addSchedule(String personIdentifier, RegularVisitorContract schedule) {

        RegularVisitorContract _schedule = RealmHelper.copyFromRealm(schedule);
        // Captured before the request so the result can name the visitor even though the lambda
        // below runs later on another thread.
        final String visitorGUID = schedule.realmGet$VisitorGuid();

        // MessageFormat fills {0} with the base URL, {1} with the member number as ContactNumber
        // and {2} with the visitor's PersonIdentifier, all sent in the query string.
        String apiMethod = MessageFormat.format(
                "{0}Contacts/PreBookFavorite?ContactNumber={1}&PersonIdentifier={2}",
                AppData.getInstance().getBaseUrl(),
                AppData.getInstance().getMemberNumber(),
                schedule.realmGet$PersonIdentifier()
        );

        // The POST has no body; a reply slower than 10000 ms fails the Single with a timeout
        // error.
        return HttpClientHelper.volleyPOSTWithObservable(apiMethod, null)
                .timeout(10000L, TimeUnit.MILLISECONDS)
                .flatMap(result -> {
                if (result != null) {
                    if (result.Error == null) {
                        int returnCode = result.getReturnCode();
                        String content = result.getContent();
                        String message = result.getMessage();
                        // Success needs both the success return code and non-empty content; a
                        // success code with empty content is still reported as an
                        // InternalServerException carrying the server message.
                        if (returnCode == APIHelper.RETURN_CODE_SUCCESS && !StringHelper.isNullOrEmpty(content)) {
                            return Single.just(
                                    new AddScheduleResult(visitorGUID, message, content)
                            );
                        } else {
                            return Single.error(new InternalServerException(message));
                        }
                    } else {
                        // A transport or parsing error recorded on the result is passed through
                        // unchanged.
                        return Single.error(result.Error);
                    }
                } else {
                    return Single.error(new InternalServerException("NoResultException"));
                }
        });
    }

    /**
     * Asks the server to drop a regular visitor, then deletes the matching local row and emits a
     * RemoveRegularResult with no error.
     */
    @Override
    public Single<RemoveRegularResult> remove(String visitorGUID, String personIdentifier) {

        final String apiMethod = APIHelper.getBaseUrlWithPathString("Contacts/RemoveFavorite");
        final HashMap<String, String> params = new HashMap<String, String>();
        // Only the person identifier is sent; visitorGUID is used solely for the local delete.
        params.put("PersonIdentifier", personIdentifier);

        // Form-encoded POST, with the same 10-second timeout as the other calls.
        return HttpClientHelper.volleyPOSTFormDataWithObservable(apiMethod, params)
                .timeout(10000L, TimeUnit.MILLISECONDS)
                .flatMap(result -> {

                    if (result != null) {
                        if (result.Error == null) {
                            int statusCode = result.getReturnCode();
                            String message = result.getMessage();
                            if (statusCode == APIHelper.RETURN_CODE_SUCCESS) {
                                // The local delete runs only after the server has confirmed, so a
                                // server failure leaves the cache untouched.
                                return Single.create(e -> {
                                            // A fresh Realm is opened because this code runs on
                                            // whatever thread delivered the network reply, where
                                            // mRealm cannot be used; try-with-resources closes it
                                            // again.
                                            try (Realm realm = Realm.getDefaultInstance()) {
                                                try {
                                                    realm.executeTransaction(r -> {
                                                        // The row must match both the GUID and the person
                                                        // identifier; if none matches, nothing is deleted
                                                        // and the call still succeeds.
                                                        final RegularVisitorContract visitor = realm
                                                                .where(RegularVisitorContract.class)
                                                                .equalTo("VisitorGuid", visitorGUID)
                                                                .and()
                                                                .equalTo("PersonIdentifier", personIdentifier)
                                                                .findFirst();
                                                        if (visitor != null) visitor.deleteFromRealm();
                                                    });
                                                    // Emitted after executeTransaction returns, so
                                                    // subscribers see the row already removed from
                                                    // Realm.
                                                    e.onSuccess(new RemoveRegularResult(visitorGUID, null));
                                                } catch (Exception ex) {
                                                    e.onError(ex);
                                                }
                                            }

                                        }
                                );
                            }
                            else {
                                // A non-success return code becomes a plain Exception whose
                                // message is the server's text.
                                return Single.error(new Exception(message));
                            }
                        } else {
                            return Single.error(result.Error);
                        }
                    } else {
                        return Single.error(new InternalServerException("NullResultException"));
                    }
                });
    }

    /**
     * Sends an edited schedule map to the same pre-book endpoint and emits the server's text. On
     * success it also writes that text into the local visitor's schedule Comments.
     */
    @Override
    public Single<String> update(String personIdentifier, String visitorGUID, Map<String, Object> schedule) {

        String apiMethod = MessageFormat.format(
                "{0}Contacts/PreBookFavorite?ContactNumber={1}&PersonIdentifier={2}",
                AppData.getInstance().getBaseUrl(),
                AppData.getInstance().getMemberNumber(),
                personIdentifier
        );

        // The schedule map is the request body, and personIdentifier goes into the query string.
        return HttpClientHelper.volleyPOSTWithObservable(apiMethod, schedule)
                .timeout(10000L, TimeUnit.MILLISECONDS)
                .flatMap(result -> {
                    if (result != null) {
                        if (result.Error == null) {
                            final int returnCode = result.getReturnCode();
                            // Falls back to the message when content is null or empty; this one
                            // string is used both as the success value and as the error text.
                            final String content = !StringHelper.isNullOrEmpty(result.getContent()) ? result.getContent() : result.getMessage();
                            if (returnCode == APIHelper.RETURN_CODE_SUCCESS) {
                                // Any failure of the local write is swallowed by the empty
                                // catches, so the returned Single still succeeds once the server
                                // has accepted the change.
                                try (Realm realm = Realm.getDefaultInstance()) {
                                    realm.executeTransaction(r -> {
                                        try {
                                            // Looks the visitor up through mRealm by a
                                            // case-insensitive partial GUID match and gets null if
                                            // nothing is found.
                                            RegularVisitorContract visitor = _searchByGUID(visitorGUID);

                                            // Detaches the object so it can be edited and then
                                            // written through the transaction's own Realm.
                                            visitor = RealmHelper.copyFromRealm(visitor);
                                            if (visitor != null && visitor.realmGet$VisitorSchedule() != null)
                                                visitor.realmGet$VisitorSchedule().realmSet$Comments(content);
                                            // Inserts the detached copy into this Realm, or
                                            // overwrites the stored row that has the same primary
                                            // key.
                                            visitor = realm.copyToRealmOrUpdate(visitor);
                                        } catch (Exception e) {
                                        }
                                    });

                                } catch (Exception e) {
                                }

                                return Single.just(content);
                            }

                            else if (returnCode == 707) {
                                // Return code 707 is reported as an InvalidFacialImageException
                                // carrying the server text; every other non-success code becomes a
                                // generic Exception.
                                return Single.error(new InvalidFacialImageException(content));
                            }
                            else {
                                return Single.error(new Exception(content));
                            }

                        } else {
                            return Single.error(result.Error);
                        }
                    } else {
                        return Single.error(new InternalServerException("NullResultException"));
                    }
                });
    }

    /**
     * Returns a visitor still bound to mRealm, or null when mRealm is missing or closed, when the
     * GUID is null or empty, when nothing matches, or when the query throws.
     */
    private RegularVisitorContract _searchByGUID(String visitorGUID) {
        if ((mRealm == null) || (mRealm.isClosed()))
            return null;

        RegularVisitorContract schedule = null;
        try {
            if (!StringHelper.isNullOrEmpty(visitorGUID)) {
                // A case-insensitive "contains" match, so a partial GUID returns the first visitor
                // whose GUID includes it.
                schedule = mRealm.where(RegularVisitorContract.class).contains("VisitorGuid", visitorGUID, Case.INSENSITIVE).findFirst();
            }
        } catch (Exception e) {
        }

        return schedule;
    }

    /**
     * Emits the visitor whose GUID matches as a detached copy, or a result holding null if none
     * matches.
     */
    @Override
    public Single<RegularVisitorSearchResult> searchByGUID(String visitorGUID) {
        return Single.create(new SingleOnSubscribe<RegularVisitorSearchResult>() {
            @Override
            public void subscribe(SingleEmitter<RegularVisitorSearchResult> singleEmitter) throws Exception {

                // Unlike _searchByGUID, an unusable Realm is reported as a RealmException error
                // instead of an empty result.
                if ((mRealm == null) || (mRealm.isClosed())) {
                    singleEmitter.onError(new RealmException("Realm == null or Realm.isClosed"));
                    return;
                }

                RegularVisitorContract schedule = null;
                try {
                    if (!StringHelper.isNullOrEmpty(visitorGUID)) {
                        schedule = _searchByGUID(visitorGUID);
                        if (schedule != null)
                            schedule = RealmHelper.copyFromRealm(schedule);
                        singleEmitter.onSuccess(new RegularVisitorSearchResult(schedule));
                    } else {
                        // A null or empty GUID is treated as a caller error, not as "not found".
                        singleEmitter.onError(new Exception("NullVisitorGUIDException"));
                    }
                } catch (Exception e) {
                    singleEmitter.onError(e);
                }
            }
        });
    }

    /**
     * Downloads all favourite visitors in two stages: the JSON reply is first parsed into
     * VisitorArrayItem objects, then mapped to Realm contracts. Nothing is stored here; refresh()
     * does that through cache().
     */
    public Single<List<RegularVisitorContract>> get() {

        final String apiMethod = APIHelper.getBaseUrlWithPathString("Contacts/FavoriteVisitors");

        // Form POST with no parameters, under the same 10-second timeout.
        return HttpClientHelper.volleyPOSTFormDataWithObservable(apiMethod, new HashMap<>())
                .timeout(10000L, TimeUnit.MILLISECONDS)
                .flatMap(result -> Single.create(new SingleOnSubscribe<List<VisitorArrayItem>>() {
                    @Override
                    public void subscribe(SingleEmitter<List<VisitorArrayItem>> e) throws Exception {
                        if (result != null) {
                            if (result.Error == null) {

                                // A reply with no array yields an empty list, not an error.
                                if (result.JSONArrayResult != null) {

                                    List<VisitorArrayItem> regulars = new ArrayList<>();

                                    for (int i = 0; i < result.JSONArrayResult.length(); i++) {
                                        // Each entry has its own try, so an entry that cannot be
                                        // read is logged, sent to Crashlytics and left out, and
                                        // the rest of the list still loads.
                                        try {
                                            JSONObject jsonObject = (JSONObject) result.JSONArrayResult.get(i);
                                            VisitorArrayItem regular = new VisitorArrayItem();
                                            regular.VisitorGuid = JSONHelper.getString(jsonObject, "VisitorGuid");
                                            regular.VisitorName = JSONHelper.getString(jsonObject, "VisitorName");
                                            regular.PersonIdentifier = JSONHelper.getString(jsonObject, "PersonIdentifier");
                                            regular.ContactNumber = JSONHelper.getString(jsonObject, "ContactNumber");
                                            regular.Status = JSONHelper.getString(jsonObject, "StatusMessage");
                                            // Photo GUIDs are set only when their keys are
                                            // present, so absent keys leave the item's defaults in
                                            // place.
                                            if (jsonObject.has("FacialTemplatePhotoGuid"))
                                                regular.FacialTemplatePhotoGuid = JSONHelper.getString(jsonObject, "FacialTemplatePhotoGuid");

                                            if (jsonObject.has("NPRFacialTemplatePhotoGuid"))
                                                regular.NPRFacialTemplatePhotoGuid = JSONHelper.getString(jsonObject, "NPRFacialTemplatePhotoGuid");

                                            if (jsonObject.has("NPRPhotoGuid"))
                                                regular.NPRPhotoGuid = JSONHelper.getString(jsonObject, "NPRPhotoGuid");

                                            // A missing TMTConfidence becomes 0.
                                            regular.TMTConfidence = JSONHelper.getInteger(jsonObject, "TMTConfidence", 0);

                                            try {
                                                // A missing or JSON-null Schedule leaves the item
                                                // without a schedule.
                                                if (!jsonObject.isNull("Schedule")) {
                                                    JSONObject jsonScheduleObject = jsonObject.getJSONObject("Schedule");
                                                    VisitorSchedule schedule = new VisitorSchedule();
                                                    schedule.VisitorScheduleGuid = JSONHelper.getString(jsonScheduleObject, "VisitorScheduleGuid");
                                                    schedule.VisitorName = JSONHelper.getString(jsonScheduleObject, "VisitorName");
                                                    schedule.StartDate = JSONHelper.getDate(jsonScheduleObject, "StartDate");
                                                    schedule.EndDate = JSONHelper.getDate(jsonScheduleObject, "EndDate");
                                                    // getBoolean throws if any of these flags is missing
                                                    // or not a boolean; the surrounding catch then drops
                                                    // the whole schedule.
                                                    schedule.Repeat = jsonScheduleObject.getBoolean("Repeat");
                                                    schedule.AfterHours = jsonScheduleObject.getBoolean("AfterHours");
                                                    schedule.Monday = jsonScheduleObject.getBoolean("Monday");
                                                    schedule.Tuesday = jsonScheduleObject.getBoolean("Tuesday");
                                                    schedule.Wednesday = jsonScheduleObject.getBoolean("Wednesday");
                                                    schedule.Thursday = jsonScheduleObject.getBoolean("Thursday");
                                                    schedule.Friday = jsonScheduleObject.getBoolean("Friday");
                                                    schedule.Saturday = jsonScheduleObject.getBoolean("Saturday");
                                                    schedule.Sunday = jsonScheduleObject.getBoolean("Sunday");
                                                    schedule.Comments = JSONHelper.getString(jsonScheduleObject, "Comments");
                                                    // Comma-separated text becomes a list; for example
                                                    // "A,B" gives [A, B], and a missing or empty value
                                                    // gives an empty list because TextUtils.split
                                                    // returns no elements for an empty string.
                                                    schedule.Purposes = new ArrayList<>(Arrays.asList(TextUtils.split(
                                                            jsonScheduleObject.optString("PurposeOfVisit", ""), ",")));
                                                    schedule.Amenities = new ArrayList<>(Arrays.asList(TextUtils.split(
                                                            jsonScheduleObject.optString("Amenities", ""), ",")));
                                                    schedule.PIN = JSONHelper.getString(jsonScheduleObject, "PIN");
                                                    schedule.VehicleRegNo = JSONHelper.getString(jsonScheduleObject, "VehicleRegNo");
                                                    schedule.VehicleMake = JSONHelper.getString(jsonScheduleObject, "VehicleMake");
                                                    // Read as a nullable Boolean, so "not yet decided"
                                                    // stays different from false.
                                                    schedule.Approved = JSONHelper.getNullableBoolean(jsonScheduleObject, "Approved");

                                                    // A day whose time code is absent or null is stored
                                                    // as the literal "Disabled"; the same rule is
                                                    // applied to each of the seven days.
                                                    if (JSONHelper.hasStringNotNull(jsonScheduleObject, "Monday_TimeCode"))
                                                        schedule.MondayTimeCode = JSONHelper.getString(jsonScheduleObject, "Monday_TimeCode");
                                                    else
                                                        schedule.MondayTimeCode = "Disabled";

                                                    if (JSONHelper.hasStringNotNull(jsonScheduleObject, "Tuesday_TimeCode"))
                                                        schedule.TuesdayTimeCode = JSONHelper.getString(jsonScheduleObject, "Tuesday_TimeCode");
                                                    else
                                                        schedule.TuesdayTimeCode = "Disabled";

                                                    if (JSONHelper.hasStringNotNull(jsonScheduleObject, "Wednesday_TimeCode"))
                                                        schedule.WednesdayTimeCode = JSONHelper.getString(jsonScheduleObject, "Wednesday_TimeCode");
                                                    else
                                                        schedule.WednesdayTimeCode = "Disabled";

                                                    if (JSONHelper.hasStringNotNull(jsonScheduleObject, "Thursday_TimeCode"))
                                                        schedule.ThursdayTimeCode = JSONHelper.getString(jsonScheduleObject, "Thursday_TimeCode");
                                                    else
                                                        schedule.ThursdayTimeCode = "Disabled";

                                                    if (JSONHelper.hasStringNotNull(jsonScheduleObject, "Friday_TimeCode"))
                                                        schedule.FridayTimeCode = JSONHelper.getString(jsonScheduleObject, "Friday_TimeCode");
                                                    else
                                                        schedule.FridayTimeCode = "Disabled";

                                                    if (JSONHelper.hasStringNotNull(jsonScheduleObject, "Saturday_TimeCode"))
                                                        schedule.SaturdayTimeCode = JSONHelper.getString(jsonScheduleObject, "Saturday_TimeCode");
                                                    else
                                                        schedule.SaturdayTimeCode = "Disabled";

                                                    if (JSONHelper.hasStringNotNull(jsonScheduleObject, "Sunday_TimeCode"))
                                                        schedule.SundayTimeCode = JSONHelper.getString(jsonScheduleObject, "Sunday_TimeCode");
                                                    else
                                                        schedule.SundayTimeCode = "Disabled";

                                                    // A missing Biometric flag defaults to false.
                                                    schedule.biometric = JSONHelper.getBoolean(jsonScheduleObject, "Biometric", false);

                                                    regular.VisitorSchedule = schedule;
                                                }
                                            } catch (Exception ex) {
                                                // a broken schedule is logged and the visitor is kept without it
                                                Log.e(TAG, ex.toString());
                                                Crashlytics.getInstance().recordException(ex);
                                            }
                                            // Added even when schedule parsing failed, so the
                                            // visitor is kept.
                                            regulars.add(regular);
                                        } catch (Exception ex) {
                                            Log.e(TAG, ex.toString());
                                            Crashlytics.getInstance().recordException(ex);
                                        }
                                    }

                                    // Emits the list of entries that parsed, which may be shorter
                                    // than the JSON array.
                                    e.onSuccess(regulars);

                                } else {
                                    e.onSuccess(new ArrayList<>());
                                }

                            } else {
                                e.onError(result.Error);
                            }
                        } else {
                            e.onError(new InternalServerException("NullResultException"));
                        }
                    }
                }))
                .flatMap(visitorArrayItems -> {
                    List<RegularVisitorContract> regularVisitors = new ArrayList<>();
                    if (visitorArrayItems != null) {
                        for (VisitorArrayItem item : visitorArrayItems) {
                            try {
                                // Constructing and filling each contract is guarded per item; a
                                // failure is recorded in Crashlytics and only that visitor is
                                // dropped.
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

                                // A schedule contract is built only when a schedule was parsed in
                                // the first stage.
                                if (item.VisitorSchedule != null) {
                                    RegularVisitorScheduleContract schedule =
                                            new RegularVisitorScheduleContract(item.VisitorSchedule.VisitorScheduleGuid);
                                    schedule.setAfterHours(item.VisitorSchedule.AfterHours);
                                    schedule.setAmenities(item.VisitorSchedule.Amenities);
                                    schedule.setApproved(item.VisitorSchedule.Approved);
                                    schedule.setComments(item.VisitorSchedule.Comments);
                                    schedule.setPIN(item.VisitorSchedule.PIN);
                                    schedule.setEndDate(item.VisitorSchedule.EndDate);
                                    schedule.setStartDate(item.VisitorSchedule.StartDate);
                                    schedule.setMonday(item.VisitorSchedule.Monday);
                                    schedule.setTuesday(item.VisitorSchedule.Tuesday);
                                    schedule.setWednesday(item.VisitorSchedule.Wednesday);
                                    schedule.setThursday(item.VisitorSchedule.Thursday);
                                    schedule.setFriday(item.VisitorSchedule.Friday);
                                    schedule.setSaturday(item.VisitorSchedule.Saturday);
                                    schedule.setSunday(item.VisitorSchedule.Sunday);
                                    schedule.setPurposes(item.VisitorSchedule.Purposes);
                                    schedule.setRepeat(item.VisitorSchedule.Repeat);
                                    schedule.setVehicleMake(item.VisitorSchedule.VehicleMake);
                                    schedule.setVehicleRegNo(item.VisitorSchedule.VehicleRegNo);
                                    schedule.setVisitorName(item.VisitorSchedule.VisitorName);
                                    schedule.setMondayTimeCode(item.VisitorSchedule.MondayTimeCode);
                                    schedule.setTuesdayTimeCode(item.VisitorSchedule.TuesdayTimeCode);
                                    schedule.setWednesdayTimeCode(item.VisitorSchedule.WednesdayTimeCode);
                                    schedule.setThursdayTimeCode(item.VisitorSchedule.ThursdayTimeCode);
                                    schedule.setFridayTimeCode(item.VisitorSchedule.FridayTimeCode);
                                    schedule.setSaturdayTimeCode(item.VisitorSchedule.SaturdayTimeCode);
                                    // These time codes are never null here, because the first
                                    // stage fills each day with "Disabled" when the code is
                                    // absent.
                                    schedule.setSundayTimeCode(item.VisitorSchedule.SundayTimeCode);

                                    if (item.VisitorSchedule.MondayTimeCode.equals("Disabled") &&
                                            item.VisitorSchedule.TuesdayTimeCode.equals("Disabled") &&
                                            item.VisitorSchedule.WednesdayTimeCode.equals("Disabled") &&
                                            item.VisitorSchedule.ThursdayTimeCode.equals("Disabled") &&
                                            item.VisitorSchedule.FridayTimeCode.equals("Disabled") &&
                                            item.VisitorSchedule.SaturdayTimeCode.equals("Disabled") &&
                                            item.VisitorSchedule.SundayTimeCode.equals("Disabled"))
                                        item.VisitorSchedule.isAdvancedSchedule = false;
                                    else
                                        item.VisitorSchedule.isAdvancedSchedule = true;

                                    schedule.setBiometric(item.VisitorSchedule.biometric);

                                    schedule.setIsAdvancedSchedule(
                                            AppData.getInstance().hasBiometricVisitorSchedules()
                                    );

                                    // The schedule is attached to the visitor here; it is written
                                    // to Realm only later, when cache() stores the visitor.
                                    visitor.setSchedule(schedule);
                                }

                                regularVisitors.add(visitor);
                            } catch (Exception e) {
                                Crashlytics.getInstance().recordException(e);
                            }
                        }
                    }
                    // The size logged on success counts only the visitors that mapped without
                    // error.
                    return Single.just(regularVisitors);
                })
                .doOnSuccess(participants -> Log.d(TAG, "[fetchRegularVisitors] FetchedRegulars: " + participants.size()))
                .doOnError(throwable -> Log.d(TAG, "[fetchRegularVisitors] Exception: " + throwable.toString()));
    }

    /**
     * Counts matches first and runs the full query only when there is at least one; a zero count
     * gives a SearchResult with null results.
     */
    @Override
    public Single<SearchResult<RegularVisitorContract>> search(String searchQuery) {

        // The count opens and closes its own Realm, so it can run on the io scheduler.
        return count(searchQuery)
                .subscribeOn(Schedulers.io())
                .flatMap(contractCount -> {

                    if (contractCount == 0) {
                        return Single.just(
                                new SearchResult<>(searchQuery, contractCount, null)
                        );
                    }

                    // This step reads mRealm, which may only be used on its own thread, so it is
                    // subscribed on the main thread.
                    return Single.create(new SingleOnSubscribe<SearchResult<RegularVisitorContract>>() {
                                @Override
                                public void subscribe(SingleEmitter<SearchResult<RegularVisitorContract>> e) {

                                    if ((mRealm == null) || (mRealm != null && mRealm.isClosed())) {
                                        e.onError(new RealmException("Realm == null or Realm.isClosed"));
                                        return;
                                    }

                                    try {
                                        RealmResults<RegularVisitorContract> regularVisitors;

                                        // The text is matched case-insensitively against person
                                        // identifier, visitor name or contact number; a null or
                                        // empty query returns every visitor.
                                        if (!StringHelper.isNullOrEmpty(searchQuery)) {
                                            regularVisitors = mRealm.where(RegularVisitorContract.class)
                                                    .contains("PersonIdentifier", searchQuery, Case.INSENSITIVE).or()
                                                    .contains("VisitorName", searchQuery, Case.INSENSITIVE).or()
                                                    .contains("ContactNumber", searchQuery, Case.INSENSITIVE).findAllAsync();

                                        } else {
                                            regularVisitors = mRealm.where(RegularVisitorContract.class).findAllAsync();
                                        }

                                        e.onSuccess(new SearchResult<>(searchQuery,contractCount, regularVisitors));
                                    } catch (Exception ex) {
                                        e.onError(ex);
                                    }
                                }
                            }).subscribeOn(AndroidSchedulers.mainThread());
            });
    }

    /**
     * Counts the visitors a search would return, using the same three-field, case-insensitive
     * match as search(), in a Realm that is closed when the count finishes.
     */
    private Single<Integer> count(String searchQuery) {
        return Single.create(new SingleOnSubscribe<Integer>() {
            @Override
            public void subscribe(SingleEmitter<Integer> e) throws Exception {
                // Closing this Realm is safe because only the int result leaves the block.
                try (Realm realm = Realm.getDefaultInstance()) {
                    if (!StringHelper.isNullOrEmpty(searchQuery)) {
                        e.onSuccess (
                                realm.where(RegularVisitorContract.class)
                                .contains("PersonIdentifier", searchQuery, Case.INSENSITIVE).or()
                                .contains("VisitorName", searchQuery, Case.INSENSITIVE).or()
                                .contains("ContactNumber", searchQuery, Case.INSENSITIVE).findAll().size()
                        );
                    }

                    // after a filtered count this second emission is ignored by the Single
                    e.onSuccess(
                            realm.where(RegularVisitorContract.class).findAll().size()
                    );
                } catch (Exception ex) {
                    e.onError(ex);
                }
            }
        });
    }

    /**
     * Asks the server to delete a schedule. A rejection by the server is emitted as a successful
     * RemoveScheduleResult carrying a RemoveScheduleException, not as an error.
     */
    @Override
    public Single<RemoveScheduleResult> removeSchedule(String visitorGUID, String scheduleGUID) {
        final String apiMethod = APIHelper.getBaseUrlWithPathString("Contacts/RemoveSchedule");
        final HashMap<String, String> params = new HashMap<>();
        // Only the schedule GUID is sent; visitorGUID is just echoed back in the result.
        params.put("VisitorScheduleGuid", scheduleGUID);

        return HttpClientHelper.volleyPOSTFormDataWithObservable(apiMethod, params)
                .timeout(10000L, TimeUnit.MILLISECONDS)
                .flatMap(result -> {
                    if (result != null) {
                        if (result.Error == null) {
                            int statusCode = result.getReturnCode();
                            String message = result.getMessage();
                            if (statusCode == APIHelper.RETURN_CODE_SUCCESS) {
                                return Single.just(
                                        new RemoveScheduleResult(visitorGUID)
                                );
                            } else {
                                // Callers must check getError() on the result, because this path
                                // does not reach onError.
                                return Single.just(
                                        new RemoveScheduleResult(
                                                visitorGUID, new RemoveScheduleException(message)
                                        )
                                );
                            }
                        } else {
                            // Transport errors and a null reply still fail the Single.
                            return Single.error(result.Error);
                        }
                    } else {
                        return Single.error(new InternalServerException("NullResultException"));
                    }
                }).flatMap(result -> {
                    // The local schedule row is deleted only after the server accepted the
                    // removal; the result is emitted after that delete completes.
                    if (result.getError() == null) {
                        return _removeSchedule(scheduleGUID)
                            .andThen(Single.just(result));
                    } else {
                        return Single.just(result);
                    }
                });
    }

    /**
     * Deletes the schedule row with the given GUID in its own Realm transaction; a missing row
     * still completes normally.
     */
    private Completable _removeSchedule(String scheduleGUID) {
        return Completable.create(e -> {
            // Opens and closes its own Realm, because it runs on the network reply thread.
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(r -> {
                    try {
                        RegularVisitorScheduleContract scheduleContract =
                                realm.where(RegularVisitorScheduleContract.class)
                                        .equalTo("VisitorScheduleGuid", scheduleGUID).findFirst();

                        if (scheduleContract != null) {
                            scheduleContract.deleteFromRealm();
                        }

                        e.onComplete();
                    } catch (Exception ex) {
                        e.onError(ex);
                    }
                });
            } catch (Exception ex) {
                e.onError(ex);
            }
        });
    }

    /**
     * Skips the network when the last completed refresh is not earlier than
     * DateHelper.addHour(now, invalidateCacheTimeInHours) and clear is false; passing clear=true
     * always fetches.
     */
    @Override
    public Completable refresh(boolean clear) {
        if (timestampRefresh != null &&
                !timestampRefresh.before(DateHelper.addHour(new Date(), invalidateCacheTimeInHours)) && !clear)
            return Completable.complete();

        // The timestamp is set only after cache() completes, so a failed fetch or write leaves the
        // old time and the next call tries again.
        return get().flatMapCompletable(items -> cache(items).doOnComplete(() -> timestampRefresh = new Date()))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Replaces every stored visitor with the given list in two transactions on a Realm opened and
     * closed here.
     */
    @Override
    public Completable cache(List<RegularVisitorContract> items) {
        return Completable.create(e -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                // The first transaction deletes all visitor rows; if the second then fails, the
                // table is left empty and the error is emitted.
                realm.executeTransaction(r -> r.where(RegularVisitorContract.class).findAll().deleteAllFromRealm());
                // copyToRealmOrUpdate upserts by primary key, so duplicate GUIDs in the list end
                // up as a single row.
                realm.executeTransaction(r -> r.copyToRealmOrUpdate(items));
                e.onComplete();
            } catch (Exception ex) {
                Log.d(TAG, "[store] Exception: " + ex.toString());
                e.onError(ex);
            }

        });
    }

    /**
     * Closes the shared Realm; afterwards searchByGUID and search fail with a RealmException and
     * _searchByGUID returns null. Calling it again does nothing.
     */
    @Override
    public void dispose() {
        if ((mRealm != null) && (!mRealm.isClosed()))
            mRealm.close();
    }
}
