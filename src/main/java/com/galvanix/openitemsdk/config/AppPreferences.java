/*
 * Wraps one private SharedPreferences file named "AppPreferences" in a process-wide singleton with
 * typed getters and setters. Either getInstance overload creates the instance on first use, and
 * after that later calls ignore their context. The no-argument getInstance depends on
 * OpenItemSDK.getContext() and returns null until that context exists; getBooleanSafely turns that
 * null into its default. The other instance methods use the shared preferences without a null
 * check. Setters write asynchronously with apply(), while clearAll writes synchronously with
 * commit().
 */
package com.galvanix.openitemsdk.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.helpers.StringHelper;

import java.util.UUID;

public class AppPreferences {

    public final static String C_AppPreferences = "AppPreferences";

    /**
     * Set by the first getInstance call that creates an instance, and never reset afterwards.
     */
    private static AppPreferences _instance = null;

    private SharedPreferences _sharedPreferences = null;

    // Private constructor due to Singleton Pattern
    private AppPreferences(SharedPreferences sharedPref) {
        this._sharedPreferences = sharedPref;
    }

    public static AppPreferences getInstance() {
        if (_instance == null) {
            Context context = OpenItemSDK.getContext();
            if (context != null) {
                _instance = new AppPreferences(context.getSharedPreferences(C_AppPreferences, Context.MODE_PRIVATE));
            }
        }
        return _instance;
    }

    /**
     * Throws for a null context. Otherwise it creates the instance if none exists and leaves an
     * existing one as it is.
     */
    public static void init(final Context context) throws Exception {
        Log.d(C_AppPreferences, "init");
        if (context == null) {
            throw new Exception("NullContextException");
        }
        AppPreferences.getInstance(context);
    }

    /**
     * Unlike the no-argument overload, this one throws a NullPointerException for a null context
     * when no instance exists yet.
     */
    public static AppPreferences getInstance(final Context context) {
        if (_instance == null) {
            _instance = new AppPreferences(context.getSharedPreferences(C_AppPreferences, Context.MODE_PRIVATE));
        }
        return _instance;
    }

    public void clearAll() {
        // commit() writes synchronously and returns a success flag, which this method does not
        // use.
        this._sharedPreferences.edit().clear().commit();
    }

    public boolean contains(String key) {
        return _sharedPreferences.contains(key);
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = this._sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Static so it works before the SDK has a context: when no instance can be made, it returns
     * defaultValue.
     */
    public static boolean getBooleanSafely(String key, boolean defaultValue) {
        AppPreferences preference = AppPreferences.getInstance();
        if (preference == null) {
            return defaultValue;
        }
        return preference.getBoolean(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        // A missing key returns defaultValue without reading. A non-boolean value stored under the
        // key makes getBoolean throw a ClassCastException.
        if (_sharedPreferences != null && _sharedPreferences.contains(key)) {
            return this._sharedPreferences.getBoolean(key, defaultValue);
        }
        return defaultValue;
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = this._sharedPreferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public int getInt(String key, int defaultValue) {
        return this._sharedPreferences.getInt(key, defaultValue);
    }

    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = this._sharedPreferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public long getLong(String key, long defaultValue) {
        return this._sharedPreferences.getLong(key, defaultValue);
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = this._sharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public String getString(String key, String defaultValue) {
        return this._sharedPreferences.getString(key, defaultValue);
    }

    /**
     * Returns defaultValue when the key is absent or holds null or an empty string. Stored text
     * that is not a valid UUID makes UUID.fromString throw an IllegalArgumentException.
     */
    public UUID getUUID(String key, UUID defaultValue) {
        if (this._sharedPreferences.contains(key)) {
            String uuidString = this._sharedPreferences.getString(key, null);
            if (StringHelper.isNullOrEmpty(uuidString)) {
                return defaultValue;
            }
            return UUID.fromString(uuidString);
        }
        return defaultValue;
    }
}
