/*
 * Opens the SMS composer addressed to the recipient, with the message as its body. Message and
 * number are both required. Quotes are stripped from the message, and the number goes through
 * StringHelper before the smsto: URI is built. Returns null on success or the exception it caught.
 */
package com.galvanix.accesscontrol.lib.sharing.sharevia;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Telephony;

import androidx.annotation.NonNull;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.lib.exceptions.NullMessageException;
import com.galvanix.accesscontrol.lib.exceptions.NullRecipientNumberException;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class ShareViaSMS implements IShareVia {
    @Override
    public Throwable onShare(Context context, Bundle args) {
        String result = args.getString("EXTRA_RESULT");

        if (StringHelper.isNullOrEmpty(result)) {
            return new NullMessageException();
        }

        result = result.replace("\"", "");

        String number = args.getString("EXTRA_RECIPIENT_NUMBER");

        if (StringHelper.isNullOrEmpty(number)) {
            return new NullRecipientNumberException();
        }

        number = StringHelper.prefixPhoneNumberWithPlusIfNeeded(number);

        try {
            // The URI is "smsto:" followed by the processed number, and the body travels in the
            // sms_body extra.
            Uri uri = Uri.parse("smsto:" + number);
            Intent i = new Intent(Intent.ACTION_SENDTO, uri);
            i.putExtra("sms_body", result);
            // NEW_TASK lets the start work from a context that is not an activity.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // The default SMS app is targeted when one is set; when this is null, the system may
            // pick any app that handles smsto:.
            String defaultSmsPackageName = Telephony.Sms.getDefaultSmsPackage(context);

            if (defaultSmsPackageName != null) {
                i.setPackage(defaultSmsPackageName);
            }

            context.startActivity(i);
        } catch (final Exception e) {
            Crashlytics.getInstance().log("SMS Sharing: " + e);
            Crashlytics.getInstance().recordException(e);

            return e;
        }

        return null;
    }

    @NonNull
    @Override
    public String toString() {
        return "SMS";
    }

    @Override
    public int getIcon() {
        return R.drawable.comment_alt_regular;
    }

    @Override
    public int getLabel() {
        return R.string.btnMessageTypeActionSheetTextMessageText;
    }

    @Override
    public boolean register() {
        return true;
    }
}
