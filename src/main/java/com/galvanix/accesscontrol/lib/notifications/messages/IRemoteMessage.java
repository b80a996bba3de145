package com.galvanix.accesscontrol.lib.notifications.messages;

/**
 * A push message as NotificationManager reads it, whatever service delivered it.
 */
public interface IRemoteMessage {
    /**
     * Each delivering service maps its own payload onto these fields.
     */
    String getTitle();

    String getMessage();

    String getFrom();

    String getIcon();

    String getGUID();

    String getSound();

    String getChannelId();
}
