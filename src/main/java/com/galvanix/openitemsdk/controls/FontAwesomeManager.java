package com.galvanix.openitemsdk.controls;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import com.joanzapata.iconify.fonts.FontAwesomeModule;

/**
 * The Font Awesome typeface for icon glyphs: the app's own font file if it ships one, else the
 * one of the iconify library; the default typeface when neither is packaged.
 */
public class FontAwesomeManager {
    /**
     * Loaded once and kept for the process, so later calls never touch the assets again.
     */
    private static Typeface typeface;

    public static synchronized Typeface getTypeface(Context context) {
        if (typeface == null) {
            // The app's own file is tried first. createFromAsset throws for a missing asset, and
            // then the next name is tried.
            for (String asset : new String[]{"fontawesome-webfont.ttf", new FontAwesomeModule().ttfFileName()}) {
                try {
                    typeface = Typeface.createFromAsset(context.getAssets(), asset);
                    break;
                } catch (Exception e) {
                    Log.d("FontAwesomeManager", "No font asset " + asset);
                }
            }
            // This fallback means the result is never null and the lookup is not repeated.
            if (typeface == null) {
                typeface = Typeface.DEFAULT;
            }
        }
        return typeface;
    }
}
