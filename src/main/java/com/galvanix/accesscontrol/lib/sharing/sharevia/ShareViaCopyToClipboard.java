/*
 * Copies a share message to the system clipboard, using the recipient number as the clip's label.
 * EXTRA_RESULT and EXTRA_RECIPIENT_NUMBER must both be present. The method returns null on
 * success, or else the missing-value exception or the exception it caught.
 */
package com.galvanix.accesscontrol.lib.sharing.sharevia;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.lib.exceptions.NullMessageException;
import com.galvanix.accesscontrol.lib.exceptions.NullRecipientNumberException;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class ShareViaCopyToClipboard implements IShareVia {
    @Override
    public Throwable onShare(Context context, Bundle args) {
        String result = args.getString("EXTRA_RESULT");

        if (StringHelper.isNullOrEmpty(result)) {
            return new NullMessageException();
        }

        // Double quotes are stripped, so Code "123" is copied as Code 123.
        result = result.replace("\"", "");

        String number = args.getString("EXTRA_RECIPIENT_NUMBER");

        if (StringHelper.isNullOrEmpty(number)) {
            return new NullRecipientNumberException();
        }

        // The number goes through StringHelper before it becomes the clip label.
        number = StringHelper.prefixPhoneNumberWithPlusIfNeeded(number);

        try {

            Context appContext = context.getApplicationContext();

            // If the app context or the clipboard service is unavailable, nothing is copied and
            // the method still returns null.
            if (null != appContext) {
                final ClipboardManager clipboardManager = ContextCompat.getSystemService(appContext, ClipboardManager.class);
                final ClipData clipData = ClipData.newPlainText(number, result);

                if (null != clipboardManager) {
                    clipboardManager.setPrimaryClip(clipData);
                }
            }
        } catch (final Exception e) {
            // Failures are both logged and returned, so the caller can report them.
            Crashlytics.getInstance().log("Copy to clipboard Sharing: " + e);
            Crashlytics.getInstance().recordException(e);

            return e;
        }

        return null;
    }

    @NonNull
    @Override
    public String toString() {
        return "Copy to clipboard";
    }

    @Override
    public int getIcon() {
        return R.drawable.ic_copy;
    }

    @Override
    public int getLabel() {
        return R.string.btnMessageTypeActionSheetCopyClipboard;
    }

    /**
     * Always listed, since no installed app is needed.
     */
    @Override
    public boolean register() {
        return true;
    }
}
