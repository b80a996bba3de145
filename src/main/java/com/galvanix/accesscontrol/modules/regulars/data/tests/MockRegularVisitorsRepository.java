/*
 * Keeps a list of regular visitors in step between the server and a local Realm store of
 * RegularVisitorContract rows, and exposes every operation as an RxJava Single or Completable.
 * get() posts to the favourites endpoint, parses each JSON row into a VisitorArrayItem (with an
 * optional VisitorSchedule), then converts those into Realm contracts. refresh() chains get() into
 * cache() unless the last refresh is recent enough. Lookups (searchByGUID, search) read through
 * the long-lived mRealm field, while count and every write open their own short-lived Realm
 * instances. Server calls that change data (remove, update, removeSchedule) check the response
 * first and only then change the local copy; dispose() closes mRealm.
 */
package com.galvanix.accesscontrol.modules.regulars.data.tests;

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
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The state shared across calls is the long-lived mRealm instance and the in-memory refresh
 * timestamp; nothing else persists between method calls.
 */
public class MockRegularVisitorsRepository implements IRegularVisitorRepository {
    /**
     * Log tag used by get() and cache() for their debug and error output.
     */
    private final static String TAG = "MockRegularVisitors";

    /**
     * Opened once, when the repository is constructed, and closed only by dispose(). Realm
     * instances are confined to the thread that opened them, so code that reads through this field
     * must run on that same thread.
     */
    private Realm mRealm = Realm.getDefaultInstance();

    /**
     * Hour offset for the cache check in refresh(): with -1, cached data is
     * reused if it was refreshed within the last hour.
     * */
    private int invalidateCacheTimeInHours = -1;

    /**
     * Null until the first refresh whose cache write completes. It lives only in memory, so each
     * new repository instance fetches from the server on its first refresh() call.
     */
    private Date timestampRefresh;

    @Override
    public Single<AddScheduleResult> addSchedule(String contactNumber, RegularVisitorContract contract) {
        final RegularVisitorContract mSubscribedItem = RealmHelper.copyFromRealm(contract);
        // Read before the request starts, so the response handler only captures a plain String and
        // never touches the managed contract later.
        final String visitorGuid = contract.realmGet$VisitorGuid();

        // No parameter map is sent; the member number and the person identifier travel in the
        // URL's query string instead.
        Map<String, Object> params;
        params = null;

        // The ContactNumber query value comes from AppData's member number; the contactNumber
        // argument is not used when building this URL.
        return HttpClientHelper.volleyPOSTWithObservable(
            MessageFormat.format(
                "{0}Contacts/PreBookFavorite?ContactNumber={1}&PersonIdentifier={2}",
                AppData.getInstance().getBaseUrl(),
                AppData.getInstance().getMemberNumber(),
                contract.realmGet$PersonIdentifier()
            ),
            params
        ).flatMap(result -> {
            // A null response and a transport-level error both end the Single in error before the
            // return code is looked at.
            if (result == null)
                return Single.error(new InternalServerException("NoResultException"));
            if (result.Error != null)
                return Single.error(result.Error);

            int code = result.getReturnCode();
            String bookingRefNumber = result.getContent();
            String msg = result.getMessage();

            // Success needs both the success return code and non-empty content, which is taken as
            // the booking reference. For example, a success code with empty content still fails,
            // with the server's message.
            if (code != APIHelper.RETURN_CODE_SUCCESS || StringHelper.isNullOrEmpty(bookingRefNumber))
                return Single.error(new InternalServerException(msg));

            return Single.just(new AddScheduleResult(visitorGuid, msg, bookingRefNumber));
        });
    }

    /**
     * Asks the server to remove the visitor by person identifier and, only after a success code,
     * deletes the matching local row. The local store is left untouched on any failure.
     */
    @Override
    public Single<RemoveRegularResult> remove(String visitorGuid, String personIdentifier) {
        String endpoint = APIHelper.getBaseUrlWithPathString("Contacts/RemoveFavorite");

        Map<String, String> parms;
        parms = new HashMap();
        parms.put("PersonIdentifier", personIdentifier);

        return HttpClientHelper.volleyPOSTFormDataWithObservable(endpoint, parms)
            .flatMap(result -> {
                if (result == null)
                    return Single.error(new InternalServerException("NullResultException"));
                if (result.Error != null)
                    return Single.error(result.Error);

                int code = result.getReturnCode();
                String msg = result.getMessage();

                if (code != APIHelper.RETURN_CODE_SUCCESS)
                    return Single.error(new Exception(msg));

                // A fresh Realm is opened because this handler runs on whatever thread delivers
                // the response, where mRealm cannot be used. try-with-resources closes it again.
                // If the transaction throws, Realm rolls it back, and the exception is caught
                // below and becomes Single.error.
                try (Realm realm = Realm.getDefaultInstance()) {
                    realm.executeTransaction((Realm realm1) -> {
                        // The local row must match both the GUID and the person identifier. If no
                        // row matches, nothing is deleted and the call still succeeds.
                        RegularVisitorContract row = realm1.where(RegularVisitorContract.class)
                            .equalTo("VisitorGuid", visitorGuid)
                            .and()
                            .equalTo("PersonIdentifier", personIdentifier)
                            .findFirst();
                        if (row != null)
                            row.deleteFromRealm();
                    });

                    return Single.just(new RemoveRegularResult(visitorGuid, null));
                } catch(Exception e){
                    return Single.error(e);
                }
            });
    }

    /**
     * Posts params to the same PreBookFavorite endpoint as addSchedule. Here the contactNumber
     * argument fills the PersonIdentifier query value. On success, the response content is both
     * returned and written into the cached visitor's schedule comments.
     */
    @Override
    public Single<String> update(String contactNumber, String visitorGuid, Map<String, Object> params) {
        return HttpClientHelper.volleyPOSTWithObservable(
                MessageFormat.format(
                        "{0}Contacts/PreBookFavorite?ContactNumber={1}&PersonIdentifier={2}",
                        AppData.getInstance().getBaseUrl(),
                        AppData.getInstance().getMemberNumber(),
                        contactNumber
                ),
                params
        ).flatMap(result -> {
            if (result == null)
                return Single.error(new InternalServerException("NullResultException"));
            if (result.Error != null)
                return Single.error(result.Error);

            int code = result.getReturnCode();
            // The text used here is the response content, not the message. It becomes both the
            // stored comment and the returned value.
            String msg = result.getContent();

            if (code == APIHelper.RETURN_CODE_SUCCESS) {
                // Every failure in the local write is swallowed by the empty catch blocks. The
                // caller gets the success value even when the cached row was not updated.
                try (Realm realm = Realm.getDefaultInstance()) {
                    realm.executeTransaction((Realm realm1) -> {
                        RegularVisitorContract row;

                        try {
                            // _searchByGUID reads through mRealm, so the row is detached with
                            // copyFromRealm before being written back through the separate realm1
                            // instance. An exception anywhere in this block is swallowed, and the
                            // transaction still commits.
                            row = RealmHelper.copyFromRealm(_searchByGUID(visitorGuid));
                            if (row != null && row.realmGet$VisitorSchedule() != null) {
                                row.realmGet$VisitorSchedule().realmSet$Comments(msg);
                            }

                            // copyToRealmOrUpdate upserts by primary key, so the existing visitor
                            // row is replaced by the edited copy rather than duplicated.
                            realm1.copyToRealmOrUpdate(row);
                        } catch (Exception e) {
                        }
                    });
                } catch (Exception e){
                }

                return Single.just(msg);
            }

            // Return code 707 maps to InvalidFacialImageException carrying the content text; any
            // other non-success code maps to a plain Exception.
            if (code == 707)
                return Single.error(new InvalidFacialImageException(msg));

            return Single.error(new Exception(msg));
        });
    }

    /**
     * Synchronous lookup on mRealm. It returns null when the Realm is closed, when the GUID is
     * null or empty, when nothing matches, or when the query throws. The match is a
     * case-insensitive substring test, so "ab12" returns the first row whose VisitorGuid contains
     * "AB12" anywhere. A returned row is still managed by mRealm and tied to its thread and
     * lifetime.
     */
    private RegularVisitorContract _searchByGUID(String visitorGUID) {
        if (mRealm == null || mRealm.isClosed())
            return null;

        RegularVisitorContract row;
        try {
            row = null;
            if (!StringHelper.isNullOrEmpty(visitorGUID)) {
                row = mRealm.where(RegularVisitorContract.class)
                        .contains("VisitorGuid", visitorGUID, Case.INSENSITIVE)
                        .findFirst();
            }
        } catch (Exception e) {
            row = null;
        }

        return row;
    }

    /**
     * Unlike _searchByGUID, this reports its failure cases as errors. A closed Realm gives
     * RealmException and an empty GUID gives "NullVisitorGUIDException". A GUID with no matching
     * row succeeds with a result that holds null. Since it reads mRealm, it must be subscribed on
     * mRealm's thread.
     */
    @Override
    public Single<RegularVisitorSearchResult> searchByGUID(String visitorGUID) {
        return Single.create(new SingleOnSubscribe<RegularVisitorSearchResult>() {
            @Override
            public void subscribe(SingleEmitter<RegularVisitorSearchResult> emitter) throws Exception {
                if (mRealm == null || mRealm.isClosed()) {
                    emitter.onError(new io.realm.exceptions.RealmException("Realm == null or Realm.isClosed"));
                    return;
                }

                RegularVisitorContract row;
                try {
                    row = null;
                    if (!StringHelper.isNullOrEmpty(visitorGUID)) {
                        row = _searchByGUID(visitorGUID);

                        // A found row is detached with copyFromRealm, so the subscriber can keep
                        // using it after mRealm changes or is closed.
                        RegularVisitorContract foundRow = row != null ? RealmHelper.copyFromRealm(row) : row;
                        emitter.onSuccess(new RegularVisitorSearchResult(foundRow));
                    } else {
                        emitter.onError(new Exception("NullVisitorGUIDException"));
                    }
                } catch (Exception e) {
                    row = null;
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Posts an empty form to the favourites endpoint and turns the JSON array into
     * RegularVisitorContract objects in two stages. The first flatMap parses JSON into
     * VisitorArrayItem and VisitorSchedule. The second copies those into Realm model objects.
     * Nothing is written to Realm here; refresh() does that through cache().
     */
    public Single<List<RegularVisitorContract>> get() {
        String endpoint;
        Map<String, String> parms;

        endpoint = APIHelper.getBaseUrlWithPathString("Contacts/FavoriteVisitors");
        parms = new HashMap();
        return HttpClientHelper.volleyPOSTFormDataWithObservable(endpoint, parms)
            .flatMap(result -> Single.create(new SingleOnSubscribe<List<VisitorArrayItem>>() {
                @Override
                public void subscribe(SingleEmitter<List<VisitorArrayItem>> emitter) {
                    List<VisitorArrayItem> visitorContracts;

                    // Each branch emits exactly one terminal signal: an error for a missing
                    // response or transport error, otherwise a list (possibly empty).
                    if (result == null)
                        emitter.onError(new InternalServerException("NullResultException"));
                    else if (result.Error != null)
                        emitter.onError(result.Error);
                    else {
                        if (result.JSONArrayResult != null) {
                            visitorContracts = new ArrayList<VisitorArrayItem>();
                            for (int kx = 0; kx < result.JSONArrayResult.length(); kx++) {
                                JSONObject row;
                                VisitorArrayItem contract;

                                try {
                                    // An element that is not a JSON object throws
                                    // ClassCastException here. The catch at the end of the loop
                                    // logs it and skips only that element.
                                    row = (JSONObject) result.JSONArrayResult.get(kx);

                                    contract = new VisitorArrayItem();
                                    contract.VisitorGuid = JSONHelper.getString(row, "VisitorGuid");
                                    contract.VisitorName = JSONHelper.getString(row, "VisitorName");
                                    contract.PersonIdentifier = JSONHelper.getString(row, "PersonIdentifier");
                                    contract.ContactNumber = JSONHelper.getString(row, "ContactNumber");
                                    contract.Status = JSONHelper.getString(row, "StatusMessage");
                                    // The three optional photo GUIDs are read only when their keys
                                    // are present; otherwise they keep VisitorArrayItem's
                                    // defaults.
                                    if (row.has("FacialTemplatePhotoGuid")) {
                                        contract.FacialTemplatePhotoGuid = JSONHelper.getString(row, "FacialTemplatePhotoGuid");
                                    }
                                    if (row.has("NPRFacialTemplatePhotoGuid")) {
                                        contract.NPRFacialTemplatePhotoGuid = JSONHelper.getString(row, "NPRFacialTemplatePhotoGuid");
                                    }
                                    if (row.has("NPRPhotoGuid")) {
                                        contract.NPRPhotoGuid = JSONHelper.getString(row, "NPRPhotoGuid");
                                    }
                                    // A missing confidence value becomes 0.
                                    contract.TMTConfidence = JSONHelper.getInteger(row, "TMTConfidence", 0);

                                    try {
                                        // isNull is true for both a missing key and an explicit
                                        // JSON null, so either case leaves the visitor without a
                                        // schedule.
                                        if (!row.isNull("Schedule")) {
                                            JSONObject schedule = row.getJSONObject("Schedule");

                                            VisitorSchedule visitingSchedule = new VisitorSchedule();
                                            visitingSchedule.VisitorScheduleGuid = JSONHelper.getString(schedule, "VisitorScheduleGuid");
                                            visitingSchedule.VisitorName = JSONHelper.getString(schedule, "VisitorName");
                                            visitingSchedule.StartDate = JSONHelper.getDate(schedule, "StartDate");
                                            visitingSchedule.EndDate = JSONHelper.getDate(schedule, "EndDate");
                                            // getBoolean throws if a flag is missing or not a
                                            // boolean. That is caught by the inner catch, which
                                            // drops the whole schedule but keeps the visitor.
                                            visitingSchedule.Repeat = schedule.getBoolean("Repeat");
                                            visitingSchedule.AfterHours = schedule.getBoolean("AfterHours");
                                            visitingSchedule.Monday = schedule.getBoolean("Monday");
                                            visitingSchedule.Tuesday = schedule.getBoolean("Tuesday");
                                            visitingSchedule.Wednesday = schedule.getBoolean("Wednesday");
                                            visitingSchedule.Thursday = schedule.getBoolean("Thursday");
                                            visitingSchedule.Friday = schedule.getBoolean("Friday");
                                            visitingSchedule.Saturday = schedule.getBoolean("Saturday");
                                            visitingSchedule.Sunday = schedule.getBoolean("Sunday");
                                            visitingSchedule.Comments = JSONHelper.getString(schedule, "Comments");
                                            // Comma lists become mutable ArrayLists, because
                                            // Arrays.asList alone is fixed-size. For example,
                                            // "Delivery,Meeting" gives two entries, and a missing
                                            // key gives "", which TextUtils.split turns into an
                                            // empty array and so an empty list.
                                            visitingSchedule.Purposes = new ArrayList<>(Arrays.asList(TextUtils.split(schedule.optString("PurposeOfVisit", ""), ",")));
                                            visitingSchedule.Amenities = new ArrayList<>(Arrays.asList(TextUtils.split(schedule.optString("Amenities", ""), ",")));
                                            visitingSchedule.PIN = JSONHelper.getString(schedule, "PIN");

                                            visitingSchedule.VehicleRegNo = JSONHelper.getString(schedule, "VehicleRegNo");
                                            visitingSchedule.VehicleMake = JSONHelper.getString(schedule, "VehicleMake");

                                            // Kept as a nullable Boolean, so a schedule whose
                                            // approval is absent or null stays distinct from one
                                            // that is explicitly false.
                                            visitingSchedule.Approved = JSONHelper.getNullableBoolean(schedule, "Approved");

                                            // Any day without a non-null time code gets the
                                            // literal "Disabled". This guarantees all seven fields
                                            // are non-null before the equals chain in the
                                            // conversion stage reads them.
                                            if (JSONHelper.hasStringNotNull(schedule, "Monday_TimeCode")) {
                                                visitingSchedule.MondayTimeCode = JSONHelper.getString(schedule, "Monday_TimeCode");
                                            } else {
                                                visitingSchedule.MondayTimeCode = "Disabled";
                                            }
                                            if (JSONHelper.hasStringNotNull(schedule, "Tuesday_TimeCode")) {
                                                visitingSchedule.TuesdayTimeCode = JSONHelper.getString(schedule, "Tuesday_TimeCode");
                                            } else {
                                                visitingSchedule.TuesdayTimeCode = "Disabled";
                                            }
                                            if (JSONHelper.hasStringNotNull(schedule, "Wednesday_TimeCode")) {
                                                visitingSchedule.WednesdayTimeCode = JSONHelper.getString(schedule, "Wednesday_TimeCode");
                                            } else {
                                                visitingSchedule.WednesdayTimeCode = "Disabled";
                                            }
                                            if (JSONHelper.hasStringNotNull(schedule, "Thursday_TimeCode")) {
                                                visitingSchedule.ThursdayTimeCode = JSONHelper.getString(schedule, "Thursday_TimeCode");
                                            } else {
                                                visitingSchedule.ThursdayTimeCode = "Disabled";
                                            }
                                            if (JSONHelper.hasStringNotNull(schedule, "Friday_TimeCode")) {
                                                visitingSchedule.FridayTimeCode = JSONHelper.getString(schedule, "Friday_TimeCode");
                                            } else {
                                                visitingSchedule.FridayTimeCode = "Disabled";
                                            }
                                            if (JSONHelper.hasStringNotNull(schedule, "Saturday_TimeCode")) {
                                                visitingSchedule.SaturdayTimeCode = JSONHelper.getString(schedule, "Saturday_TimeCode");
                                            } else {
                                                visitingSchedule.SaturdayTimeCode = "Disabled";
                                            }
                                            if (JSONHelper.hasStringNotNull(schedule, "Sunday_TimeCode")) {
                                                visitingSchedule.SundayTimeCode = JSONHelper.getString(schedule, "Sunday_TimeCode");
                                            } else {
                                                visitingSchedule.SundayTimeCode = "Disabled";
                                            }
                                            //biometric
                                            visitingSchedule.biometric = JSONHelper.getBoolean(schedule, "Biometric", false);

                                            contract.VisitorSchedule = visitingSchedule;
                                        }
                                    } catch (Exception e) {
                                        Log.e(TAG, e.toString());
                                        Crashlytics.getInstance().recordException(e);
                                    }

                                    // Added after the inner schedule try, so a visitor whose
                                    // schedule failed to parse is still kept, just with no
                                    // schedule.
                                    visitorContracts.add(contract);
                                } catch (Exception e) {
                                        Log.e(TAG, e.toString());
                                        Crashlytics.getInstance().recordException(e);
                                }
                            }
                            emitter.onSuccess(visitorContracts);
                        } else {
                            // A response with no array result succeeds with an empty list rather
                            // than an error.
                            emitter.onSuccess(new ArrayList<>());
                        }
                    }
                }
            })).flatMap(visitors -> {
                // The second stage maps each VisitorArrayItem onto a new RegularVisitorContract
                // keyed by VisitorGuid. It attaches a RegularVisitorScheduleContract only when a
                // schedule was parsed.
                List<RegularVisitorContract> newVisitorContracts;

                newVisitorContracts = new ArrayList<RegularVisitorContract>();
                if (visitors != null) {
                    for (VisitorArrayItem visitor : visitors) {
                        try {
                            RegularVisitorContract newContract = new RegularVisitorContract(visitor.VisitorGuid);
                            newContract.setContactNumber(visitor.ContactNumber);
                            newContract.setCreationDate(visitor.CreationDate);
                            newContract.setGender(visitor.Gender);
                            newContract.setPersonIdentifier(visitor.PersonIdentifier);
                            newContract.setVehicleMake(visitor.VehicleMake);
                            newContract.setVehicleRegNo(visitor.VehicleRegNo);
                            newContract.setVisitorName(visitor.VisitorName);
                            newContract.setStatus(visitor.Status);
                            newContract.setFacialTemplatePhotoGuid(visitor.FacialTemplatePhotoGuid);
                            newContract.setNPRFacialTemplatePhotoGuid(visitor.NPRFacialTemplatePhotoGuid);
                            newContract.setNPRPhotoGuid(visitor.NPRPhotoGuid);
                            newContract.setTMTConfidence(visitor.TMTConfidence);

                            if (visitor.VisitorSchedule != null) {
                                // The schedule contract is keyed by VisitorScheduleGuid, which
                                // removeSchedule and _removeSchedule later use to find it.
                                RegularVisitorScheduleContract newSchedule = new RegularVisitorScheduleContract(visitor.VisitorSchedule.VisitorScheduleGuid);
                                newSchedule.setAfterHours(visitor.VisitorSchedule.AfterHours);
                                newSchedule.setAmenities(visitor.VisitorSchedule.Amenities);
                                newSchedule.setApproved(visitor.VisitorSchedule.Approved);
                                newSchedule.setComments(visitor.VisitorSchedule.Comments);
                                newSchedule.setPIN(visitor.VisitorSchedule.PIN);
                                newSchedule.setEndDate(visitor.VisitorSchedule.EndDate);
                                newSchedule.setStartDate(visitor.VisitorSchedule.StartDate);
                                newSchedule.setMonday(visitor.VisitorSchedule.Monday);
                                newSchedule.setTuesday(visitor.VisitorSchedule.Tuesday);
                                newSchedule.setWednesday(visitor.VisitorSchedule.Wednesday);
                                newSchedule.setThursday(visitor.VisitorSchedule.Thursday);
                                newSchedule.setFriday(visitor.VisitorSchedule.Friday);
                                newSchedule.setSaturday(visitor.VisitorSchedule.Saturday);
                                newSchedule.setSunday(visitor.VisitorSchedule.Sunday);
                                newSchedule.setPurposes(visitor.VisitorSchedule.Purposes);
                                newSchedule.setRepeat(visitor.VisitorSchedule.Repeat);
                                newSchedule.setVehicleMake(visitor.VisitorSchedule.VehicleMake);
                                newSchedule.setVehicleRegNo(visitor.VisitorSchedule.VehicleRegNo);
                                newSchedule.setVisitorName(visitor.VisitorSchedule.VisitorName);

                                newSchedule.setMondayTimeCode(visitor.VisitorSchedule.MondayTimeCode);
                                newSchedule.setTuesdayTimeCode(visitor.VisitorSchedule.TuesdayTimeCode);
                                newSchedule.setWednesdayTimeCode(visitor.VisitorSchedule.WednesdayTimeCode);
                                newSchedule.setThursdayTimeCode(visitor.VisitorSchedule.ThursdayTimeCode);
                                newSchedule.setFridayTimeCode(visitor.VisitorSchedule.FridayTimeCode);
                                newSchedule.setSaturdayTimeCode(visitor.VisitorSchedule.SaturdayTimeCode);
                                newSchedule.setSundayTimeCode(visitor.VisitorSchedule.SundayTimeCode);

                                // Advanced only when at least one day has a time code
                                if (
                                    visitor.VisitorSchedule.MondayTimeCode.equals("Disabled") &&
                                        visitor.VisitorSchedule.TuesdayTimeCode.equals("Disabled") &&
                                        visitor.VisitorSchedule.WednesdayTimeCode.equals("Disabled") &&
                                        visitor.VisitorSchedule.ThursdayTimeCode.equals("Disabled") &&
                                        visitor.VisitorSchedule.FridayTimeCode.equals("Disabled") &&
                                        visitor.VisitorSchedule.SaturdayTimeCode.equals("Disabled") &&
                                        visitor.VisitorSchedule.SundayTimeCode.equals("Disabled")
                                ) {
                                    // This branch is taken only when all seven codes equal
                                    // "Disabled", including codes the server sent literally as
                                    // "Disabled". For example, a schedule with only
                                    // Tuesday_TimeCode set fails the chain at Tuesday and is
                                    // marked advanced.
                                    visitor.VisitorSchedule.isAdvancedSchedule = false;
                                } else {
                                    visitor.VisitorSchedule.isAdvancedSchedule = true;
                                }

                                newSchedule.setBiometric(visitor.VisitorSchedule.biometric);
                                // The flag is worked out on the parsed VisitorSchedule first and
                                // only then copied, so it must stay after the check above.
                                newSchedule.setIsAdvancedSchedule(visitor.VisitorSchedule.isAdvancedSchedule);

                                newContract.setSchedule(newSchedule);
                            }

                            newVisitorContracts.add(newContract);
                        } catch (Exception e) {
                            // A conversion failure drops only that visitor; the rest of the list
                            // still goes through.
                            Crashlytics.getInstance().recordException(e);
                        }
                    }

                    return Single.just(newVisitorContracts);
                }

                // A null visitor list falls through to here, so the result is always a list, empty
                // in that case.
                return Single.just(newVisitorContracts);
            }).doOnSuccess(regularVisitorContracts -> {
                Log.d(TAG, "[fetchRegularVisitors] FetchedRegulars: " + regularVisitorContracts.size());
            }).doOnError(throwable -> {
                Log.d(TAG, "[fetchRegularVisitors] Exception: " + throwable.toString());
            });
    }

    /**
     * Counts matches first on the io scheduler. A count of 0 returns a SearchResult with null
     * results and runs no Realm query. Otherwise it runs the real query on mRealm, on the main
     * thread. findAllAsync needs a thread with a Looper, which the main thread has, and mRealm
     * must be used on the thread that opened it.
     */
    @Override
    public Single<SearchResult<RegularVisitorContract>> search(String query) {
        return count(query)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<Integer, SingleSource<SearchResult<RegularVisitorContract>>>() {
                    @Override
                    public SingleSource<SearchResult<RegularVisitorContract>> apply(Integer integer) throws Exception {
                        // The boxed Integer is unboxed for this comparison.
                        if (integer == 0) {
                            return Single.just(new SearchResult<RegularVisitorContract>(query, integer, null));
                        }

                        return Single.create(new SingleOnSubscribe<SearchResult<RegularVisitorContract>>() {
                            @Override
                            public void subscribe(SingleEmitter<SearchResult<RegularVisitorContract>> emitter) throws Exception {
                                if (mRealm == null || mRealm.isClosed()) {
                                    emitter.onError(new io.realm.exceptions.RealmException("Realm == null or Realm.isClosed"));
                                    return;
                                }

                                RealmResults<RegularVisitorContract> searchResult;

                                try {
                                    searchResult = null;
                                    // An empty or null query lists every visitor. This branch is
                                    // reached when the table is not empty, because count() then
                                    // reports the total row count.
                                    if (!StringHelper.isNullOrEmpty(query)) {
                                        String queryText = query;

                                        // findAllAsync returns at once with live RealmResults that
                                        // fill in later and keep updating. Subscribers should wait
                                        // until the results are loaded, or listen for changes,
                                        // before reading them.
                                        searchResult = mRealm.where(RegularVisitorContract.class)
                                            .contains("PersonIdentifier", queryText, Case.INSENSITIVE).or()
                                            .contains("VisitorName", queryText, Case.INSENSITIVE).or()
                                            .contains("ContactNumber", queryText, Case.INSENSITIVE)
                                            .findAllAsync();
                                    } else {
                                        searchResult = mRealm.where(RegularVisitorContract.class).findAllAsync();
                                    }

                                    // The count comes from count()'s earlier query on another
                                    // Realm instance. It is a snapshot and can differ from the
                                    // live results if the data changes in between.
                                    emitter.onSuccess(new SearchResult<RegularVisitorContract>(query, integer, searchResult));
                                } catch (Exception e) {
                                    searchResult = null;
                                    emitter.onError(e);
                                }
                            }
                        }).subscribeOn(AndroidSchedulers.mainThread());
                    }
                });
    }

    /**
     * Count the total results
     *
     * @param query Query Search
     * @return Single
     */
    private Single<Integer> count(final String query) {
        // Runs on whichever thread subscribes, which is io in search(). It therefore opens and
        // closes its own Realm instead of using mRealm.
        return Single.create(new SingleOnSubscribe<Integer>() {
            @Override
            public void subscribe(SingleEmitter<Integer> emitter) throws Exception {
                int recordsTotal;
                RealmResults<RegularVisitorContract> searchResult;

                try (Realm realm = Realm.getDefaultInstance()) {
                    if (!StringHelper.isNullOrEmpty(query)) {
                        searchResult = realm.where(RegularVisitorContract.class)
                            .contains("PersonIdentifier", query, Case.INSENSITIVE).or()
                            .contains("VisitorName", query, Case.INSENSITIVE).or()
                            .contains("ContactNumber", query, Case.INSENSITIVE)
                            .findAll();
                        // The size is read while the Realm is still open; closing it at the end of
                        // the try block invalidates the results.
                        recordsTotal = searchResult.size();
                        emitter.onSuccess(recordsTotal);
                    }

                    // With an empty or null query, this count of all rows is the value emitted.
                    searchResult = realm.where(RegularVisitorContract.class).findAll();
                    recordsTotal = searchResult.size();
                    emitter.onSuccess(recordsTotal);
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Server-side failures of this call do not error the Single. A non-success code is wrapped as
     * a RemoveScheduleResult that carries a RemoveScheduleException. Only a missing response or a
     * transport error ends in Single.error.
     */
    @Override
    public Single<RemoveScheduleResult> removeSchedule(String visitorGuid, String visitorScheduleGuid) {
        String endpoint = APIHelper.getBaseUrlWithPathString("Contacts/RemoveSchedule");

        HashMap<String, String> parms = new HashMap<String, String>();
        parms.put("VisitorScheduleGuid", visitorScheduleGuid);

        return HttpClientHelper.volleyPOSTFormDataWithObservable(endpoint, parms)
            .flatMap(result -> {
                if (result == null)
                    return Single.error(new InternalServerException("NullResultException"));
                if (result.Error != null)
                    return Single.error(result.Error);

                int code = result.getReturnCode();
                String msg = result.getMessage();

                if (code == APIHelper.RETURN_CODE_SUCCESS) {
                    return Single.just(new RemoveScheduleResult(visitorGuid));
                }

                return Single.just(
                    new RemoveScheduleResult(visitorGuid,
                        new RemoveScheduleException(msg)
                    )
                );
            }).flatMap(result -> {
                // The local schedule row is deleted only after a server success. andThen makes the
                // result wait for the delete, and a failed delete turns the whole Single into an
                // error.
                if (result.getError() == null) {
                    return _removeSchedule(visitorScheduleGuid).andThen(Single.just(result));
                }

                return Single.just(result);
            });
    }

    /**
     * Deletes the schedule row with this GUID in its own short-lived Realm. If no row matches, it
     * still completes normally.
     */
    private Completable _removeSchedule(String visitorScheduleGuid) {
        return Completable.create(emitter -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction((Realm realm1) -> {
                    try {
                        RegularVisitorScheduleContract row = realm1.where(RegularVisitorScheduleContract.class)
                            .equalTo("VisitorScheduleGuid", visitorScheduleGuid)
                            .findFirst();
                        if (row != null)
                            row.deleteFromRealm();

                        emitter.onComplete();
                    } catch (Exception e) {
                        emitter.onError(e);
                    }
                });
            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }

    /**
     * Returns the cached state without a server call when the last refresh is newer than the
     * cutoff and force is false. For example, with an offset of -1 and a refresh 40 minutes ago,
     * the cutoff is one hour back and the timestamp is not before it, so it completes at once. At
     * 70 minutes it is before the cutoff, so a fetch runs.
     */
    @Override
    public Completable refresh(boolean force) {
        // API/Cache mix
        if(timestampRefresh != null &&
            !timestampRefresh.before(DateHelper.addHour(new Date(), invalidateCacheTimeInHours))
            && !force)
        {
            return Completable.complete();
        }

        // The timestamp is set only after cache() completes, so a failed fetch or write leaves it
        // unchanged and the next call tries again. The work runs on io; get() uses no Realm, and
        // cache() opens its own instance.
        return get().flatMapCompletable(r -> cache(r).doOnComplete(() -> timestampRefresh = new Date()))
            .subscribeOn(Schedulers.io());
    }

    /**
     * Upserts every contract by primary key in a single transaction, so a failure rolls back the
     * whole batch and emits onError. Rows already stored but absent from the list are not removed
     * here.
     */
    @Override
    public Completable cache(List<RegularVisitorContract> regularVisitorContracts){
        return Completable.create(emitter -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction((Realm realm1) -> {
                    realm1.copyToRealmOrUpdate(regularVisitorContracts);
                });

                emitter.onComplete();
            } catch (Exception e) {
                Log.d(TAG, "[store] Exception: " + e.toString());
                emitter.onError(e);
            }
        });
    }

    @Override
    public void dispose() {
        // Only the long-lived instance is closed here; other methods open and close their own.
        // After this, search and searchByGUID fail with RealmException, and _searchByGUID returns
        // null.
        if (mRealm != null && !mRealm.isClosed()) {
            mRealm.close();
        }
    }
}
