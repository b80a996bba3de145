/*
 * Hands the message to the system chooser as plain text, so the user picks any app that receives
 * it. Unlike the other channels, it needs no recipient and keeps double quotes in the message.
 */
package com.galvanix.accesscontrol.lib.sharing.sharevia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.lib.exceptions.NullMessageException;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class ShareViaOther implements IShareVia {
    @Override
    public Throwable onShare(Context context, Bundle args) {

        String result = args.getString("EXTRA_RESULT");

        if (StringHelper.isNullOrEmpty(result)) {
            return new NullMessageException();
        }

        try {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, result);
            sendIntent.setType("text/plain");

            // The chooser title comes from the notify_visitor string resource.
            context.startActivity(Intent.createChooser(sendIntent, context.getString(R.string.notify_visitor)));
        } catch (Exception e) {
            Crashlytics.getInstance().log("Other Sharing: " + e.toString());
            Crashlytics.getInstance().recordException(e);
        }

        // Returns null even when starting the chooser threw; that exception is only logged and
        // recorded.
        return null;
    }

    @NonNull
    @Override
    public String toString() {
        return "Share Manager";
    }

    @Override
    public int getIcon() {
        return R.drawable.share;
    }

    @Override
    public int getLabel() {
        return R.string.btnMessageTypeActionSheetSharingText;
    }

    @Override
    public boolean register() {
        // Always listed, since no installed app is needed.
        return true;
    }
}
