/*
 * Sends the message as plain text straight to the Signal app. It is registered only when that
 * package is installed. It needs no recipient and starts the activity from the application
 * context.
 */
package com.galvanix.accesscontrol.lib.sharing.sharevia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.galvanix.accesscontrol.AccessControlApplication;
import com.galvanix.accesscontrol.R;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class ShareViaSignal implements IShareVia {
    /**
     * Package name used both for the install check and to target the intent.
     */
    private static final String cSignal = "org.thoughtcrime.securesms";

    @Override
    public boolean register() {
        return AccessControlApplication.isAppInstalled(cSignal);
    }

    @Override
    public Throwable onShare(Context context, Bundle args) {
        String result = args.getString("EXTRA_RESULT");

        // A null or empty message is put into EXTRA_TEXT unchanged; a non-empty one loses its
        // double quotes.
        if (!StringHelper.isNullOrEmpty(result)) {
            result = result.replace("\"", "");
        }

        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            // NEW_TASK is needed because the activity is started from the application context
            // rather than from the context passed in.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setType("text/plain");
            intent.setPackage(cSignal);
            intent.putExtra(Intent.EXTRA_TEXT, result);
            // Unlike the Telegram channel, install state is not checked again here; a failure to
            // start is caught, recorded and returned.
            AccessControlApplication.getAppContext().startActivity(intent);
        } catch (final Exception e) {
            Crashlytics.getInstance().log("Signal Sharing: " + e.toString());
            Crashlytics.getInstance().recordException(e);

            return e;
        }

        return null;
    }

    @NonNull
    @Override
    public String toString() {
        return "Signal";
    }

    @Override
    public int getIcon() {
        return R.drawable.comment_alt_regular;
    }

    @Override
    public int getLabel() {
        return R.string.btnMessageTypeActionSheetSignalMessageText;
    }
}
