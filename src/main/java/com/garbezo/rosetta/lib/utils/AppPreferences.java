/*
 * Wraps one private SharedPreferences file in a lazily built singleton; each put writes one key,
 * and each get returns the stored value or the caller's default.
 */
package com.garbezo.rosetta.lib.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** Rosetta's own settings, kept in one private preferences file. */
public class AppPreferences {
    private static final String PREFERENCES = "rosetta";
    private static AppPreferences mInstance;
    private final SharedPreferences mPreferences;

    private AppPreferences(Context ctx) {
        // Takes the application context, so the singleton never holds on to an activity.
        mPreferences = ctx.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that two first callers cannot build two instances; the context passed on
     * later calls is ignored.
     */
    public static synchronized AppPreferences getInstance(Context ctx) {
        if (mInstance == null) {
            mInstance = new AppPreferences(ctx);
        }
        return mInstance;
    }

    public void putString(String key, String value) {
        // apply returns before the disk write finishes.
        mPreferences.edit().putString(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return mPreferences.getString(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return mPreferences.getBoolean(key, defaultValue);
    }
}
