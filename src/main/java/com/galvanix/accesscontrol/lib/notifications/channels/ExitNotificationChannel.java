/*
 * Defines the channel for exit events: high importance, notification-event audio and a bundled raw
 * sound. getChannelSound returns an android.resource URI built from the package name and the raw
 * resource ID, but only after opening and closing a stream on it succeeds. Any exception there is
 * logged and turns the result into null, which means the default sound.
 */
package com.galvanix.accesscontrol.lib.notifications.channels;

import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.openitemsdk.helpers.LogHelper;

import java.io.InputStream;

public class ExitNotificationChannel implements INotificationChannel {

    /**
     * Public so other code can refer to the exit channel's ID without an instance; getChannelID
     * returns this same value.
     */
    public static final String c_ExitChannelId = "com.garbezo.exit";

    public static final String c_ExitChannelSound = "exit";

    @Override
    public String getChannelName(Context context) {
        return "Exit";
    }

    @Override
    public String getChannelDescription(Context context) {
        return context.getResources().getString(R.string.exit_channel_desc);
    }

    @Override
    public Uri getChannelSound(Context context) {
        Uri soundPath = Uri.parse(
                ContentResolver.SCHEME_ANDROID_RESOURCE +
                        "://" + context.getPackageName() +
                        "/" + R.raw.exit
        );
        try {
            InputStream resourceStream = context.getContentResolver().openInputStream(soundPath);
            if(resourceStream != null){
                resourceStream.close();
            }
        } catch(Exception ex){
            // Any exception type, not only a missing resource, lands here; the log entry uses code
            // 500 and the member number from AppData.
            soundPath = null;
            ////LOG
            LogHelper.log(AppData.getInstance().getMemberNumber(), 500,
                    "ResourceMissingException","Exit Sound Missing Exception");
        }
        return soundPath;
    }

    @Override
    public String getChannelID() {
        return c_ExitChannelId;
    }

    @Override
    public int getAudioContentType() {
        return AudioAttributes.CONTENT_TYPE_SONIFICATION;
    }

    @Override
    public int getAudioUsage() {
        return AudioAttributes.USAGE_NOTIFICATION_EVENT;
    }

    @Override
    public int getNotificationPriority() {
        return NotificationManager.IMPORTANCE_HIGH;
    }
}
