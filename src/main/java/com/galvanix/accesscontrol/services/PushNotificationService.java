/*
 * Handles Firebase Cloud Messaging callbacks. A new registration token is prefixed with "fcm_" and
 * stored through AppData, and then the fixed topic list is subscribed. The outcome is recorded in
 * default shared preferences as a "sentTokenToServer" flag plus a "PUSH_TOKEN_SERVER_MESSAGE"
 * string. Incoming messages are wrapped in FCMRemoteMessage and handed to NotificationManager. The
 * static savePushToken and messageReceived can also be called from outside the service with any
 * Context.
 */
package com.galvanix.accesscontrol.services;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.notifications.NotificationManager;
import com.galvanix.accesscontrol.lib.notifications.messages.FCMRemoteMessage;
import com.galvanix.openitemsdk.helpers.Logger;
import com.galvanix.openitemsdk.utils.Crashlytics;

/** Receives new tokens and messages from firebase and stores the push token **/

public class PushNotificationService extends FirebaseMessagingService {

    private static final String TAG = "PushNotificationService";
    private static final String FCM_TAG = "FcmService";
    /**
     * Every topic in this array is subscribed each time a token is saved, so a topic added here is
     * subscribed on the next save.
     */
    private static final String[] FCM_TOPICS = new String[]{"global"};

    public PushNotificationService() {
        super();
    }

    @Override
    public void onNewToken(String newToken) {
        super.onNewToken(newToken);
        Crashlytics.getInstance().log("[PushNotificationService][onNewToken] Attempting to Create a New Push Token");
        Log.d(TAG, "[onNewToken] Attempting to Create New Token");
        savePushToken(this, newToken);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        messageReceived(remoteMessage);
    }

    public static void savePushToken(Context context, String token) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        try {
            // Locks on the interned FCM_TAG string constant, so concurrent calls to savePushToken
            // store and subscribe one at a time.
            synchronized (FCM_TAG) {
                Logger.i(FCM_TAG, "FCM Registration Token received");
                Log.d(TAG, "FCM Token received");
                AppData.getInstance().setPushToken("fcm_" + token);
                subscribeTopics();
                // The flag becomes true once setPushToken and subscribeTopics return without
                // throwing. subscribeToTopic returns a Task without waiting, so a later
                // subscription failure does not reach the catch below.
                prefs.edit().putBoolean("sentTokenToServer", true).apply();
                // The message pairs the new prefixed token with whatever is stored under
                // "pushToken", or an empty string if that key is unset. This method never writes
                // that key.
                setServerMessage(context, " [New Token] fcm_" + token + " [Old Token] " + prefs.getString("pushToken", ""));
            }
        } catch (Exception e) {
            // Any exception from the synchronized block lands here. The stored message then gets
            // the exception text appended so the failure can be read back from preferences.
            Logger.e(FCM_TAG, "Failed to complete token refresh", e);
            prefs.edit().putBoolean("sentTokenToServer", false).apply();
            Crashlytics.getInstance().recordException(e);
            setServerMessage(context, " [New Token] fcm_" + token + " [Old Token] " + prefs.getString("pushToken", "") + " [Message] Failed to Save Push Token: " + e);
        }
    }

    private static void setServerMessage(Context context, String message) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putString("PUSH_TOKEN_SERVER_MESSAGE", message).apply();
    }

    private static void subscribeTopics() {
        for (String topic : FCM_TOPICS) {
            FirebaseMessaging.getInstance().subscribeToTopic(topic);
        }
    }

    /** Forwards a received message to the notification manager **/
    public static void messageReceived(RemoteMessage remoteMessage) {
            // Exceptions from logging, wrapping or dispatching are logged with their message and
            // swallowed, so a bad message does not propagate out of onMessageReceived.
            try {
                android.util.Log.i(TAG, remoteMessage.toString());
                NotificationManager.pushNotification(new FCMRemoteMessage(remoteMessage));
            }
            catch(Exception error) {
                android.util.Log.e(TAG,error.getMessage());
            }
    }
}
