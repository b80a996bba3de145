package com.galvanix.openitemsdk.utils;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.workitemlist.WorkItem;

/**
 * Wraps FirebaseCrashlytics so every log and exception also goes to logcat.
 */
public class Crashlytics {
    private static Crashlytics mInstance;
    private static final String TAG = "Crashlytics";

    private Crashlytics(){
    }

    /**
     * Get an instance of Crashlytics
     */
    public static Crashlytics getInstance(){
        // Lazy creation is not synchronized; concurrent first calls may make two instances, which
        // is harmless since the class holds no state.
        if (mInstance == null){
            mInstance = new Crashlytics();
        }

        return mInstance;
    }

    /////////////////
    /// Logger /////
    ////////////////
    /**
     * Record a specific log within the app
     */
    public void log(String message){
        Log.d(TAG, message);
        _log(message);
    }

    /**
     * Record a custom specific log
     * @param logLevel - android.util.Log priority
     * @param tag
     * @param message
     */
    public void log(int logLevel, String tag, String message){
        // Null or empty messages are dropped entirely, both locally and remotely.
        if (!StringHelper.isNullOrEmpty(message)){
            // The prefix mimics the logcat form, such as "E/Tag: " for Log.ERROR, so remote logs
            // keep level and tag.
            String _logLevel = "";
            // Check if the Log Level is defined, default to Log.d
            switch(logLevel){
                case Log.INFO:
                    Log.i(tag, message);
                    _logLevel  = "I/" + tag + ": ";
                    break;
                case Log.WARN:
                    Log.w(tag, message);
                    _logLevel  = "W/" + tag + ": ";
                    break;
                case Log.ERROR:
                    Log.e(tag, message);
                    _logLevel  = "E/" + tag + ": ";
                    break;
                // Any level besides INFO, WARN and ERROR, including VERBOSE and ASSERT, is logged
                // as debug.
                default:
                    Log.d(tag, message);
                    _logLevel  = "D/" + tag + ": ";
                    break;
            }

            _log(_logLevel + message);
        }
    }

    /**
     * Save custom log messages
     * @param message
     */
    private void _log(String message){
        FirebaseCrashlytics.getInstance().log(message);
    }

    ///////////////
    //Exceptions //
    ///////////////
    /**
     * Alias for the recordException method
     * @param exception
     */
    public void logException(Throwable exception){
        recordException(TAG, exception);
    }

    /**
     * Primary exception wrapper that is calling the core exception
     * @param exception - Exception Generated
     */
    public void recordException(Throwable exception){
        recordException(TAG, exception);
    }

    /**
     * Primary exception wrapper that is recording the exception
     * @param className - Where the exception originated from
     * @param exception - Exception Generated
     */
    public void recordException(String className, Throwable exception){
        // Reads the message before any null check, so a null exception throws here.
        Log.e(className, "[Exception]: " + exception.getMessage());

        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();

        if (crashlytics != null){
            crashlytics.recordException(exception);
        }else{
            Log.e(TAG,"FirebaseCrashlytics.getInstance() is null");
        }
    }

    /**
     * Exception wrapper that allows additional log data to be appended
     * @param className - Where the exception originated from
     * @param message - Log message
     * @param exception - Exception Generated
     */
    public void recordException(String className, String message, Throwable exception){
        log(Log.ERROR,className,message);

        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();

        // A null exception takes the else branch and logs the misleading "getInstance() is null"
        // message.
        if (crashlytics != null && (exception != null)){
            crashlytics.recordException(exception);
        }else{
            Log.e(TAG,"FirebaseCrashlytics.getInstance() is null");
        }
    }

    public void recordException(String className, WorkItem wi, String message, Throwable exception){
        log(Log.ERROR, className,message);

        // The exception message is stored on the work item keyed by the current time; a second
        // call in the same formatted instant overwrites the first.
        if(wi != null && wi.exceptions != null){
            String timestamp = DateHelper.getDateTimeMillisecondFormatted();
            wi.exceptions.put(timestamp, message);
        }

        FirebaseCrashlytics.getInstance().recordException(exception);
    }

    public void recordException(String className, WorkItem wi, String timestamp, String message, Throwable exception){
        log(Log.ERROR, className,message);

        if(wi != null && wi.exceptions != null){
            wi.exceptions.put(timestamp, message);
        }

        FirebaseCrashlytics.getInstance().recordException(exception);
    }

    /**
     * Exception wrapper that allows additional log data to be appended
     * @param className - Where the exception originated from
     * @param message - Log message
     * @param e - Exception Generated
     * @param printStackTrace - Boolean to Print the Exception's Stack Trace
     */
    public void recordException(String className, String message, Throwable e, boolean printStackTrace){
        // A null e with printStackTrace true throws before anything is recorded.
        if (printStackTrace){
            e.printStackTrace();
        }

        recordException(className, message, e);
    }

    /////////////////////////
    //// Custom Calls ///////
    /////////////////////////
    /**
     * Set a key/value to be recorded as part of the session
     * @param key
     * @param value
     */
    public void setCustomKey(String key, String value){
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }
}
