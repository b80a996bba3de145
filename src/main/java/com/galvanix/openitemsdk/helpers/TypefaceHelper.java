/*
 * Loads typefaces from app assets and caches them by asset path, so each font file is created
 * once; access to the cache is synchronized on it. A path that fails to load is logged, not
 * cached, and returns null, so the next call tries it again.
 */
package com.galvanix.openitemsdk.helpers;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.util.Hashtable;

public class TypefaceHelper {

    private static final String TAG = "Typefaces";

    /**
     * Entries are never removed, so every distinct path loaded stays in memory for the life of the
     * process.
     */
    private static final Hashtable<String, Typeface> cache = new Hashtable<>();

    public static Typeface get(Context c, String assetPath) {
        synchronized (cache) {
            if (!cache.containsKey(assetPath)) {
                try {
                    Typeface t = Typeface.createFromAsset(c.getAssets(), assetPath);
                    cache.put(assetPath, t);
                } catch (Exception e) {
                    Log.e(TAG, "Could not get typeface '" + assetPath + "' because " + e.getMessage());
                    return null;
                }
            }
            return cache.get(assetPath);
        }
    }
}
