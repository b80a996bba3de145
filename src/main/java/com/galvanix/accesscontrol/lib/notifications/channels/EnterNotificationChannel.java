/*
 * Defines the channel for enter events with high importance, notification-event audio and a
 * bundled raw sound. getChannelSound builds an android.resource URI from the package name and raw
 * resource ID, then opens and closes a stream on it to check that it resolves. If that throws, it
 * logs the failure and returns null so the device default sound is used.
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

public class EnterNotificationChannel implements INotificationChannel {

    public static final String c_EnterChannelId = "com.garbezo.enter";

    public static final String c_EnterChannelSound = "enter";

    @Override
    public String getChannelName(Context context) {
        return "Enter";
    }

    @Override
    public String getChannelDescription(Context context) {
        return context.getResources().getString(R.string.enter_channel_desc);
    }

    @Override
    public Uri getChannelSound(Context context) {
        Uri soundPath = Uri.parse(
                ContentResolver.SCHEME_ANDROID_RESOURCE +
                        "://" + context.getPackageName() +
                        "/" + R.raw.enter
        );
        try {
            // The open serves only as a probe: the stream is closed straight away, and a null
            // stream still keeps the URI.
            InputStream resourceStream = context.getContentResolver().openInputStream(soundPath);
            if(resourceStream != null){
                resourceStream.close();
            }
        } catch(Exception ex){
            // Unlike the emergency channel, a missing sound here is logged with code 500 but is
            // not sent to Crashlytics.
            soundPath = null;
            ////LOG
            LogHelper.log(AppData.getInstance().getMemberNumber(), 500,
                    "ResourceMissingException","Enter Sound Missing Exception");
        }
        return soundPath;
    }

    @Override
    public String getChannelID() {
        return c_EnterChannelId;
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
