/*
 * Sends an invitation by opening an email composer addressed to the contact's preferred email,
 * with the given message as body and a subject of the form "<client name>: <contact name>
 * Invitation".
 */
package com.galvanix.accesscontrol.modules.booking.dialogs.invite.strategy;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.booking.dialogs.invite.utils.Contact;

public class InviteViaEmail implements InviteViaStrategy {
    @Override
    public String getLabel() {
        return "Email";
    }

    @Override
    public void invite(Context context, Contact contact, String defaultMessage) {
        // SENDTO with a mailto URI keeps the chooser to apps that handle email.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", contact.getPreferredEmailAddress(), null));
        intent.putExtra(Intent.EXTRA_SUBJECT, AppData.getInstance().getClientName() + ": " + contact.getName() + " Invitation");
        intent.putExtra(Intent.EXTRA_TEXT, defaultMessage);
        context.startActivity(intent);
    }

    @Override
    public boolean isSupported() {
        return true;
    }
}
