/*
 * Loads visitors and their schedules from the local Realm store first and from the server second,
 * and requests ad hoc PINs. getVisitor and getVisitorSchedule return RxJava Singles. The local
 * stage runs first, and any error it raises hands over to a server lookup. If the server lookup
 * fails and a visitor register is enabled, getVisitorSchedule falls back to a locally stored
 * visitor from findVisitorByPersonIdentifier. getActiveVisitorSchedules then reduces that
 * visitor's schedules to the active ones.
 */
package com.galvanix.openitemsdk.repositories.visitors;

import android.text.TextUtils;
import android.util.Log;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.exceptions.InvalidIdentifierException;
import com.galvanix.openitemsdk.exceptions.NoVisitorScheduleFoundException;
import com.galvanix.openitemsdk.exceptions.VisitorNotFoundException;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.galvanix.openitemsdk.helpers.communication.RegularContract;
import com.galvanix.openitemsdk.helpers.communication.VisitorContract;
import com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract;
import com.galvanix.openitemsdk.helpers.communication.VisitorScheduleContract;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Static helpers for all Visitor related requests.
 */
public class VisitorRepository {

    private static final String TAG = "VisitorRepository";

    /**
     * Request that the server send a PIN for the given person identifier.
     * @param comments made against the request.
     * @param accountNumber of the person to make comments against.
     * @param customerID optional customer the request is made for.
     * @param userName of the device user making the request.
     * @return the server response.
     */
    public static Single<HttpResponseResult> RequestAdhocPin(final String comments, final String accountNumber, final String customerID, final String userName) {

        // The request is sent as form data. cellphone and abid always go as empty strings, symptom
        // is fixed to Adhoc, and CustomerID is only added when it is non-empty.
        String url = APIHelper.getBaseUrlWithPathString("Cases/CreatePIN");
        Log.i("AppData", "getPINMessageFromServer: " + url);

        Map<String, String> postData = new HashMap<>();
        postData.put("membershipNumber", accountNumber);
        postData.put("cellphone", "");
        postData.put("symptom", "Adhoc");
        postData.put("comments", comments);
        postData.put("abid", "");
        postData.put("deviceusername", userName);
        if (!StringHelper.isNullOrEmpty(customerID)) postData.put("CustomerID", customerID);

        return HttpClientHelper.volleyPOSTFormDataWithObservable(url, postData);
    }

    /**
     * Find a visitor from the given person identifier, locally first and then from the server.
     * @param personIdentifier for the visitor needed to be found.
     * @return a VisitorRealmContract
     */
    public static Single<VisitorRealmContract> getVisitor(final String personIdentifier) {

        Realm realm = Realm.getDefaultInstance();
        // This local match on PersonIdentifier is exact and case-sensitive, unlike
        // findVisitorByPersonIdentifier, which ignores case and also tries ExternalID.
        final VisitorRealmContract visitor = realm.where(VisitorRealmContract.class).equalTo("PersonIdentifier", personIdentifier).findFirst();
        if (visitor != null) {
            // The object is detached with copyFromRealm before the Realm is closed, so the
            // returned visitor stays readable after close.
            VisitorRealmContract result = realm.copyFromRealm(visitor);
            realm.close();
            return Single.just(result);
        }
        realm.close();

        String url = null;
        try {
            // Spaces are stripped before URL encoding, so an identifier such as "AB 123" is
            // requested as AB123.
            url = String.format("%s/API/GetVisitor/%s", OpenItemData.getInstance().getBaseUrl(), URLEncoder.encode(personIdentifier.replace(" ", ""), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UnsupportedEncodingException", e);
        }

        // An HTTP result with an Error set becomes a Single error; otherwise its JSON object is
        // parsed into a visitor.
        return HttpClientHelper.volleyPOSTFormDataWithObservable(APIHelper.appendDefaultParameters(url), new HashMap<String, String>())
                .flatMap(result -> {
                    if (result.Error == null) {
                        return Single.just(VisitorRealmContract.parseJSON(result.JSONObjectResult));
                    }
                    return Single.error(result.Error);
                });

    }

    /***
     * Find the visitor schedules for a person, locally first and then from the server.
     * @param helper used for the server lookup.
     * @param personIdentifier of the visitor.
     * @param visitorScheduleXref optional schedule guid to restrict the result to.
     * @return the matching visitor schedules.
     */
    public static Single<List<VisitorScheduleContract>> getVisitorSchedule(APIHelper helper, final String personIdentifier, final String visitorScheduleXref) {
        // A null or empty identifier short-circuits to InvalidIdentifierException without touching
        // Realm or the server.
        if (!StringHelper.isNullOrEmpty(personIdentifier)) {
            return Single.create((SingleOnSubscribe<List<VisitorScheduleContract>>) emitter -> {
                try {
                    // The local path does not use visitorScheduleXref; only the server path below
                    // filters by it.
                    List<RegularContract> regulars = RealmHelper.findVisitorScheduleRegular(personIdentifier, null);
                    // A null result from the local query is reported as
                    // NoVisitorScheduleFoundException. Like every error in this Single.create
                    // block, it sends the call to the server lookup through onErrorResumeNext.
                    if (regulars == null) {
                        emitter.onError(new NoVisitorScheduleFoundException());
                    } else {
                        List<VisitorScheduleContract> schedules = new ArrayList<VisitorScheduleContract>();

                        try {
                            if (regulars.size() == 1) {
                                try {
                                    VisitorScheduleContract schedule = regulars.get(0).toVisitorScheduleContract();
                                    // When biometric visitor schedules are enabled, a single
                                    // schedule without a Monday time code raises an error. In
                                    // Single.create the first terminal signal wins, so the
                                    // subscriber sees that error and not the later onSuccess.
                                    if (OpenItemData.getInstance().getMobileAppBiometricVisitorSchedules() && StringHelper.isNullOrEmpty(schedule.realmGet$MondayTimeCode())) {
                                        emitter.onError(new Exception("Invalid visitor schedule"));
                                    }
                                    schedules.add(schedule);
                                    emitter.onSuccess(schedules);
                                } catch (Exception e) {
                                    emitter.onError(e);
                                }
                            } else if (regulars.size() > 1) {
                                try {
                                    for (RegularContract regular : regulars) {
                                        schedules.add(regular.toVisitorScheduleContract());
                                    }

                                    emitter.onSuccess(schedules);
                                } catch (Exception e) {
                                    emitter.onError(e);
                                }
                            } else {
                                // An empty local list also counts as an error, so it too falls
                                // through to the server.
                                emitter.onError(new Exception("No Visitor Schedule Found"));
                            }
                        } catch (Exception e) {
                            emitter.onError(new NoVisitorScheduleFoundException());
                        }
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }).onErrorResumeNext(helper.getVisitorObservable(personIdentifier).timeout(20, TimeUnit.SECONDS).flatMap(visitorResponse -> {
                boolean success = visitorResponse.success;
                VisitorContract result = visitorResponse.visitorContract;

                // A failed server response falls back to a locally registered visitor, which is
                // then treated as a successful lookup.
                if (!visitorResponse.success && OpenItemData.getInstance().hasVisitorRegister()) {
                    VisitorRealmContract biometricVisitor = VisitorRepository.findVisitorByPersonIdentifier(personIdentifier);
                    if (biometricVisitor != null) {
                        result = biometricVisitor.toVisitorContract();
                        success = true;
                    }
                }

                // Reaching this point needs a successful visitor from either the server or the
                // local register. A visitor with no active schedules yields
                // NoVisitorScheduleFoundException; no visitor yields VisitorNotFoundException.
                if (success && result != null) {
                    List<VisitorScheduleContract> visitorSchedules = VisitorRepository.getActiveVisitorSchedules(result, visitorScheduleXref);

                    if (visitorSchedules != null && !visitorSchedules.isEmpty()) {
                        return Single.just(visitorSchedules);
                    }
                    return Single.error(new NoVisitorScheduleFoundException());
                }
                return Single.error(new VisitorNotFoundException());
            }));
        } else {
            return Single.error(new InvalidIdentifierException());
        }
    }

    /**
     * Returns null, not an empty list, when there is no visitor or it has no schedules. Callers
     * therefore have to check both null and empty, as getVisitorSchedule does.
     */
    public static List<VisitorScheduleContract> getActiveVisitorSchedules(VisitorContract visitor, String visitorScheduleXref) {
        List<VisitorScheduleContract> activeSchedules = new ArrayList<>();

        if (visitor == null) return null;
        if (visitor.Schedules == null || visitor.Schedules.length == 0) return null;

        // With a schedule guid, only the first schedule whose guid matches (ignoring case) is
        // considered. It is returned only if valid, its CustomerID is not checked, and an invalid
        // match still stops the search.
        if (!StringHelper.isNullOrEmpty(visitorScheduleXref)) {
            for (VisitorScheduleContract schedule : visitor.Schedules) {
                if (schedule != null && visitorScheduleXref.equalsIgnoreCase(schedule.realmGet$VisitorScheduleGuid())) {
                    if (schedule.realmGet$IsValid()) {
                        activeSchedules.add(schedule);
                    }
                    break;
                }
            }
        } else {
            // Without a guid, every valid schedule with a non-empty CustomerID is kept. For
            // example, A (valid, C1), B (valid, empty) and C (invalid, C2) give [A].
            for (VisitorScheduleContract schedule : visitor.Schedules) {
                if (schedule != null && schedule.realmGet$IsValid() && !TextUtils.isEmpty(schedule.realmGet$CustomerID())) {
                    activeSchedules.add(schedule);
                }
            }
        }

        return activeSchedules;
    }

    /**
     * Find a locally stored visitor by person identifier or external id.
     * @param personIdentifier for the visitor needed to be found.
     * @return a detached VisitorRealmContract, or null
     */
    public static VisitorRealmContract findVisitorByPersonIdentifier(String personIdentifier) {

        if (StringHelper.isNullOrEmpty(personIdentifier)) return null;

        // try-with-resources closes the Realm on every path, including the early return of the
        // detached copy.
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmQuery<VisitorRealmContract> query = realm.where(VisitorRealmContract.class);
            VisitorRealmContract result = query.equalTo("PersonIdentifier", personIdentifier, Case.INSENSITIVE).findFirst();

            if (result == null){
                // If no PersonIdentifier matches, the same value is tried against ExternalID,
                // again ignoring case.
                result = realm.where(VisitorRealmContract.class).equalTo("ExternalID", personIdentifier, Case.INSENSITIVE).findFirst();
            }

            if (result != null) {
                return realm.copyFromRealm(result);
            }

        } catch (Exception e) {
            // Any Realm failure is logged and treated as not found, so the method returns null
            // rather than throwing.
            Log.e(TAG, "findVisitorByPersonIdentifier", e);
        }

        return null;
    }

}
