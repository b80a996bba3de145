/*
 * Opens an email composer filled in with the recipient, an optional subject and the message. A
 * SEND intent carries the content, while a SENDTO mailto: selector limits the chooser to apps that
 * handle email.
 */
package com.galvanix.accesscontrol.lib.sharing.sharevia;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.lib.exceptions.NullMessageException;
import com.galvanix.accesscontrol.lib.exceptions.NullRecipientNumberException;
import com.galvanix.openitemsdk.helpers.StringHelper;

public class ShareViaEmail implements IShareVia {
    @Override
    public Throwable onShare(Context context, Bundle args) {
        String result = args.getString("EXTRA_RESULT");

        if (StringHelper.isNullOrEmpty(result)) {
            return new NullMessageException();
        }

        result = result.replace("\"", "");

        // The recipient travels under the number key, where ShareManager puts an email address.
        String email = args.getString("EXTRA_RECIPIENT_NUMBER");

        if (StringHelper.isNullOrEmpty(email)) {
            return new NullRecipientNumberException();
        }

        // A missing subject becomes an empty string.
        String subject = "";
        String recipientSubject = args.getString("EXTRA_RECIPIENT_SUBJECT");

        if (!StringHelper.isNullOrEmpty(recipientSubject)) {
            subject = recipientSubject;
        }

        Intent eIntent = new Intent(Intent.ACTION_SENDTO);
        Uri data = Uri.parse("mailto:");
        eIntent.setData(data);

        Intent intent = new Intent(Intent.ACTION_SEND);

        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, result);

        // With the selector set, the system finds candidate apps through the mailto: intent but
        // delivers the SEND intent's extras.
        intent.setSelector(eIntent);

        // startActivity is outside any try, so an exception from it reaches the caller instead of
        // being returned; a successful start returns null.
        context.startActivity(Intent.createChooser(intent, "Send e-mail to"));

        return null;
    }

    @NonNull
    @Override
    public String toString() {
        return "Email";
    }

    @Override
    public int getIcon() {
        return R.drawable.envelope_selected;
    }

    @Override
    public int getLabel() {
        return R.string.btnMessageTypeActionSheetEmailText;
    }

    @Override
    public boolean register() {
        return true;
    }
}
