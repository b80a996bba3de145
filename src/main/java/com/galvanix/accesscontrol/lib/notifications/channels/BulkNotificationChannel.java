/*
 * Describes a notification channel for bulk messages by answering each INotificationChannel query
 * with a fixed value: the channel ID constant, high importance, notification-event audio usage and
 * a null sound, so the device default plays. Only the description is read from string resources
 * through the passed Context, while the name is a fixed English literal.
 */
package com.galvanix.accesscontrol.lib.notifications.channels;

import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;

import com.galvanix.accesscontrol.R;

public class BulkNotificationChannel implements INotificationChannel {

    public static final String c_BulkChannelSound = "bulk";

    /**
     * Returned by getChannelID, and public so other code can refer to this channel's ID without
     * creating an instance.
     */
    public static final String c_BulkChannelId = "com.garbezo.bulk";

    @Override
    public String getChannelName(Context context) {
        return "Bulk";
    }

    @Override
    public String getChannelDescription(Context context) {
        return context.getResources().getString(R.string.bulk_channel_desc);
    }

    @Override
    public String getChannelID() {
        return c_BulkChannelId;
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
