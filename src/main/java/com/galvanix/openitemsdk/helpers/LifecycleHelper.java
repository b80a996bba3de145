/*
 * Receives memory-trim callbacks and flags the shared OpenItemData as backgrounded when the app's
 * UI is hidden; other trim levels and the other callbacks do nothing.
 */
package com.galvanix.openitemsdk.helpers;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.util.Log;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class LifecycleHelper implements ComponentCallbacks2 {
    private static final String TAG = "LifecycleHelper";

    /**
     * The instance is created when the class loads; getInstance rebuilds it if the field is ever
     * null.
     */
    private static LifecycleHelper instance = new LifecycleHelper();

    public static LifecycleHelper getInstance() {
        if (instance == null) {
            instance = new LifecycleHelper();
        }
        return instance;
    }

    @Override
    public void onTrimMemory(int level) {
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            Crashlytics.getInstance().log(Log.DEBUG, TAG, "Going to background.");
            // Only sets the flag to true; nothing here sets it back when the app returns to the
            // foreground.
            OpenItemData.getInstance().setIsInBackground(true);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onLowMemory() {

    }

    public static boolean isDestroyed(Activity activity) {
        return activity.isDestroyed();
    }
}
