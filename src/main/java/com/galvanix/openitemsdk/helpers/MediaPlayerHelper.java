/*
 * Builds a non-looping MediaPlayer for a resource and returns null instead of throwing when the
 * context is missing or creation fails.
 */
package com.galvanix.openitemsdk.helpers;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import com.galvanix.openitemsdk.utils.Crashlytics;

public class MediaPlayerHelper {
    private static final String TAG = "MediaPlayerHelper";

    public static MediaPlayer create(Context context, int resource) {
        if (context == null) {
            Crashlytics.getInstance().log(Log.WARN, TAG, "Invalid context.");
            return null;
        }

        MediaPlayer mp;
        try {
            mp = MediaPlayer.create(context, resource);
            // MediaPlayer.create returns null on failure, so this call then throws and the catch
            // turns it into a null result.
            mp.setLooping(false);
        } catch (Exception ex) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "Create clip error: " + ex);
            return null;
        }

        return mp;
    }
}
