package com.galvanix.accesscontrol.lib.notifications.channels;

import android.content.Context;
import android.net.Uri;

/**
 * Interface for defining a typical {@link android.app.NotificationChannel}
 */
public interface INotificationChannel {

    /**
     * Gets the name of the notification channel
     * @param context an {@link Context} to get a localized name
     * @return a {@link String} of the channel name
     */
    String getChannelName(Context context);

    /**
     * Gets the description of the notification channel
     * @param context an {@link Context} to get a localized name
     * @return a {@link String} describing what events a channel should use
     */
    String getChannelDescription(Context context);

    /**
     * Gets the sound for the channel
     * Will return null if the channel should just use the default notification sound
     * @param context an {@link Context} to get a {@link android.net.Uri} to the sound resource
     * @return a {@link android.net.Uri} path to the sound or null
     */
    Uri getChannelSound(Context context);

    /**
     * Gets the string representation of the channel ID
     * @return a {@link String} of the channel id
     */
    String getChannelID();

    /**
     * Gets the api 26+ {@link android.media.AudioAttributes.AudioContentType}
     * @return an int that represents {@link android.media.AudioAttributes.AudioContentType in api 26+}
     */
    int getAudioContentType();

    /**
     * Gets the api 26+ {@link android.media.AudioAttributes.AudioUsage}
     * @return an int that represents {@link android.media.AudioAttributes.AudioUsage in api 26+}
     */
    int getAudioUsage();

    /**
     * Gets the api 26+ channel notification importance
     * @return an int that represents the channel importance in api 26+
     */
    int getNotificationPriority();
}
