package com.galvanix.accesscontrol.modules.booking.dialogs.invite.strategy;

import android.content.Context;

import com.galvanix.accesscontrol.modules.booking.dialogs.invite.utils.Contact;

/**
 * One way of sending a visitor the booking message (SMS, email, WhatsApp ...).
 */
public interface InviteViaStrategy {
    /**
     * The name shown for this way of sending, e.g. "SMS".
     */
    String getLabel();

    void invite(Context context, Contact contact, String defaultMessage);

    /**
     * InviteViaSMS always answers true.
     */
    boolean isSupported();
}
