/*
 * Adapts a Firebase RemoteMessage to the IRemoteMessage interface by merging its notification part
 * with its data payload. The constructor fixes the data map once, and the map is never null. Each
 * getter checks data keys in a set order before falling back to notification fields or the message
 * ID. Getters other than getFrom catch any exception, record it to Crashlytics and return an empty
 * string instead of throwing, and getChannelId calls getSound as its last fallback.
 */
package com.galvanix.accesscontrol.lib.notifications.messages;

import com.google.firebase.messaging.RemoteMessage;
import com.galvanix.accesscontrol.lib.notifications.channels.EmergencyNotificationChannel;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.util.HashMap;
import java.util.Map;

public class FCMRemoteMessage implements IRemoteMessage {

    private final RemoteMessage mMessage;
    private final Map<String, String> mData;

    public FCMRemoteMessage(RemoteMessage remoteMessage) {
        mMessage = remoteMessage;
        // A missing message or payload becomes an empty map, so the lookups below can run without
        // null checks on mData.
        if(mMessage == null || mMessage.getData() == null){
            mData = new HashMap<>();
        } else {
            mData = mMessage.getData();
        }
    }

    @Override
    public String getTitle() {
        try {
            // Without a notification part the title is empty even if the data carries a "title"
            // key, because the data lookup only runs inside the true branch.
            return (mMessage != null && mMessage.getNotification() != null) ?
                    //use notification title unless data includes title
                    StringHelper.getMapValueWithKeyNotNullOrEmpty(mData,
                            "title", mMessage.getNotification().getTitle())
                    : "";
        } catch (Exception ex){
            Crashlytics.getInstance().recordException(ex);
        }
        return "";
    }

    @Override
    public String getMessage() {
        try {
            // Same rule as getTitle: a data-only message yields an empty message, whatever its
            // "message" key holds.
            return (mMessage != null && mMessage.getNotification() != null) ?
                    //use notification body unless data includes message
                    StringHelper.getMapValueWithKeyNotNullOrEmpty(mData,
                            "message", mMessage.getNotification().getBody())
                    : "";
        } catch (Exception ex){
            Crashlytics.getInstance().recordException(ex);
        }
        return "";
    }

    @Override
    public String getFrom() {
        return mMessage.getFrom();
    }

    @Override
    public String getIcon() {
        try {
            // The icon comes only from the notification part; the data payload is never consulted.
            return (mMessage != null && mMessage.getNotification() != null) ?
                    mMessage.getNotification().getIcon() : "";
        } catch (Exception ex){
            Crashlytics.getInstance().recordException(ex);
        }
        return "";
    }

    @Override
    public String getGUID() {
        // Example: data holding only contact_message_guid "abc" gives "abc", and with neither key
        // present the Firebase message ID is returned.
        try {
            //check for dashless key, then dashed key, then fall back to the message id
            return StringHelper.getMapValueWithKeyNotNullOrEmpty(mData,
                    "ContactMessageGuid", StringHelper.getMapValueWithKeyNotNullOrEmpty(mData,
                            "contact_message_guid", mMessage.getMessageId()));
        } catch (Exception ex){
            Crashlytics.getInstance().recordException(ex);
        }
        return "";
    }

    @Override
    public String getSound() {
        try {
            //check for sound in data payload, "sound" first, then "soundname"
            String soundValue =
                    (mMessage != null) ?
                    StringHelper.getMapValueWithKeyNotNullOrEmpty(mData,
                               "sound",StringHelper.getMapValueWithKeyNotNullOrEmpty(mData,
                                       "soundname", null))
                    : "";

            // Turns a null result from the lookups into an empty string, so callers can compare it
            // without null checks.
            return StringHelper.isNullOrEmpty(soundValue) ? "" : soundValue;
        } catch (Exception ex){
            Crashlytics.getInstance().recordException(ex);
        }
        return "";
    }

    @Override
    public String getChannelId() {
        // Example: a message with no notification part and data {"sound": "EMERGENCY"} skips the
        // first two lookups, then matches case-insensitively and gets the emergency channel ID.
        // The payload channel keys are read only when a notification part exists.
        try {
            //check for channel Id in payload first
            String channelId =
                    (mMessage != null && mMessage.getNotification() != null) ?
                    StringHelper.getMapValueWithKeyNotNullOrEmpty(mData,
                            "channelId", StringHelper.getMapValueWithKeyNotNullOrEmpty(mData,
                                                    "channel_id", null))
                        : null;

            //match up channelId using the notification data if not present in payload
            channelId = StringHelper.isNullOrEmpty(channelId) && (mMessage != null && mMessage.getNotification() != null) ?
                    mMessage.getNotification().getChannelId() : channelId;

            //handle emergency panic match if other options fail using sound as alternate
            channelId = StringHelper.isNullOrEmpty(channelId) && "emergency".equalsIgnoreCase(getSound()) ? EmergencyNotificationChannel.c_EmergencyChannelId : channelId;

            // Returns an empty string rather than null when no step found an ID.
            return !StringHelper.isNullOrEmpty(channelId) ? channelId : "";
        } catch (Exception ex){
            Crashlytics.getInstance().recordException(ex);
        }
        return "";
    }

}
