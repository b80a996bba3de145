/*
 * Defines the panic channel, the most intrusive of these channels, with maximum importance, alarm
 * audio usage and a bundled raw sound. getChannelSound checks that the sound resource resolves
 * before returning its URI. When that check throws, the method reports the failure and returns
 * null, which leaves the channel on the default sound.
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
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.io.InputStream;

public class EmergencyNotificationChannel implements INotificationChannel {

    /**
     * Same text as the literal that FCMRemoteMessage.getChannelId compares a message's sound with
     * when it picks this channel's ID.
     */
    public static final String c_EmergencyChannelSound = "emergency";

    public static final String c_EmergencyChannelId = "com.garbezo.emergency";

    @Override
    public String getChannelName(Context context) {
        return "Panic";
    }

    @Override
    public String getChannelDescription(Context context) {
        return context.getResources().getString(R.string.emergency_channel_desc);
    }

    @Override
    public Uri getChannelSound(Context context) {
        Uri soundPath = Uri.parse(
                ContentResolver.SCHEME_ANDROID_RESOURCE +
                        "://" + context.getPackageName() +
                        "/" + R.raw.emergency_sound
        );
        try {
            // The stream is opened only to prove the resource resolves, and it is closed at once;
            // a null stream still counts as success and keeps the URI.
            InputStream resourceStream = context.getContentResolver().openInputStream(soundPath);
            if(resourceStream != null){
                resourceStream.close();
            }
        } catch(Exception ex){
            // Null makes the channel fall back to the default sound instead of pointing at a
            // missing resource; the failure goes to both Crashlytics and the log with code 500.
            soundPath = null;
            ////CRASH AND LOG
            Crashlytics.getInstance().recordException(ex);
            LogHelper.log(AppData.getInstance().getMemberNumber(), 500,
                    "ResourceMissingException","Emergency Sound Missing Exception");
        }
        return soundPath;

    }

    @Override
    public String getChannelID() {
        return c_EmergencyChannelId;
    }

    @Override
    public int getAudioContentType() {
        return AudioAttributes.CONTENT_TYPE_SONIFICATION;
    }

    @Override
    public int getAudioUsage() {
        return AudioAttributes.USAGE_ALARM;
    }

    @Override
    public int getNotificationPriority() {
        return NotificationManager.IMPORTANCE_MAX;
    }
}
