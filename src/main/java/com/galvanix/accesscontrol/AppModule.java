package com.galvanix.accesscontrol;

import android.util.Log;

import com.galvanix.openitemsdk.helpers.StringHelper;

/**
 * Utility class for logging debug messages in the app module.
 * Provides a method to log messages with optional detailed context.
 */
public class AppModule {
    private static final String TAG = "AppModule";

    /**
     * Logs a debug message with optional detailed context if available.
     *
     * @param moduleTag     Tag identifying the module from which the log originates.
     * @param messageDetails Optional details providing additional context for the message.
     * @param message       Debug message to log.
     */
    public static void debug(String moduleTag, String messageDetails, String message) {
        // Null or empty details leave out the parenthesised part, e.g. "[Scan] started" instead of
        // "[Scan]() started".
        if (!StringHelper.isNullOrEmpty(messageDetails)) {
            Log.d(TAG, "[" + moduleTag + "](" + messageDetails + ") " + message);
        } else {
            Log.d(TAG, "[" + moduleTag + "] " + message);
        }
    }

    /**
     * Logs a simple debug message without detailed context.
     *
     * @param moduleTag Tag identifying the module from which the log originates.
     * @param message   Debug message to log.
     */
    public static void debug(String moduleTag, String message) {
        AppModule.debug(moduleTag, null, message);
    }
}
