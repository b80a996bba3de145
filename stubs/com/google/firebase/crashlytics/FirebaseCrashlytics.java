/*
 * Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics). The served library only
 * starts in an app built by its Gradle plugin (a build id) with an initialised FirebaseApp
 * (google-services values), neither of which this build has. It sends nothing: logs, exceptions, keys
 * and the user id go to logcat.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    /**
     * Never throws here; Crashlytics throws when no default FirebaseApp is initialised.
     */
    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public void recordException(Throwable throwable) {
        Log.w(TAG, "recorded exception", throwable);
    }

    public void setCustomKey(String key, String value) {
        Log.d(TAG, key + "=" + value);
    }

    public void setUserId(String identifier) {
        Log.d(TAG, "user id " + identifier);
    }
}
