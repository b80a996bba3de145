/*
 * Maps a theme name to an ITheme instance and logs each request; only one name is recognized, and
 * any other name yields null.
 */
package com.garbezo.openitemcore.lib.ui.themes;

import android.util.Log;

public class ThemeLoader {

    private static final String TAG = "ThemeLoader";

    public static ITheme Load(String themeName){
        ITheme theme = null;

        Log.d(TAG, "Loading Theme: "+themeName);

        // A null themeName throws NullPointerException here, because equals is called on it.
        if (themeName.equals("Makopano911445")){
            theme = new Makopano911();
        }

        return theme;
    }

}
