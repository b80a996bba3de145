/*
 * Builds server URLs from the configured base URL, fills form parameters for each server
 * operation, sends them through HttpClientHelper, and turns the answers into listener callbacks,
 * OperationResult objects or RxJava Singles. Most calls check the same things: no transport error,
 * a JSON object body, and sometimes the ReturnCode or a key field. When those checks fail,
 * operationErrorMessage supplies the text. getDefaultParameters feeds the append helpers, which
 * add identity fields to maps and URLs. All instances share the static URL answer cache used by
 * getURLWithCache and the last reachability result that isReachable writes.
 */
package com.galvanix.openitemsdk.helpers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.communication.DateDeserializer;
import com.galvanix.openitemsdk.helpers.communication.SecurityCheckContract;
import com.galvanix.openitemsdk.helpers.communication.VehicleContract;
import com.galvanix.openitemsdk.helpers.communication.VisitorContract;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Single;

/**
 * The server calls of the SDK and the URLs they go to. Every call carries the default parameters
 * (client key, member number, device token and the request verification token), and answers are
 * read as the server writes them: JSON with ReturnCode (200 done, 702 member no longer allowed,
 * 704/800 warnings) and Message.
 */
public class APIHelper {

    private static final String TAG = "APIHelper";
    public static final int RETURN_CODE_SUCCESS = 200;
    /**
     * getVisitorObservable and getLastSecurityCheck treat this code as a failure even when the
     * JSON is otherwise complete.
     */
    public static final int RETURN_CODE_UNAUTHORISED = 702;

    // The answers of getURLWithCache, kept for when the server cannot be reached.
    private static final Map<String, JSONObject> urlCache = new ConcurrentHashMap<>();
    /**
     * Static, so every APIHelper instance sees the most recent isReachable result; it starts true,
     * so the server counts as reachable until a check says otherwise.
     */
    private static boolean serverLastReachable = true;
    /**
     * Null until the first isReachable call; getLastReachableCheckedDateString turns null into an
     * empty string.
     */
    private static Date lastReachableChecked;

    /**
     * Held weakly so that an APIHelper kept after its screen is gone does not keep the Context or
     * View alive.
     */
    private final WeakReference<Context> context;
    private final WeakReference<View> contentView;

    public APIHelper(Context context, View contentView) {
        this.context = new WeakReference<>(context);
        this.contentView = new WeakReference<>(contentView);
    }

    // region Results and listeners

    /** What the server says an operation came to. */
    public static class OperationResult {
        public int ReturnCode;
        public String Message;
        public String OperationStatus;
        public String OperationIdentity;
        /**
         * The whole reply is kept so callers can read keys the named fields do not cover.
         */
        public JSONObject JSON;

        public OperationResult() {
        }

        /**
         * Missing keys do not throw: ReturnCode becomes 0 and the strings become empty, so a reply
         * without ReturnCode counts as not successful. json must not be null;
         * postFormDataOperationResult checks for that before constructing one.
         */
        public OperationResult(JSONObject json) {
            JSON = json;
            ReturnCode = json.optInt("ReturnCode", 0);
            Message = json.optString("Message", "");
            OperationStatus = json.optString("OperationStatus", "");
            OperationIdentity = json.optString("OperationIdentity", "");
        }

        /**
         * Only an exact 200 counts, so an 800 warning returns false here; callers that accept
         * warnings must read ReturnCode themselves.
         */
        public boolean isSuccess() {
            return ReturnCode == RETURN_CODE_SUCCESS;
        }
    }

    /** success is false when no answer came; errorMessage then says why. */
    public interface OperationResultListener {
        /**
         * From postFormDataOperationResult, success is true whenever a JSON object came back, even
         * with a non-200 ReturnCode; errorMessage is empty for a 200 reply, and result is null
         * when no JSON object arrived.
         */
        void gotOperationResult(boolean success, String errorMessage, OperationResult result);
    }

    public interface JSONResultListener {
        /**
         * May throw; postForJSON and openGateLocal record such exceptions through Crashlytics
         * instead of letting them reach the caller.
         */
        void onResult(boolean success, JSONObject json) throws Exception;
    }

    public interface SendWorkItemListener extends JSONResultListener {
    }

    public interface VisitorListener {
        void onResult(boolean success, String message, VisitorContract visitor);
    }

    public interface VehicleListener {
        void onResult(boolean success, String message, VehicleContract vehicle);
    }

    public interface CustomersListener {
        /**
         * getCustomers passes an empty array, never null, on failure, so the success flag is what
         * tells a failed call from an empty customer list.
         */
        void onResult(boolean success, JSONArray customers) throws Exception;
    }

    public interface SecurityCheckListener {
        void onGetLastSecurityCheckEntrance(boolean success, String errorMessage, SecurityCheckContract securityCheckContract);
    }

    public interface URLWithCacheListener {
        /**
         * success is true for a fresh answer or a cached one, and usedCache tells them apart.
         * error is the failed request's transport error, which is null when the body simply was
         * not a JSON object.
         */
        void onResult(boolean success, boolean usedCache, String url, JSONObject json, Throwable error);
    }

    public interface ReachableListener {
        void onReachable(boolean reachable);
    }

    public interface ServerTimeListener {
        /**
         * serverTimeUTC is null when the request failed or no date could be read from the reply.
         */
        void onServerTime(Date serverTimeUTC);
    }

    /**
     * Filled by getVisitorObservable; visitorContract is set only when success is true.
     */
    public static class VisitorResponse {
        public boolean success;
        public String message;
        public VisitorContract visitorContract;
    }

    // endregion

    // region URLs and default parameters

    // The client's base URL and the path, with one '/' between them.
    public static String getBaseUrlWithPathString(String path) {
        String baseUrl = OpenItemData.getInstance().getBaseUrl();
        // A null or empty path returns the base URL untouched, trailing slashes included.
        if (StringHelper.isNullOrEmpty(path)) {
            return baseUrl;
        }
        // Trailing slashes of the base and leading slashes of the path are stripped first, so base
        // "x//" with path "/Visitors/GetJSON" gives "x/Visitors/GetJSON".
        return baseUrl.replaceAll("/+$", "") + "/" + path.replaceAll("^/+", "");
    }

    public static String getBaseUrlWithPath(String path) {
        return getBaseUrlWithPathString(path);
    }

    public static String getVisitorFacialImageRawUrl(String personIdentifier) {
        return getBaseUrlWithPathString("Visitors/FacialImageRaw/" + StringHelper.UTF8URLEncode(personIdentifier));
    }

    // Who is asking: the client, the member and this device. The token is left out until the
    // device has one.
    public static Map<String, String> getDefaultParameters() {
        OpenItemData data = OpenItemData.getInstance();
        // LinkedHashMap keeps insertion order, so defaults appended to a URL always appear in this
        // order.
        Map<String, String> parameters = new LinkedHashMap<>();
        parameters.put("ClientID", "0");
        parameters.put("ClientConfigKey", data.getClientConfigKey());
        parameters.put("ContactNumber", data.getMemberNumber());
        // OpenItemSDK.context may itself be null, so it is checked before get(); getDeviceToken
        // then receives null.
        parameters.put("DeviceToken", OpenItemSDK.getDeviceToken(OpenItemSDK.context == null ? null : OpenItemSDK.context.get()));
        parameters.put("AppVersion", OpenItemSDK.getApplicationVersionName());
        parameters.put("Platform", "Android");
        String token = data.getRequestVerificationToken();
        if (!StringHelper.isNullOrEmpty(token)) {
            parameters.put("RequestVerificationToken", token);
        }
        return parameters;
    }

    // Parameters the caller already gave are kept as given.
    public static Map<String, String> appendDefaultParametersMap(Map<String, String> map) {
        // A null map is replaced by a new HashMap; otherwise the caller's own map is changed and
        // returned.
        Map<String, String> result = map == null ? new HashMap<>() : map;
        for (Map.Entry<String, String> entry : getDefaultParameters().entrySet()) {
            // containsKey decides, not a null check, so a key the caller mapped to null still
            // blocks its default. Defaults whose value is null are never added.
            if (!result.containsKey(entry.getKey()) && entry.getValue() != null) {
                result.put(entry.getKey(), entry.getValue());
            }
        }
        return result;
    }

    /**
     * Same merge as appendDefaultParametersMap, for maps with Object values; the defaults go in as
     * Strings.
     */
    public static Map<String, Object> appendDefaultParametersMapStringObj(Context context, Map<String, Object> map) {
        Map<String, Object> result = map == null ? new HashMap<>() : map;
        for (Map.Entry<String, String> entry : getDefaultParameters().entrySet()) {
            if (!result.containsKey(entry.getKey()) && entry.getValue() != null) {
                result.put(entry.getKey(), entry.getValue());
            }
        }
        return result;
    }

    public static String appendDefaultParameters(String url) {
        // A null URL returns null before Uri.parse is reached.
        return url == null ? null : appendDefaultParameters(Uri.parse(url).buildUpon());
    }

    // Adds the defaults to the builder and gives its URL.
    public static String appendDefaultParameters(Uri.Builder builder) {
        // Built once so existing query keys can be looked up; a key already in the URL is not
        // added a second time.
        Uri uri = builder.build();
        for (Map.Entry<String, String> entry : getDefaultParameters().entrySet()) {
            if (uri.getQueryParameter(entry.getKey()) == null && entry.getValue() != null) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        // For "Items/List?Platform=iOS", Platform is skipped and the other non-null defaults are
        // appended after it in insertion order.
        return builder.build().toString();
    }

    // endregion

    // region Calls

    private static Gson gson() {
        // A new Gson per call, with DateDeserializer registered so Date fields in the contracts
        // are read through it.
        GsonBuilder builder = new GsonBuilder();
        DateDeserializer.Register(builder);
        return builder.create();
    }

    // A form post whose answer is an OperationResult.
    public void postFormDataOperationResult(String url, Map<String, String> params, OperationResultListener listener) {
        // success needs only a JSON object and no transport error, so a 702 reply still reports
        // success true; listeners must check result.isSuccess() or ReturnCode.
        HttpClientHelper.volleyPOSTFormData(url, params, result -> listener.gotOperationResult(
                result.Error == null && result.JSONObjectResult != null,
                operationErrorMessage(result),
                result.JSONObjectResult == null ? null : new OperationResult(result.JSONObjectResult)));
    }

    // Why an answer is not a success: the transport error, the server's message, or its text.
    static String operationErrorMessage(HttpResponseResult result) {
        // The checks run in order: a transport error wins, then a missing JSON body, then
        // ReturnCode. When the exception has no message, its toString() is used.
        if (result.Error != null) {
            return result.Error.getMessage() == null ? result.Error.toString() : result.Error.getMessage();
        }
        if (result.JSONObjectResult == null) {
            // When the body was not JSON, its raw text is returned; an empty or null text becomes
            // the fixed fallback message.
            return StringHelper.isNullOrEmpty(result.StringResult) ? "No answer from the server" : result.StringResult;
        }
        // A 200 reply yields an empty string, so callers can pass this value along even on
        // success; any other code yields the server's Message.
        return result.getReturnCode() == RETURN_CODE_SUCCESS ? "" : result.getMessage();
    }

    /**
     * The listener gets the reply's JSON object, which is null when the body was not a JSON
     * object. An Exception thrown by the listener is recorded with the path as its prefix and does
     * not reach HttpClientHelper.
     */
    private static void postForJSON(String path, Map<String, String> params, JSONResultListener listener) {
        HttpClientHelper.volleyPOSTFormData(getBaseUrlWithPathString(path), params, result -> {
            try {
                listener.onResult(result.Error == null && result.JSONObjectResult != null, result.JSONObjectResult);
            } catch (Exception ex) {
                Crashlytics.getInstance().recordException(TAG, "[" + path + "] " + ex.getMessage(), ex);
            }
        });
    }

    // The current work item, as the server stores it, from the member on behalf of the device user.
    public void sendWorkItem(String memberNumber, String deviceUserNumber, SendWorkItemListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("ContactNumber", memberNumber);
        params.put("DeviceUser", deviceUserNumber);
        // The item sent is whatever OpenItemData's currentWorkItem holds when this runs; it is not
        // passed in.
        params.put("WorkItem", JSONHelper.toJSONString(OpenItemData.getInstance().currentWorkItem));
        postForJSON("WorkItems/SubmitJSON", params, listener);
    }

    public void signOut(String otp, JSONResultListener listener) {
        Map<String, String> params = new HashMap<>();
        // A null OTP is sent as an empty string, so the field is always present.
        params.put("OTP", otp == null ? "" : otp);
        postForJSON("Contacts/SignOut", params, listener);
    }

    public void openGate(int attempts, boolean wifiConnected, String memberNumber, String checkpointCode, String checkpointType,
                         String checkpointName, String assetBarcode, String direction, String contactNumber, String principalID,
                         String personIdentifier, String visitorName, String pin, boolean sendVoiceClearanceSMS,
                         String extraData, UUID workItemGuid, JSONResultListener listener) {
        Map<String, String> params = new HashMap<>();
        // Booleans and the count go as text: three attempts over Wi-Fi send Attempts "3" and
        // WifiConnected "true".
        params.put("Attempts", String.valueOf(attempts));
        params.put("WifiConnected", String.valueOf(wifiConnected));
        params.put("MembershipNumber", memberNumber);
        params.put("CheckpointCode", checkpointCode);
        params.put("CheckpointType", checkpointType);
        params.put("CheckpointName", checkpointName);
        params.put("AssetBarcode", assetBarcode);
        params.put("Direction", direction);
        params.put("MemberContactNumber", contactNumber);
        params.put("PrincipalID", principalID);
        params.put("PersonIdentifier", personIdentifier);
        params.put("VisitorName", visitorName);
        params.put("PIN", pin);
        params.put("SendVoiceClearanceSMS", String.valueOf(sendVoiceClearanceSMS));
        params.put("ExtraData", extraData);
        // A missing work item GUID is sent as an empty string rather than left out.
        params.put("WorkItemGuid", workItemGuid == null ? "" : workItemGuid.toString());
        postForJSON("Checkpoints/OpenGate", params, listener);
    }

    // The same request to the gate controller on the site's own network (LocalTriggerBaseUrl).
    public void openGateLocal(int attempts, boolean wifiConnected, String memberNumber, String checkpointCode, String checkpointType,
                              String checkpointUrl, String caseId, String gateName, String tagBarcode, String direction,
                              String contactNumber, String principalID, String personIdentifier, String visitorName, String pin,
                              String symptom, boolean sendVoiceClearanceSMS, String extraData, UUID workItemGuid,
                              Date startDate, Date endDate, JSONResultListener listener) {
        // The defaults go in first and the operation fields after them, so a later put with a
        // default's key would replace the default.
        Map<String, String> params = appendDefaultParametersMap(new HashMap<>());
        params.put("Attempts", String.valueOf(attempts));
        params.put("WifiConnected", String.valueOf(wifiConnected));
        params.put("MembershipNumber", memberNumber);
        params.put("CheckpointCode", checkpointCode);
        params.put("CheckpointType", checkpointType);
        params.put("CheckpointUrl", checkpointUrl);
        params.put("CaseID", caseId);
        params.put("GateName", gateName);
        params.put("TagBarcode", tagBarcode);
        params.put("Direction", direction);
        params.put("MemberContactNumber", contactNumber);
        params.put("PrincipalID", principalID);
        params.put("PersonIdentifier", personIdentifier);
        params.put("VisitorName", visitorName);
        params.put("PIN", pin);
        params.put("Symptom", symptom);
        params.put("SendVoiceClearanceSMS", String.valueOf(sendVoiceClearanceSMS));
        params.put("ExtraData", extraData);
        params.put("WorkItemGuid", workItemGuid == null ? "" : workItemGuid.toString());
        params.put("StartDate", DateHelper.serializeDate(startDate));
        params.put("EndDate", DateHelper.serializeDate(endDate));
        // Trailing slashes are cut from the local base URL before "/OpenGate" is added, so base
        // "gate//" gives "gate/OpenGate". getLocalTriggerBaseUrl must not return null, or
        // replaceAll throws.
        String url = OpenItemData.getInstance().getLocalTriggerBaseUrl().replaceAll("/+$", "") + "/OpenGate";
        HttpClientHelper.volleyPOSTFormData(url, params, result -> {
            try {
                listener.onResult(result.Error == null && result.JSONObjectResult != null, result.JSONObjectResult);
            } catch (Exception ex) {
                Crashlytics.getInstance().recordException(TAG, "[openGateLocal] " + ex.getMessage(), ex);
            }
        });
    }

    public void getCustomers(int limit, CustomersListener listener) {
        HttpClientHelper.volleyGET(getBaseUrlWithPathString("Customers/ListJSON?Limit=" + limit), result -> {
            try {
                // A failed call still reaches the listener, with an empty array, so ok is the only
                // way to tell a failure from no customers.
                boolean ok = result.Error == null && result.JSONArrayResult != null;
                listener.onResult(ok, ok ? result.JSONArrayResult : new JSONArray());
            } catch (Exception ex) {
                Crashlytics.getInstance().recordException(TAG, "[getCustomers] " + ex.getMessage(), ex);
            }
        });
    }

    public void getVisitor(String personIdentifier, VisitorListener listener) {
        // Both outcomes reach the listener: a failed Single becomes success false with the error's
        // message and no visitor.
        getVisitorObservable(personIdentifier).subscribe(
                response -> listener.onResult(response.success, response.message, response.visitorContract),
                error -> listener.onResult(false, error.getMessage(), null));
    }

    // The visitor the server holds for this identity number; success false when it has none.
    public Single<VisitorResponse> getVisitorObservable(String personIdentifier) {
        Map<String, String> params = new HashMap<>();
        params.put("PersonIdentifier", personIdentifier);
        return HttpClientHelper.volleyPOSTFormDataWithObservable(getBaseUrlWithPathString("Visitors/GetJSON"), params)
                .map(result -> {
                    VisitorResponse response = new VisitorResponse();
                    // message is set before the checks, so a failure still carries a reason.
                    response.message = operationErrorMessage(result);
                    // Four conditions make a visitor: no transport error, a JSON object, a
                    // ReturnCode other than 702, and a PersonIdentifier key. For example, a 200
                    // reply without that key gives success false with an empty message, while a
                    // 702 gives success false with the server's Message.
                    if (result.Error == null && result.JSONObjectResult != null && result.getReturnCode() != RETURN_CODE_UNAUTHORISED
                            && result.JSONObjectResult.has("PersonIdentifier")) {
                        response.visitorContract = gson().fromJson(result.JSONObjectResult.toString(), VisitorContract.class);
                        response.success = true;
                    }
                    return response;
                });
    }

    public void getVehicle(String vehicleRegNo, VehicleListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("VehicleRegNo", vehicleRegNo);
        HttpClientHelper.volleyPOSTFormData(getBaseUrlWithPathString("Vehicles/GetJSON"), params, result -> {
            // Here the VehicleRegNo key alone decides success, whatever the ReturnCode; a hit
            // passes an empty message.
            if (result.Error == null && result.JSONObjectResult != null && result.JSONObjectResult.has("VehicleRegNo")) {
                listener.onResult(true, "", gson().fromJson(result.JSONObjectResult.toString(), VehicleContract.class));
            } else {
                listener.onResult(false, operationErrorMessage(result), null);
            }
        });
    }

    // 200 allowed, 800 allowed with a warning, anything else refused (Message says why).
    public void checkFirearmCompetency(int workItemSystemTypeId, String userId, String deviceUserId, String firearmId,
                                       String extraData, Context context, OperationResultListener listener) {
        // The reply goes through postFormDataOperationResult, so the listener's success only means
        // a JSON reply came; the competency verdict is in result.ReturnCode.
        Map<String, String> params = new HashMap<>();
        params.put("WorkItemSystemTypeID", String.valueOf(workItemSystemTypeId));
        params.put("UserID", userId);
        params.put("DeviceUserID", deviceUserId);
        params.put("FirearmID", firearmId);
        params.put("ExtraData", extraData);
        postFormDataOperationResult(getBaseUrlWithPathString("Firearms/CheckCompetencyJSON"), params, listener);
    }

    public void validateFirearm(UUID workItemGuid, UUID parentWorkItemGuid, int workItemSystemTypeId, String firearmId,
                                Context context, OperationResultListener listener) {
        Map<String, String> params = new HashMap<>();
        // Null GUIDs are sent as empty strings, so ParentWorkItemGuid is always posted, even when
        // there is no parent.
        params.put("WorkItemGuid", workItemGuid == null ? "" : workItemGuid.toString());
        params.put("ParentWorkItemGuid", parentWorkItemGuid == null ? "" : parentWorkItemGuid.toString());
        params.put("WorkItemSystemTypeID", String.valueOf(workItemSystemTypeId));
        params.put("FirearmID", firearmId);
        postFormDataOperationResult(getBaseUrlWithPathString("Firearms/ValidateJSON"), params, listener);
    }

    public void getLastSecurityCheckWeighBridgeForTag(String tagBarcode, SecurityCheckListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("TagBarcode", tagBarcode);
        getLastSecurityCheck("SecurityChecks/LastWeighBridgeByTagJSON", params, listener);
    }

    public void GetLastSecurityCheckByVehicleAndDocumentID(String vehicleRegNo, String documentId, SecurityCheckListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("VehicleRegNo", vehicleRegNo);
        params.put("DocumentID", documentId);
        getLastSecurityCheck("SecurityChecks/LastByVehicleAndDocumentJSON", params, listener);
    }

    /**
     * Shared by both security-check lookups. Any JSON reply except ReturnCode 702 is parsed into a
     * SecurityCheckContract with success true, and fields missing from the reply keep Gson's
     * defaults.
     */
    private void getLastSecurityCheck(String path, Map<String, String> params, SecurityCheckListener listener) {
        HttpClientHelper.volleyPOSTFormData(getBaseUrlWithPathString(path), params, result -> {
            if (result.Error == null && result.JSONObjectResult != null && result.getReturnCode() != RETURN_CODE_UNAUTHORISED) {
                listener.onGetLastSecurityCheckEntrance(true, "", gson().fromJson(result.JSONObjectResult.toString(), SecurityCheckContract.class));
            } else {
                listener.onGetLastSecurityCheckEntrance(false, operationErrorMessage(result), null);
            }
        });
    }

    /**
     * Returns the raw HttpResponseResult; the subscriber must check Error, the JSON body and
     * ReturnCode itself.
     */
    public Single<HttpResponseResult> getLastEnterVisitorContractForTag(String tagBarcode) {
        Map<String, String> params = new HashMap<>();
        params.put("TagBarcode", tagBarcode);
        return HttpClientHelper.volleyPOSTFormDataWithObservable(getBaseUrlWithPathString("Visitors/LastEnterByTagJSON"), params);
    }

    /**
     * Static; it uses the Single-returning GET, and the GUID is URL-encoded into the query string.
     */
    public static Single<HttpResponseResult> getPlannedEventAttendanceItems(String accessEventGuid) {
        return HttpClientHelper.volleyGET(getBaseUrlWithPathString("AccessEvents/PlannedEventAttendanceJSON?AccessEventGuid="
                + StringHelper.UTF8URLEncode(accessEventGuid)));
    }

    // The server's clock ("ServerDateUTC"), so work items are stamped with its time.
    public static void getServerTime(ServerTimeListener listener) {
        HttpClientHelper.volleyGET(getBaseUrlWithPathString("API/ServerTime"), result -> {
            Date time = null;
            if (result.Error == null && result.JSONObjectResult != null) {
                // optString with a null fallback hands parseJSONDate null when ServerDateUTC is
                // missing; any transport or body failure leaves time null for the listener.
                time = DateHelper.parseJSONDate(result.JSONObjectResult.optString("ServerDateUTC", null));
            }
            listener.onServerTime(time);
        });
    }

    // The answer is kept; when the server cannot be reached the kept one is handed back.
    public void getURLWithCache(String url, URLWithCacheListener listener) {
        // The cache key is the full URL string, query included, so the same endpoint with
        // different parameters is cached separately.
        HttpClientHelper.volleyGET(url, result -> {
            if (result.Error == null && result.JSONObjectResult != null) {
                // Only successful JSON-object answers overwrite an entry, and failures never
                // remove one, so the last good answer stays available while the class is loaded.
                urlCache.put(url, result.JSONObjectResult);
                listener.onResult(true, false, url, result.JSONObjectResult, null);
            } else {
                JSONObject cached = urlCache.get(url);
                // On failure, success equals whether a cached copy exists: with a cached copy the
                // listener gets (true, true, cached, error), without one it gets (false, false,
                // null, error).
                listener.onResult(cached != null, cached != null, url, cached, result.Error);
            }
        });
    }

    // endregion

    // region Reachability

    // Blocks while it asks the server's api/ping: call it off the main thread.
    public boolean isReachable() {
        // Any exception leaves reachable false; this includes a timeout after 5000 ms to connect
        // or 5000 ms to read. Only HTTP 200 counts, so a 204 or 500 also reads as unreachable.
        boolean reachable = false;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(getBaseUrlWithPathString("api/ping")).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            reachable = connection.getResponseCode() == HttpURLConnection.HTTP_OK;
        } catch (Exception ex) {
            Log.w(TAG, "isReachable: " + ex.getMessage());
        } finally {
            // disconnect releases the connection whether or not getResponseCode succeeded.
            if (connection != null) connection.disconnect();
        }
        // The result and the time are stored even on failure, so isServerLastReachable reflects
        // the latest attempt.
        serverLastReachable = reachable;
        lastReachableChecked = new Date();
        return reachable;
    }

    public boolean isServerLastReachable() {
        return serverLastReachable;
    }

    public void doWithReachableCheck(ReachableListener listener) {
        // The listener runs on this new background thread, not on the caller's thread, so UI work
        // inside it needs its own hand-off to the main thread.
        new Thread(() -> listener.onReachable(isReachable()), "ReachableCheck").start();
    }

    public String getLastReachableCheckedDateString() {
        return lastReachableChecked == null ? "" : DateHelper.getDefaultDateTimeFormatted(lastReachableChecked);
    }

    // endregion

    // region Device

    @SuppressLint("MissingPermission")
    public static Location getLocation(Context context) {
        // A null context, or a SecurityException from getLastKnownLocation when location
        // permission is missing, is caught and returns null.
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location best = null;
            // Each enabled provider's cached fix is compared and the smallest accuracy radius
            // wins, so a GPS fix at 8 m beats a network fix at 40 m. No new fix is requested, so
            // null comes back when no provider holds one.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getAccuracy() < best.getAccuracy())) {
                    best = location;
                }
            }
            return best;
        } catch (Exception ex) {
            Log.w(TAG, "getLocation: " + ex.getMessage());
            return null;
        }
    }

    // Saved as <folder>_<name> at the top of the storage directory, where OpenItemSDK's upload task takes its files.
    public static void saveJsonFileForUpload(String folder, String name, String json) {
        // ".json" is appended to the name, so folder "Items" and name "abc" give the file
        // "Items_abc.json".
        saveStringFileForUpload(folder, name + ".json", json);
    }

    public static void saveStringFileForUpload(String folder, String name, String content) {
        // When the SDK has no live context it returns without writing, and the caller is not told.
        Context ctx = OpenItemSDK.context == null ? null : OpenItemSDK.context.get();
        if (ctx == null) return;
        File directory = new File(com.garbezo.openitemcore.lib.storage.StorageManager.getInstance().getStorageDirectory(ctx));
        // mkdirs also creates missing parents; if it fails and the directory still does not exist,
        // the write is abandoned with a warning.
        if (!directory.exists() && !directory.mkdirs()) {
            Log.w(TAG, "saveStringFileForUpload: cannot create " + directory);
            return;
        }
        // A file with the same name is overwritten, not appended to, and try-with-resources closes
        // the stream even when the write fails.
        try (FileOutputStream out = new FileOutputStream(new File(directory, folder + "_" + name))) {
            // Null content writes an empty file rather than skipping the write.
            out.write(content == null ? new byte[0] : content.getBytes(StandardCharsets.UTF_8));
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(TAG, "[saveStringFileForUpload] " + ex.getMessage(), ex);
        }
    }

    // endregion
}
