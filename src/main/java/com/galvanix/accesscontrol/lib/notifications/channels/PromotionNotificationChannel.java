/*
 * Describes the promotion notification channel with fixed answers: its ID constant, a fixed
 * English name, a resource-backed description, high importance, notification-event audio and a
 * null sound so the device default plays. Its settings match the bulk and default channels except
 * for name, ID and description, so it differs from them only in how it is labelled and separated
 * for the user.
 */
package com.galvanix.accesscontrol.lib.notifications.channels;

import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;

import com.galvanix.accesscontrol.R;

public class PromotionNotificationChannel implements INotificationChannel {

    public static final String c_PromotionChannelSound = "promotions";

    public static final String c_PromotionChannelId = "com.garbezo.promotion";

    @Override
    public String getChannelName(Context context) {
        return "Promotion";
    }

    @Override
    public String getChannelDescription(Context context) {
        return context.getResources().getString(R.string.promo_channel_desc);
    }

    @Override
    public String getChannelID() {
        return c_PromotionChannelId;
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
