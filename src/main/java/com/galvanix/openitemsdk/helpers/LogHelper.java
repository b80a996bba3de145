/*
 * Sends log entries to the backend by POSTing a small map to the base URL plus "Contacts/Log/" and
 * the request id, then logs the reply at debug level. Both methods send the same four keys, and
 * logWithDetails adds the duration in seconds.
 */
package com.galvanix.openitemsdk.helpers;

import android.util.Log;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;

import java.util.HashMap;

public class LogHelper {
    private static final String TAG = "LogHelper";

    public static void log(String requestId, int statusID, String title, String type, String message) {
        String url =  OpenItemData.getInstance().getBaseUrl() + "Contacts/Log/" + requestId;

        HashMap<String, Object> logMap = new HashMap<>();
        logMap.put("type", type);
        logMap.put("message", message);
        logMap.put("StatusID", statusID);
        logMap.put("title", title);

        HttpClientHelper.volleyPOST(url, logMap, (HttpResponseResult result) -> {
            Log.d(TAG, "" + result.JSONObjectResult);
        });
    }

    public static void log(String requestId, int statusID, String type, String message) {
        // Sends an empty title.
        log(requestId, statusID, "", type, message);
    }

    /**
     * Note the parameter order: type comes before title here, the reverse of log.
     */
    public static void logWithDetails(String requestId, int statusID, long duration, String type, String title, String message) {
        String url =  OpenItemData.getInstance().getBaseUrl() + "Contacts/Log/" + requestId;

        HashMap<String, Object> logMap = new HashMap<>();
        logMap.put("type", type);
        logMap.put("message", message);
        logMap.put("StatusID", statusID);
        logMap.put("title", title);

        double durationInSeconds = 0;
        // Milliseconds become seconds, so 2500 gives 2.5; zero or negative durations are sent as
        // 0.
        if (duration > 0) {
            durationInSeconds = (double)duration / (double)1000;
        }
        logMap.put("durationInSeconds", durationInSeconds);

        HttpClientHelper.volleyPOST(url, logMap, (HttpResponseResult result) -> {
            Log.d(TAG, "" + result.JSONObjectResult);
        });
    }
}
