/*
 * Builds an smsto: intent from the contact's preferred number, passed through the string helper
 * first, with the message in the sms_body extra. It reports itself supported on every device.
 */
package com.galvanix.accesscontrol.modules.booking.dialogs.invite.strategy;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.galvanix.accesscontrol.modules.booking.dialogs.invite.utils.Contact;
import com.galvanix.openitemsdk.helpers.StringHelper;

/**
 * Invite strategy that opens the SMS app addressed to the contact's number with the message
 * prefilled.
 */
public class InviteViaSMS implements InviteViaStrategy {
    @Override
    public String getLabel() {
        return "SMS";
    }

    @Override
    public void invite(Context context, Contact contact, String defaultMessage) {
        String number = StringHelper.prefixPhoneNumberWithPlusIfNeeded(contact.getPreferredContactNumber());
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number));
        intent.putExtra("sms_body", defaultMessage);
        // NEW_TASK lets this start the SMS app from a context that is not an activity, such as the
        // application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public boolean isSupported() {
        return true;
    }
}
