/*
 * Sends the message as plain text straight to the Telegram app. Installation is checked twice: in
 * register(), which decides whether ShareManager lists it, and again in onShare. onShare returns
 * InvalidApplicationException when the app is missing, null on success, or the exception it
 * caught.
 */
package com.galvanix.accesscontrol.lib.sharing.sharevia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.galvanix.accesscontrol.AccessControlApplication;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.lib.exceptions.InvalidApplicationException;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class ShareViaTelegram implements IShareVia {
    /**
     * Package name used for both install checks and as the explicit intent target.
     */
    public final String cTELEGRAM = "org.telegram.messenger";

    @Override
    public boolean register() {
        return AccessControlApplication.isAppInstalled(cTELEGRAM);
    }

    @Override
    public Throwable onShare(Context context, Bundle args) {
        // This check matters because ShareManager.getShareViaByTag("telegram") returns a new
        // instance without consulting register().
        if (AccessControlApplication.isAppInstalled(cTELEGRAM)) {
            String result = args.getString("EXTRA_RESULT");

            // A null or empty message is put into EXTRA_TEXT unchanged; a non-empty one loses its
            // double quotes.
            if (!StringHelper.isNullOrEmpty(result)) {
                result = result.replace("\"", "");
            }

            try {
                Intent intent = new Intent(Intent.ACTION_SEND);
                // NEW_TASK is required because the start uses the application context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setType("text/plain");
                intent.setPackage(cTELEGRAM);
                intent.putExtra(Intent.EXTRA_TEXT, result);
                AccessControlApplication.getAppContext().startActivity(intent);
            } catch (final Exception e) {
                Crashlytics.getInstance().log("Telegram Sharing: " + e.toString());
                Crashlytics.getInstance().recordException(e);

                // A failure to start is logged, recorded and returned to the caller.
                return e;
            }
            return null;
        } else {
            return new InvalidApplicationException("Telegram Not Installed");
        }
    }

    @NonNull
    @Override
    public String toString() {
        return "Telegram";
    }

    @Override
    public int getIcon() {
        return R.drawable.telegram_plane;
    }

    @Override
    public int getLabel() {
        return R.string.btnMessageTypeActionSheetTelegramText;
    }
}
