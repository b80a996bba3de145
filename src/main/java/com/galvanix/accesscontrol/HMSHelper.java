package com.galvanix.accesscontrol;

import android.content.Context;
import android.util.Log;

import com.huawei.agconnect.AGConnectInstance;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.push.HmsMessaging;
import com.galvanix.openitemsdk.helpers.StringHelper;

/**
 * Helper class for managing Huawei Mobile Services (HMS) setup.
 * <p>
 * Provides methods for initializing HMS and retrieving Huawei push tokens.
 * </p>
 */
public class HMSHelper {

    static final String TAG = "HMSHelper";

    /**
     * Initializes Huawei Mobile Services (HMS) with the provided context.
     * <p>
     * Enables HMS auto-initialization for push notifications.
     * </p>
     *
     * @param context The application context.
     */
    static void initHMS(Context context) {
        // Lets the HMS push SDK create its token on its own; this is called only on Huawei devices
        // without Google Play services.
        HmsMessaging.getInstance(context).setAutoInitEnabled(true);
    }

    /**
     * Retrieves the HMS push token on a background thread.
     * <p>
     * Requests and logs the Huawei push token.
     * </p>
     *
     * @param context The application context.
     */
    public static void initToken(Context context) {

        // Create a new thread to do a time-consuming operation
        new Thread() {
            @Override
            public void run() {
                try {
                    // Read the app configuration from AGConnect
                    AGConnectInstance instance = AGConnectInstance.getInstance();

                    // The app id is read from the AGConnect configuration and used to request the
                    // token below.
                    String appId = instance.getOptions().getString("client/app_id");

                    String packageName = instance.getOptions().getPackageName();
                    String identifier = instance.getOptions().getIdentifier();
                    Log.i("AGConnect", "Package Name: " + packageName);
                    Log.i("AGConnect", "Identifier: " + identifier);

                    if (appId != null && !appId.isEmpty()) {
                         Log.i("AGConnect", "App ID: " + appId);
                    } else {
                         Log.e("AGConnect", "App ID is not found!");
                    }

                    // Request the push token for this app ID
                    String token = HmsInstanceId.getInstance(context).getToken(appId, "HCM");

                    Log.i(TAG, "Huawei pushToken get token: " + (!StringHelper.isNullOrEmpty(token)? token : "failed to get token"));

                    if (!StringHelper.isNullOrEmpty(token)) {
                        Log.i(TAG, "HMS_Token: " + token);
                    }
                } catch (ApiException e) {
                    // Only ApiException is caught; any other runtime exception ends this thread
                    // without being caught.
                    Log.e(TAG, "get token failed, " + e);
                }
            }
        }.start();
    }
}
