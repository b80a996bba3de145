/*
 * Supplies the settings of the general-purpose notification channel: a fixed name and ID, a
 * description looked up from string resources, high importance, notification-event audio and a
 * null sound so the device default plays. Unlike the other channel classes shown, its ID is an
 * inline literal with no public constant, so callers need an instance to learn it.
 */
package com.galvanix.accesscontrol.lib.notifications.channels;

import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;

import com.galvanix.accesscontrol.R;

public class DefaultNotificationChannel implements INotificationChannel {

    @Override
    public String getChannelName(Context context) {
        return "Notifications";
    }

    @Override
    public String getChannelDescription(Context context) {
        return context.getResources().getString(R.string.default_channel_desc);
    }

    @Override
    public String getChannelID() {
        return "com.garbezo.default";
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
    public Uri getChannelSound(Context context) {
        //null sound means the phone's default notification sound is used
        return null;
    }

    @Override
    public int getNotificationPriority() {
        return NotificationManager.IMPORTANCE_HIGH;
    }
}
