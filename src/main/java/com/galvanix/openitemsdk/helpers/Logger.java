/*
 * Routes error, warning, info, debug and verbose messages to Crashlytics logs at the matching
 * Android priority. Each shorter overload fills in a null Throwable and false flags, then calls
 * the fullest one. When a Throwable is present, its message is appended as " error=" plus the
 * message. If logging itself throws, the failure goes to the Android log under this class's tag
 * instead of reaching the caller.
 */
package com.galvanix.openitemsdk.helpers;

import android.util.Log;

import com.galvanix.openitemsdk.utils.Crashlytics;

@SuppressWarnings("unused")
public class Logger {
    private static final String TAG = "Logger";

    public static void e(String tag, String message) {
        e(tag, message, null);
    }

    public static void e(String tag, String message, Throwable t) {
        e(tag, message, t, false);
    }

    public static void e(String tag, String message, Throwable t, boolean record) {
        e(tag, message, t, record, false);
    }

    /**
     * Memory usage is appended only when withMemoryInfo is true. The exception goes to
     * recordException only when record is true and t is non-null.
     */
    public static void e(String tag, String message, Throwable t, boolean record, boolean withMemoryInfo) {
        try {
            String mem = "";
            if (withMemoryInfo) {
                mem += "; memory: " + MemoryHelper.getMemoryUsageString();
            }
            if (t != null) {
                Crashlytics.getInstance().log(Log.ERROR, tag, message + " error=" + t.getMessage() + mem);
                if (record) {
                    Crashlytics.getInstance().recordException(t);
                }
            } else {
                Crashlytics.getInstance().log(Log.ERROR, tag, message + mem);
            }

        } catch (Exception ex) {
            // Passes the original Throwable, which may be null, so its stack still reaches the
            // Android log.
            Log.e(TAG, "e logging error: " + ex.getMessage(), t);
        }
    }

    public static void w(String tag, String message) {
        w(tag, message, null);
    }

    public static void w(String tag, String message, Throwable t) {
        try {
            if (t != null) {
                Crashlytics.getInstance().log(Log.WARN, tag, message + " error=" + t.getMessage());
            } else {
                Crashlytics.getInstance().log(Log.WARN, tag, message);
            }

        } catch (Exception ex) {
            Log.e(TAG, "w logging error: " + ex.getMessage(), t);
        }
    }

    public static void i(String tag, String message) {
        i(tag, message, null);
    }

    public static void i(String tag, String message, Throwable t) {
        try {
            if (t != null) {
                Crashlytics.getInstance().log(Log.INFO, tag, message + " error=" + t.getMessage());
            } else {
                Crashlytics.getInstance().log(Log.INFO, tag, message);
            }
        } catch (Exception ex) {
            Log.e(TAG, "i logging error: " + ex.getMessage(), t);
        }
    }

    public static void d(String tag, String message) {
        d(tag, message, null);
    }

    public static void d(String tag, String message, Throwable t) {
        try {
            if (t != null) {
                Crashlytics.getInstance().log(Log.DEBUG, tag, message + " error=" + t.getMessage());
            } else {
                Crashlytics.getInstance().log(Log.DEBUG, tag, message);
            }
        } catch (Exception ex) {
            Log.e(TAG, "d logging error: " + ex.getMessage(), t);
        }
    }

    public static void v(String tag, String message) {
        v(tag, message, null);
    }

    public static void v(String tag, String message, Throwable t) {
        try {
            if (t != null) {
                Crashlytics.getInstance().log(Log.VERBOSE, tag, message + " error=" + t.getMessage());
            } else {
                Crashlytics.getInstance().log(Log.VERBOSE, tag, message);
            }
        } catch (Exception ex) {
            Log.e(TAG, "v logging error: " + ex.getMessage(), t);
        }
    }

    public static void logMemoryUsage(String action) {
        // Uses action as the tag and the memory string as the message, at debug level.
        Logger.d(action, "" + MemoryHelper.getMemoryUsageString());
    }
}
