/*
 * Keeps a local Realm store of regular visitors and their schedules in step with the server,
 * exposing each operation as an RxJava Completable, Single or Maybe. fetchRegulars pulls the
 * server list in three chained stages: it parses each JSON entry into VisitorArrayItem and
 * VisitorSchedule, maps those to RegularVisitorContract and RegularVisitorScheduleContract
 * objects, then upserts them all in one Realm transaction. The remove and modify methods call a
 * VisitorsRepository endpoint first and change local data only after the response carries no
 * Error; addOrModifySchedule follows a successful change with fetchRegulars. Realm instances are
 * opened per step in try-with-resources, so objects used by lambdas that run later are detached
 * from Realm, and the methods' own checks and caught exceptions end as stream errors rather than
 * thrown exceptions.
 */
package com.galvanix.accesscontrol.modules.visitors.repository;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.exceptions.InternalServerException;
import com.galvanix.accesscontrol.lib.exceptions.NullResultException;
import com.galvanix.accesscontrol.lib.exceptions.ServerMessageException;
import com.galvanix.accesscontrol.modules.booking.channels.regulars.adapters.VisitorArrayItem;
import com.galvanix.accesscontrol.modules.booking.channels.regulars.lib.VisitorSchedule;
import com.galvanix.accesscontrol.modules.visitors.exceptions.InvalidVisitorIdentifierException;
import com.galvanix.accesscontrol.modules.visitors.exceptions.InvalidVisitorScheduleException;
import com.galvanix.accesscontrol.modules.visitors.exceptions.NullRegularVisitorException;
import com.galvanix.accesscontrol.modules.visitors.exceptions.NullVisitorScheduleException;
import com.galvanix.accesscontrol.modules.visitors.exceptions.VisitorFacialBiometricException;
import com.galvanix.accesscontrol.modules.visitors.model.VisitorsRepository;
import com.galvanix.accesscontrol.modules.visitors.utils.VisitorNotification;
import com.galvanix.accesscontrol.modules.visitors.utils.VisitorScheduleNotification;
import com.galvanix.accesscontrol.utils.ImageHelper;
import com.galvanix.accesscontrol.utils.PhoneNumberUtil;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.models.RegularVisitorContract;
import com.galvanix.openitemsdk.models.RegularVisitorScheduleContract;
import com.galvanix.openitemsdk.repositories.LookupItemRepository;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Regular Visitors
 */
public class RegularVisitorRepository {

    /**
     * Lookup group name passed to LookupItemRepository in modifyVisitorSchedule to turn each day's
     * time-code name into the code the server expects.
     */
    public static final String c_15MinuteDailyIntervals = "15MinuteDailyIntervals";

    /**
     * Deletes a schedule on the server only; no local Realm data is touched here. A null or empty
     * guid fails at once with InvalidVisitorScheduleException and makes no request; otherwise the
     * returned Completable completes when the response has no Error and fails with that Error when
     * it does.
     */
    @SuppressLint("CheckResult")
    public Completable removeSchedule(String scheduleGuid) {

        if (!StringHelper.isNullOrEmpty(scheduleGuid)) {

            return VisitorsRepository.RegularScheduleRemove(scheduleGuid)
                    .flatMapCompletable(result -> {

                        // A null response is reported as an InternalServerException whose message
                        // is the text "NullResultException", the same convention the other methods
                        // in this class use.
                        if (result != null) {

                            if (result.Error == null) {

                                return Completable.complete();

                            } else {

                                return Completable.error(result.Error);
                            }

                        } else {

                            return Completable.error(new InternalServerException("NullResultException"));
                        }

                    });
        } else {

            return Completable.error(new InvalidVisitorScheduleException());
        }
    }

    /**
     * Removes a regular visitor on the server, then deletes the matching local row by
     * PersonIdentifier. A null contract or an empty PersonIdentifier returns
     * NullRegularVisitorException without any request.
     */
    @SuppressLint("CheckResult")
    public Completable removeRegular(final RegularVisitorContract contract) {

        if (contract != null && !StringHelper.isNullOrEmpty(contract.realmGet$PersonIdentifier())) {

            try (Realm realm = Realm.getDefaultInstance()) {

                // copyFromRealm only accepts managed objects, so an unmanaged contract is used as
                // it is. Either way the lambda below gets an object that stays readable after this
                // Realm closes at the end of the try block, which happens before the server call
                // completes.
                final RegularVisitorContract regular = contract.getRealm() != null ? realm.copyFromRealm(contract) : contract;

                return VisitorsRepository.RemoveRegular(regular.realmGet$PersonIdentifier()).flatMapCompletable(result -> {

                    if (result != null) {

                        if (result.Error == null) {

                            // Wrapping the delete in Completable.create runs it only when this
                            // inner Completable is subscribed, which is after the server reported
                            // success, and on a fresh Realm instance because the outer one is
                            // already closed by then.
                            return Completable.create(emitter -> {

                                try (Realm realm1 = Realm.getDefaultInstance()) {

                                    realm1.executeTransaction(realm2 -> {

                                        // The row is looked up again inside the transaction
                                        // because regular may be an unmanaged copy, which cannot
                                        // be deleted directly. If no row matches, the delete is
                                        // skipped and the Completable still completes.
                                        RegularVisitorContract contract1 = realm2.where(RegularVisitorContract.class).equalTo("PersonIdentifier", regular.realmGet$PersonIdentifier()).findFirst();

                                        if (contract1 != null) contract1.deleteFromRealm();
                                    });

                                    emitter.onComplete();

                                } catch (Exception e) {

                                    emitter.onError(e);
                                }
                            });

                        } else {

                            return Completable.error(result.Error);
                        }
                    }

                    // Reached only for a null response, since both branches above return.
                    return Completable.error(new InternalServerException("NullResultException"));
                });

            } catch (Exception e) {

                // If opening Realm or copying the contract throws, the exception is only logged
                // and execution falls through, so the caller receives NullRegularVisitorException
                // rather than the original exception.
                Log.d("RegularRepository", "Exception: " + e);
            }
        }

        return Completable.error(new NullRegularVisitorException());
    }

    /**
     * Sends a regular visitor's schedule to the server and returns a VisitorNotification. When
     * AppData's regular-detail-segue flag is set, no request is made and the notification is built
     * from local data straight away. Otherwise the day flags and dates go to
     * ModifyVisitorSchedule, and on success the local store is refreshed with fetchRegulars before
     * the notification is emitted.
     */
    @SuppressLint("CheckResult")
    public Single<VisitorNotification> addOrModifySchedule(Context context, RegularVisitorContract contract) {

        if (contract != null) {

            try (Realm realm = Realm.getDefaultInstance()) {

                // copyFromRealm throws IllegalArgumentException for an unmanaged contract; the
                // catch at the end of this method turns that into a Single error. The copy is what
                // the response lambda captures, because this Realm is closed before the response
                // arrives.
                final RegularVisitorContract contract1 = realm.copyFromRealm(contract);

                RegularVisitorScheduleContract schedule = contract.realmGet$VisitorSchedule();

                String comments = "";

                // Comments and contact number default to empty strings, so the notification never
                // receives null for them.
                if (schedule != null && contract.realmGet$VisitorSchedule().realmGet$Comments() != null) comments = contract.realmGet$VisitorSchedule().realmGet$Comments();

                String contactNumber = "";

                if (contract.realmGet$ContactNumber() != null) contactNumber = contract.realmGet$ContactNumber();

                if (AppData.getInstance().getMobileAppRegularDetailSegue()) {

                    return Single.just(new VisitorNotification(contract1, comments, contactNumber));

                } else {

                    HashMap<String, Object> options = new HashMap<>();

                    // With no schedule the options map stays empty and the request is still sent
                    // with only the person identifier.
                    if (contract.realmGet$VisitorSchedule() != null) {

                        final String regularScheduleName = "AfterHours";
                        final String regularMonday = "Monday";
                        final String regularTuesQty = "Tuesday";
                        final String regularWed = "Wednesday";
                        final String regularThurs = "Thursday";
                        final String regularFri = "Friday";
                        final String regularSat = "Saturday";
                        final String regularSunday = "Sunday";
                        final String regularStartDate = "StartDate";
                        final String regularEndDate = "EndDate";

                        options.put("VisitorScheduleGuid", contract.realmGet$VisitorSchedule().realmGet$VisitorScheduleGuid());
                        // Repeat is the non-short-circuit OR of the seven day flags, true when at
                        // least one day is set. Example: only Wednesday true gives Repeat true;
                        // all seven false gives Repeat false.
                        options.put("Repeat", contract.realmGet$VisitorSchedule().realmGet$Monday() |
                                contract.realmGet$VisitorSchedule().realmGet$Tuesday() |
                                contract.realmGet$VisitorSchedule().realmGet$Wednesday() |
                                contract.realmGet$VisitorSchedule().realmGet$Thursday() |
                                contract.realmGet$VisitorSchedule().realmGet$Friday() |
                                contract.realmGet$VisitorSchedule().realmGet$Saturday() |
                                contract.realmGet$VisitorSchedule().realmGet$Sunday());
                        // These keys are the same fixed English names used in
                        // modifyVisitorSchedule, whatever the device language.
                        options.put(regularScheduleName, contract.realmGet$VisitorSchedule().realmGet$AfterHours());
                        options.put(regularMonday, contract.realmGet$VisitorSchedule().realmGet$Monday());
                        options.put(regularTuesQty, contract.realmGet$VisitorSchedule().realmGet$Tuesday());
                        options.put(regularWed, contract.realmGet$VisitorSchedule().realmGet$Wednesday());
                        options.put(regularThurs, contract.realmGet$VisitorSchedule().realmGet$Thursday());
                        options.put(regularFri, contract.realmGet$VisitorSchedule().realmGet$Friday());
                        options.put(regularSat, contract.realmGet$VisitorSchedule().realmGet$Saturday());
                        options.put(regularSunday, contract.realmGet$VisitorSchedule().realmGet$Sunday());
                        options.put(regularStartDate, contract.realmGet$VisitorSchedule().realmGet$StartDate());
                        options.put(regularEndDate, contract.realmGet$VisitorSchedule().realmGet$EndDate());
                    }

                    // Effectively final copies so the response lambda can capture these values.
                    String finalComments = comments;
                    String finalContactNumber = contactNumber;
                    return VisitorsRepository.ModifyVisitorSchedule(contract1.realmGet$PersonIdentifier(), options).flatMap(result -> {

                        if (result != null) {

                            if (result.Error == null) {

                                int code = result.getReturnCode();

                                String content = result.getContent();

                                String message = result.getMessage();

                                VisitorNotification message1;

                                // The flag is read again when the response arrives, so its value
                                // at that moment decides which branch builds the notification.
                                if (AppData.getInstance().getMobileAppRegularDetailSegue()) {

                                    message1 = new VisitorNotification(contract1, finalComments, finalContactNumber, true);

                                } else {

                                    // Text precedence: local comments win; without them the server
                                    // content is used, but only when the return code is success
                                    // and content is non-empty; otherwise the server message is
                                    // raised as InternalServerException. Example: comments "" and
                                    // a success code with content "Approved" gives a notification
                                    // carrying "Approved".
                                    if (!TextUtils.isEmpty(finalComments)) {

                                        message1 = new VisitorNotification(contract1, finalComments, finalContactNumber, true);

                                    } else {

                                        if (code == APIHelper.RETURN_CODE_SUCCESS && !StringHelper.isNullOrEmpty(content)) {

                                            message1 = new VisitorNotification(contract1, content, finalContactNumber, true);

                                        } else {

                                            return Single.error(new InternalServerException(message));
                                        }
                                    }
                                }

                                // andThen makes the notification wait for fetchRegulars to
                                // complete; if the refresh fails or takes longer than 30 seconds,
                                // the whole Single fails even though the server already accepted
                                // the change.
                                return fetchRegulars().timeout(30, TimeUnit.SECONDS).andThen(Single.just(message1));

                            } else {

                                return Single.error(result.Error);
                            }
                        }

                        return Single.error(new InternalServerException("NullResultException"));
                    });
                }

            } catch (Exception e) {

                // Catches exceptions from opening Realm or copying the contract, including the
                // unmanaged-contract case, and returns them as errors.
                return Single.error(e);
            }

        } else {

            return Single.error(new NullRegularVisitorException());
        }
    }

    /**
     * Sends an edited schedule, an optional face photo and an optional visitor number for one
     * person, then saves the schedule locally. An empty personIdentifier fails with
     * InvalidVisitorIdentifierException and a null schedule with NullVisitorScheduleException,
     * both before any request. On a successful response the local visitor's contact number is
     * updated, and a second stage upserts the schedule copy into Realm before the
     * VisitorScheduleNotification is emitted.
     */
    @SuppressLint("CheckResult")
    public Single<VisitorScheduleNotification> modifyVisitorSchedule(final String personIdentifier, final String visitorNumber, final String filePath, final RegularVisitorScheduleContract contract) {

        if (!StringHelper.isNullOrEmpty(personIdentifier)) {

            if (contract != null) {

                try (Realm realm = Realm.getDefaultInstance()) {

                    // The detached copy is what later stages return in the notification and write
                    // back to Realm, since this Realm is closed before the response arrives.
                    final RegularVisitorScheduleContract schedule = realm.copyFromRealm(contract);

                    HashMap<String, Object> options = new HashMap<>();
                    options.put("VisitorScheduleGuid", schedule.realmGet$VisitorScheduleGuid());
                    options.put("Repeat", schedule.realmGet$Monday() |
                            schedule.realmGet$Tuesday() |
                            schedule.realmGet$Wednesday() |
                            schedule.realmGet$Thursday() |
                            schedule.realmGet$Friday() |
                            schedule.realmGet$Saturday() |
                            schedule.realmGet$Sunday());

                   // Advanced schedules send Biometric and per-day time codes; simple ones send
                   // AfterHours and per-day on/off flags. The remaining fields below are sent in
                   // both cases.
                   if(schedule.realmGet$isAdvancedSchedule()){

                       options.put("Biometric",schedule.realmGet$Biometric());

                       options.put("Monday_TimeCode",schedule.realmGet$MondayTimeCode());

                       options.put("Tuesday_TimeCode",schedule.realmGet$TuesdayTimeCode());

                       options.put("Wednesday_TimeCode",schedule.realmGet$WednesdayTimeCode());

                       options.put("Thursday_TimeCode",schedule.realmGet$ThursdayTimeCode());

                       options.put("Friday_TimeCode",schedule.realmGet$FridayTimeCode());

                       options.put("Saturday_TimeCode",schedule.realmGet$SaturdayTimeCode());

                       options.put("Sunday_TimeCode",schedule.realmGet$SundayTimeCode());

                   } else {

                       options.put("AfterHours", schedule.realmGet$AfterHours());

                       options.put("Monday", schedule.realmGet$Monday());

                       options.put("Tuesday", schedule.realmGet$Tuesday());

                       options.put("Wednesday", schedule.realmGet$Wednesday());

                       options.put("Thursday", schedule.realmGet$Thursday());

                       options.put("Friday", schedule.realmGet$Friday());

                       options.put("Saturday", schedule.realmGet$Saturday());

                       options.put("Sunday", schedule.realmGet$Sunday());
                   }

                    options.put("StartDate", schedule.realmGet$StartDate());
                    options.put("EndDate", schedule.realmGet$EndDate());
                    // Lists are joined with commas, for example ["Delivery","Maintenance"] becomes
                    // "Delivery,Maintenance", and an empty list becomes "". fetchRegulars splits
                    // these strings back on commas.
                    options.put("PurposeOfVisit", TextUtils.join(",", schedule.realmGet$Purposes()));
                    options.put("Amenities", TextUtils.join(",", schedule.realmGet$Amenities()));
                    options.put("VehicleMake", schedule.realmGet$VehicleMake());
                    options.put("VehicleRegNo", schedule.realmGet$VehicleRegNo());


                    // Replace the time code names with their lookup codes
                    if(contract.realmGet$isAdvancedSchedule()){
                        // These lookups use the Realm opened above, so they must run inside this
                        // try block before it closes. Each value put earlier is the schedule's
                        // time-code name, replaced here by the code found in the
                        // c_15MinuteDailyIntervals group. The condition reads the same advanced
                        // flag from the original contract rather than the copy.
                        options.put("Monday_TimeCode", LookupItemRepository.FindLookupItemCodeByGroupNameAndName(realm,c_15MinuteDailyIntervals,(String) options.get("Monday_TimeCode")));
                        options.put("Tuesday_TimeCode", LookupItemRepository.FindLookupItemCodeByGroupNameAndName(realm,c_15MinuteDailyIntervals,(String) options.get("Tuesday_TimeCode")));
                        options.put("Wednesday_TimeCode", LookupItemRepository.FindLookupItemCodeByGroupNameAndName(realm,c_15MinuteDailyIntervals,(String) options.get("Wednesday_TimeCode")));
                        options.put("Thursday_TimeCode", LookupItemRepository.FindLookupItemCodeByGroupNameAndName(realm,c_15MinuteDailyIntervals,(String) options.get("Thursday_TimeCode")));
                        options.put("Friday_TimeCode", LookupItemRepository.FindLookupItemCodeByGroupNameAndName(realm,c_15MinuteDailyIntervals,(String) options.get("Friday_TimeCode")));
                        options.put("Saturday_TimeCode", LookupItemRepository.FindLookupItemCodeByGroupNameAndName(realm,c_15MinuteDailyIntervals,(String) options.get("Saturday_TimeCode")));
                        options.put("Sunday_TimeCode", LookupItemRepository.FindLookupItemCodeByGroupNameAndName(realm,c_15MinuteDailyIntervals,(String) options.get("Sunday_TimeCode")));
                    }

                    if (!StringHelper.isNullOrEmpty(filePath)) {

                        // The photo is sent as Base64 text together with a newly generated random
                        // UUID used as its guid.
                        String data = ImageHelper.convertToBase64(filePath);

                        String guid = StringHelper.UTF8URLEncode(UUID.randomUUID().toString());

                        options.put("FacialTemplatePhotoData", data);
                        options.put("FacialTemplatePhotoGuid", guid);
                    }

                    // Spaces are stripped, so "012 345 6789" becomes "0123456789". A null
                    // visitorNumber throws NullPointerException here, which the catch below
                    // returns as a Single error. The number is only sent when it passes
                    // validatePhoneNumber.
                    String trimmedNumber = visitorNumber.replaceAll(" ", "");

                    if (!StringHelper.isNullOrEmpty(trimmedNumber)) {

                        if (PhoneNumberUtil.validatePhoneNumber(trimmedNumber)) {

                            options.put("VisitorNumber", trimmedNumber);
                        }
                    }

                    String comments = StringHelper.isNullOrEmpty(schedule.realmGet$Comments()) ? "" : schedule.realmGet$Comments();

                    String number = "";

                    // finalNumber takes the trimmed number whether or not it passed validation; it
                    // is used for the local contact update and the notification.
                    if (!StringHelper.isNullOrEmpty(trimmedNumber)) {

                        number = trimmedNumber;
                    }

                    final String finalComments = comments;

                    final String finalNumber = number;

                   return VisitorsRepository.ModifyVisitorSchedule(personIdentifier, options).flatMap(result -> {

                        // Here the server content replaces the local comments when it is
                        // non-empty, the opposite precedence from addOrModifySchedule.
                        String returnComments = finalComments;

                        if (result != null) {

                            if (result.Error == null) {

                                int code = result.getReturnCode();

                                String message = result.getMessage();

                                // A response without a JSON object is treated as a server message
                                // and reported with its return code through
                                // ServerMessageException.
                                if (result.JSONObjectResult != null) {

                                    if (code == APIHelper.RETURN_CODE_SUCCESS) {

                                        String content = result.getContent();

                                        if (!StringHelper.isNullOrEmpty(content)) returnComments = result.getContent();

                                        // The contact number is written to the stored visitor only
                                        // when one with this PersonIdentifier exists and the
                                        // trimmed number is non-empty; the setter must run inside
                                        // a transaction because the found object is managed.
                                        try (Realm realm1 = Realm.getDefaultInstance()) {

                                            RegularVisitorContract regularVisitor = realm1.where(RegularVisitorContract.class)
                                                    .equalTo("PersonIdentifier", personIdentifier).findFirst();

                                            if (regularVisitor != null && !StringHelper.isNullOrEmpty(finalNumber))
                                                realm1.executeTransaction(realm12 -> regularVisitor.realmSet$ContactNumber(finalNumber));
                                        }

                                        return Single.just(new VisitorScheduleNotification(schedule, returnComments, finalNumber, false));

                                    } else if (code == 707) {

                                        return Single.error(new VisitorFacialBiometricException(message));

                                    } else {

                                        return Single.error(new Exception(message));
                                    }

                                } else {

                                    return Single.error(new ServerMessageException(code, message));
                                }

                            } else {

                                return Single.error(result.Error);
                            }
                        }

                        return Single.error(new NullResultException());

                    }).flatMap(sched -> {

                        // Runs only after the success branch above. copyToRealmOrUpdate stores the
                        // schedule copy that was sent, so the local record matches the request; a
                        // failure here turns the whole Single into an error even though the server
                        // change succeeded.
                        try (Realm realm1 = Realm.getDefaultInstance()) {

                            realm1.executeTransaction(realm12 -> {

                                if (contract != null) realm12.copyToRealmOrUpdate(sched.schedule);
                            });

                            return Single.just(sched);
                        } catch (Exception e) {

                            return Single.error(e);
                        }
                    });

                }catch (Exception e) {

                    return Single.error(e);
                }

            } else {

                return Single.error(new NullVisitorScheduleException());
            }

        } else {

            return Single.error(new InvalidVisitorIdentifierException());
        }
    }

    /**
     * Looks up a stored visitor by VisitorGuid and emits a detached copy, which stays usable after
     * this Realm closes; no match gives an empty Maybe and a Realm failure an error.
     */
    public Maybe<RegularVisitorContract> getRegularVisitor(final String visitorGuid) {

        try (Realm realm = Realm.getDefaultInstance()) {

            RegularVisitorContract contract = realm.where(RegularVisitorContract.class)
                    .equalTo("VisitorGuid", visitorGuid).findFirst();

            if (contract != null) {

                return Maybe.just(realm.copyFromRealm(contract));
            }

            return Maybe.empty();

        } catch (Exception e) {

            return Maybe.error(e);
        }
    }

    /**
     * Downloads all regular visitors and upserts them into Realm. Visitors already stored but
     * missing from the response are left in place, because only copyToRealmOrUpdate is used.
     * Stages: parse JSON into VisitorArrayItem, map to RegularVisitorContract, then write
     * everything in one transaction.
     */
    @SuppressLint("CheckResult")
    public Completable fetchRegulars() {

          return VisitorsRepository.RequestRegulars().flatMap(result -> {

            List<VisitorArrayItem> regularVisitors;

            if (result != null) {

                if (result.Error == null) {

                    regularVisitors = new ArrayList<>();

                    if (result.JSONArrayResult != null) {

                        JSONObject object;

                        // Each entry is parsed inside its own try, so a malformed entry is logged
                        // and skipped while the others are kept.
                        for (int i = 0; i < result.JSONArrayResult.length(); i++) {

                            try {

                                object = (JSONObject) result.JSONArrayResult.get(i);

                                VisitorArrayItem regularVisitor = new VisitorArrayItem();

                                regularVisitor.VisitorGuid = JSONHelper.getString(object, "VisitorGuid");

                                regularVisitor.VisitorName = JSONHelper.getString(object, "VisitorName");

                                regularVisitor.PersonIdentifier = JSONHelper.getString(object, "PersonIdentifier");

                                regularVisitor.ContactNumber = JSONHelper.getString(object, "ContactNumber");

                                regularVisitor.Status = JSONHelper.getString(object, "StatusMessage");

                                if (object.has("FacialTemplatePhotoGuid")) {

                                    regularVisitor.FacialTemplatePhotoGuid = JSONHelper.getString(object, "FacialTemplatePhotoGuid");
                                }

                                if (object.has("NPRFacialTemplatePhotoGuid")) {

                                    regularVisitor.NPRFacialTemplatePhotoGuid = JSONHelper.getString(object, "NPRFacialTemplatePhotoGuid");
                                }

                                if (object.has("NPRPhotoGuid")) {

                                    regularVisitor.NPRPhotoGuid = JSONHelper.getString(object, "NPRPhotoGuid");
                                }

                                regularVisitor.TMTConfidence = JSONHelper.getInteger(object, "TMTConfidence", 0);

                                // Schedule parsing has a separate try: getBoolean throws when a
                                // day or flag key is missing, and because the schedule is attached
                                // only at the end, the visitor is then kept without a schedule.
                                try {

                                    if (!object.isNull("Schedule")) {

                                        JSONObject item = object.getJSONObject("Schedule");

                                        VisitorSchedule schedule = new VisitorSchedule();

                                        schedule.VisitorScheduleGuid = JSONHelper.getString(item, "VisitorScheduleGuid");

                                        schedule.VisitorName = JSONHelper.getString(item, "VisitorName");

                                        schedule.StartDate = JSONHelper.getDate(item, "StartDate");

                                        schedule.EndDate = JSONHelper.getDate(item, "EndDate");

                                        schedule.Repeat = item.getBoolean("Repeat");

                                        schedule.AfterHours = item.getBoolean("AfterHours");

                                        schedule.Monday = item.getBoolean("Monday");

                                        schedule.Tuesday = item.getBoolean("Tuesday");

                                        schedule.Wednesday = item.getBoolean("Wednesday");

                                        schedule.Thursday = item.getBoolean("Thursday");

                                        schedule.Friday = item.getBoolean("Friday");

                                        schedule.Saturday = item.getBoolean("Saturday");

                                        schedule.Sunday = item.getBoolean("Sunday");

                                        schedule.Comments = JSONHelper.getString(item, "Comments");

                                        // Comma-separated strings become lists, for example
                                        // "Delivery,Maintenance" becomes two items; a missing key
                                        // gives "", which TextUtils.split turns into an empty
                                        // list.
                                        schedule.Purposes = new ArrayList<>(Arrays.asList(TextUtils.split(item.optString("PurposeOfVisit", ""), ",")));

                                        schedule.Amenities = new ArrayList<>(Arrays.asList(TextUtils.split(item.optString("Amenities", ""), ",")));

                                        schedule.PIN = JSONHelper.getString(item, "PIN");

                                        schedule.VehicleRegNo = JSONHelper.getString(item, "VehicleRegNo");

                                        schedule.VehicleMake = JSONHelper.getString(item, "VehicleMake");

                                        schedule.Approved = JSONHelper.getNullableBoolean(item, "Approved");

                                        // A missing or null time code is stored as "Disabled"; the
                                        // mapping stage counts any other value as an advanced
                                        // schedule.
                                        if(JSONHelper.hasStringNotNull(item,"Monday_TimeCode")){
                                            schedule.MondayTimeCode = JSONHelper.getString(item,"Monday_TimeCode");
                                        } else {
                                            schedule.MondayTimeCode = "Disabled";
                                        }

                                        if(JSONHelper.hasStringNotNull(item,"Tuesday_TimeCode")){
                                            schedule.TuesdayTimeCode = JSONHelper.getString(item,"Tuesday_TimeCode");
                                        } else {
                                            schedule.TuesdayTimeCode = "Disabled";
                                        }

                                        if(JSONHelper.hasStringNotNull(item,"Wednesday_TimeCode")){
                                            schedule.WednesdayTimeCode = JSONHelper.getString(item,"Wednesday_TimeCode");
                                        } else {
                                            schedule.WednesdayTimeCode = "Disabled";
                                        }

                                        if(JSONHelper.hasStringNotNull(item,"Thursday_TimeCode")){
                                            schedule.ThursdayTimeCode = JSONHelper.getString(item,"Thursday_TimeCode");
                                        } else {
                                            schedule.ThursdayTimeCode = "Disabled";
                                        }

                                        if(JSONHelper.hasStringNotNull(item,"Friday_TimeCode")){
                                            schedule.FridayTimeCode = JSONHelper.getString(item,"Friday_TimeCode");
                                        } else {
                                            schedule.FridayTimeCode = "Disabled";
                                        }

                                        if(JSONHelper.hasStringNotNull(item,"Saturday_TimeCode")){
                                            schedule.SaturdayTimeCode = JSONHelper.getString(item,"Saturday_TimeCode");
                                        } else {
                                            schedule.SaturdayTimeCode = "Disabled";
                                        }

                                        if(JSONHelper.hasStringNotNull(item,"Sunday_TimeCode")){
                                            schedule.SundayTimeCode = JSONHelper.getString(item,"Sunday_TimeCode");
                                        } else {
                                            schedule.SundayTimeCode = "Disabled";
                                        }

                                        // Biometric defaults to false when absent.
                                        schedule.biometric = JSONHelper.getBoolean(item,"Biometric",false);

                                        regularVisitor.VisitorSchedule = schedule;
                                    }

                                } catch (Exception e) {

                                    Log.e("fetchRegulars", e.toString());
                                    Crashlytics.getInstance().recordException(e);
                                }

                                regularVisitors.add(regularVisitor);

                            } catch (Exception e) {

                                Log.e("fetchRegulars", e.toString());
                                Crashlytics.getInstance().recordException(e);
                            }
                        }

                        // Once an array is present the list is returned even if it is empty or
                        // every entry was skipped.
                        return Single.just(regularVisitors);
                    }

                    // Without an array the response is inspected for a ReturnCode. Every such code
                    // is logged and recorded to Crashlytics; the unauthorised code is raised as
                    // ServerMessageException so callers can read it, and other codes as a plain
                    // Exception.
                    JSONObject object = result.JSONObjectResult;

                    if (object != null && object.has("ReturnCode")) {

                        int code = object.getInt("ReturnCode");

                        String message = JSONHelper.getString(object, "Message");

                        Crashlytics.getInstance().log(Log.DEBUG, "RegularVisitorRepository", "702 > : " + message);
                        Crashlytics.getInstance().recordException(new Exception("702 > : " + message));

                        if (code == APIHelper.RETURN_CODE_UNAUTHORISED) {

                            return Single.error(new ServerMessageException(code, message));

                        } else {

                            return Single.error(new Exception(message));
                        }
                    }

                    // Neither an array nor a ReturnCode is reported as a network failure.
                    return Single.error(new Exception("Network Failure: Please check internet connection"));

                } else {

                    return Single.error(result.Error);
                }
            }

            return Single.error(new InternalServerException("NullResultException"));

        }).flatMap(visitors -> {

            List<RegularVisitorContract> regulars = new ArrayList<>();

            if (visitors != null) {

                for (VisitorArrayItem visitor : visitors) {

                    try {

                        // The parsing stage does not fill CreationDate, Gender, VehicleMake or
                        // VehicleRegNo, so these carry whatever a new VisitorArrayItem holds.
                        RegularVisitorContract regularVisitorModel = new RegularVisitorContract(visitor.VisitorGuid);

                        regularVisitorModel.setContactNumber(visitor.ContactNumber);

                        regularVisitorModel.setCreationDate(visitor.CreationDate);

                        regularVisitorModel.setGender(visitor.Gender);

                        regularVisitorModel.setPersonIdentifier(visitor.PersonIdentifier);

                        regularVisitorModel.setVehicleMake(visitor.VehicleMake);

                        regularVisitorModel.setVehicleRegNo(visitor.VehicleRegNo);

                        regularVisitorModel.setVisitorName(visitor.VisitorName);

                        regularVisitorModel.setStatus(visitor.Status);

                        regularVisitorModel.setFacialTemplatePhotoGuid(visitor.FacialTemplatePhotoGuid);

                        regularVisitorModel.setNPRFacialTemplatePhotoGuid(visitor.NPRFacialTemplatePhotoGuid);

                        regularVisitorModel.setNPRPhotoGuid(visitor.NPRPhotoGuid);

                        regularVisitorModel.setTMTConfidence(visitor.TMTConfidence);

                        if (visitor.VisitorSchedule != null) {

                            RegularVisitorScheduleContract schedule = new RegularVisitorScheduleContract(visitor.VisitorSchedule.VisitorScheduleGuid);

                            schedule.setAfterHours(visitor.VisitorSchedule.AfterHours);

                            schedule.setAmenities(visitor.VisitorSchedule.Amenities);

                            schedule.setApproved(visitor.VisitorSchedule.Approved);

                            schedule.setComments(visitor.VisitorSchedule.Comments);

                            schedule.setPIN(visitor.VisitorSchedule.PIN);

                            schedule.setEndDate(visitor.VisitorSchedule.EndDate);

                            schedule.setStartDate(visitor.VisitorSchedule.StartDate);

                            schedule.setMonday(visitor.VisitorSchedule.Monday);

                            schedule.setTuesday(visitor.VisitorSchedule.Tuesday);

                            schedule.setWednesday(visitor.VisitorSchedule.Wednesday);

                            schedule.setThursday(visitor.VisitorSchedule.Thursday);

                            schedule.setFriday(visitor.VisitorSchedule.Friday);

                            schedule.setSaturday(visitor.VisitorSchedule.Saturday);

                            schedule.setSunday(visitor.VisitorSchedule.Sunday);

                            schedule.setPurposes(visitor.VisitorSchedule.Purposes);

                            schedule.setRepeat(visitor.VisitorSchedule.Repeat);

                            schedule.setVehicleMake(visitor.VisitorSchedule.VehicleMake);

                            schedule.setVehicleRegNo(visitor.VisitorSchedule.VehicleRegNo);

                            schedule.setVisitorName(visitor.VisitorSchedule.VisitorName);

                            schedule.setMondayTimeCode(visitor.VisitorSchedule.MondayTimeCode);

                            schedule.setTuesdayTimeCode(visitor.VisitorSchedule.TuesdayTimeCode);

                            schedule.setWednesdayTimeCode(visitor.VisitorSchedule.WednesdayTimeCode);

                            schedule.setThursdayTimeCode(visitor.VisitorSchedule.ThursdayTimeCode);

                            schedule.setFridayTimeCode(visitor.VisitorSchedule.FridayTimeCode);

                            schedule.setSaturdayTimeCode(visitor.VisitorSchedule.SaturdayTimeCode);

                            schedule.setSundayTimeCode(visitor.VisitorSchedule.SundayTimeCode);

                            // Advanced when any day's code differs from "Disabled". Example: only
                            // FridayTimeCode differs, so the result is true; all seven "Disabled"
                            // gives false. Because the parse stage substitutes "Disabled" for
                            // absent codes, a schedule sent without time codes counts as simple.
                            visitor.VisitorSchedule.isAdvancedSchedule = !visitor.VisitorSchedule.MondayTimeCode.equals("Disabled") || !visitor.VisitorSchedule.TuesdayTimeCode.equals("Disabled") || !visitor.VisitorSchedule.WednesdayTimeCode.equals("Disabled") || !visitor.VisitorSchedule.ThursdayTimeCode.equals("Disabled")|| !visitor.VisitorSchedule.FridayTimeCode.equals("Disabled")|| !visitor.VisitorSchedule.SaturdayTimeCode.equals("Disabled")|| !visitor.VisitorSchedule.SundayTimeCode.equals("Disabled");

                            schedule.setBiometric(visitor.VisitorSchedule.biometric);

                            schedule.setIsAdvancedSchedule(visitor.VisitorSchedule.isAdvancedSchedule);

                            regularVisitorModel.setSchedule(schedule);
                        }
                        regulars.add(regularVisitorModel);

                    } catch (Exception e) {

                        // A visitor that fails to map is recorded and left out of the list to be
                        // stored.
                        Crashlytics.getInstance().recordException(e);
                    }

                }
            }

            return Single.just(regulars);

        }).flatMapCompletable(regulars -> {

            try (Realm realm = Realm.getDefaultInstance()) {

                // All upserts share one transaction; each sits in its own try, so one failing item
                // is recorded and the rest are still committed.
                realm.executeTransaction(realm1 -> {

                    for (RegularVisitorContract item : regulars) {

                        try {

                            realm1.copyToRealmOrUpdate(item);

                        } catch (Exception e) {

                            Crashlytics.getInstance().recordException(e);
                        }
                    }
                });

            } catch (Exception e) {

                // Failures opening Realm or committing the transaction fail the Completable.
                return Completable.error(e);
            }

            return Completable.complete();
        });
    }
}
