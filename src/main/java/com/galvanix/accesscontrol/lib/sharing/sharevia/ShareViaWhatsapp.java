/*
 * Shares a text message with a phone number through WhatsApp, as one of the IShareVia options.
 * register tells whether the app is installed. onShare checks the extras bundle, builds an
 * api.whatsapp.com/send link carrying the text and number, and opens it in WhatsApp. If building
 * or starting that link throws, it falls back to a plain ACTION_SEND text intent. Problems are
 * returned as a Throwable rather than thrown. Null comes back on a launch, after the not-installed
 * toast, and when the outer catch records an exception.
 */
package com.galvanix.accesscontrol.lib.sharing.sharevia;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.galvanix.accesscontrol.AccessControlApplication;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.lib.exceptions.InvalidApplicationException;
import com.galvanix.accesscontrol.lib.exceptions.NullMessageException;
import com.galvanix.accesscontrol.lib.exceptions.NullRecipientNumberException;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class ShareViaWhatsapp implements IShareVia {
    /**
     * Package name used both for the install checks and to pin every intent to WhatsApp.
     */
    public static final String cWHATSSAP_APP_ID = "com.whatsapp";

    @Override
    public boolean register() {
        return AccessControlApplication.isAppInstalled(cWHATSSAP_APP_ID);
    }

    @Override
    public Throwable onShare(Context context, Bundle extras) {
        // Any exception not handled below, such as the one from a null extras bundle, is recorded
        // and the method falls through to return null. The caller gets the same value as on
        // success.
        try {
            // verify that whatsapp is installed, otherwise return an InvalidApplicationException
            if (AccessControlApplication.isAppInstalled(cWHATSSAP_APP_ID)) {
                // verify initial parameters
                if (!StringHelper.isNullOrEmpty(extras.getString("EXTRA_RESULT"))) {
                    String message = extras.getString("EXTRA_RESULT");

                    // remove quotes
                    message = StringHelper.isNullOrEmpty(message) ? "" : message.replace("\"", "");

                    // The number is checked only after the message, so a bundle missing both
                    // yields NullMessageException.
                    if (StringHelper.isNullOrEmpty(extras.getString("EXTRA_RECIPIENT_NUMBER"))) {
                        return new NullRecipientNumberException();
                    }
                    // The helper normalises the country code; its result may be empty, so the
                    // phone parameter is added only when non-empty.
                    String phone = StringHelper.fixMobileNumberCountryCode(extras.getString("EXTRA_RECIPIENT_NUMBER"));

                    // send request
                    try {
                        // Quotes were already stripped from the message, so a result of "Hi" is
                        // sent as Hi. The builder encodes the text as a query parameter.
                        Uri.Builder uriBuilder = Uri.parse("https://api.whatsapp.com/send").buildUpon().appendQueryParameter("text", message);
                        if (!StringHelper.isNullOrEmpty(phone))
                            uriBuilder.appendQueryParameter("phone", phone);

                        Uri uri = uriBuilder.build();

                        PackageManager pm = context.getPackageManager();
                        try {
                            // Throws NameNotFoundException when WhatsApp is absent, which sends
                            // control to the toast below instead of startActivity.
                            pm.getPackageInfo(cWHATSSAP_APP_ID, PackageManager.GET_ACTIVITIES);

                            Intent whatsappIntent = new Intent(Intent.ACTION_VIEW);
                            // NEW_TASK is needed because the supplied context may not be an
                            // Activity.
                            whatsappIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            whatsappIntent
                                    .setData(uri);
                            // Pinning the package makes the https link open in WhatsApp rather
                            // than in a browser.
                            whatsappIntent.setPackage(cWHATSSAP_APP_ID);
                            context.startActivity(whatsappIntent);
                        } catch (PackageManager.NameNotFoundException e) {
                            // This path shows a toast and still ends with a null return, which
                            // callers read as no error.
                            Toast.makeText(context, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ex) {
                        // Reached when building the link or starting the activity throws. It
                        // records the failure, then tries a text-only share.
                        Crashlytics.getInstance().log("Whatsapp Sharing: " + ex);
                        Crashlytics.getInstance().recordException(ex);

                        // fallback to this option
                        try {
                            // The fallback carries only the text, not the phone number, and is
                            // started from the application context.
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            sendIntent.putExtra(Intent.EXTRA_TEXT, message);
                            sendIntent.setType("text/plain");
                            sendIntent.setPackage(cWHATSSAP_APP_ID);
                            AccessControlApplication.getAppContext().startActivity(sendIntent);
                        } catch (Exception retryError) {
                            Crashlytics.getInstance().log("Whatsapp Sharing: " + retryError);
                            Crashlytics.getInstance().recordException(retryError);

                            // Only a failure of the fallback is handed back to the caller from
                            // this branch.
                            return retryError;
                        }
                    }
                } else {
                    return new NullMessageException();
                }
            } else {
                return new InvalidApplicationException("Whatsapp Not Installed");
            }

            return null;
        } catch (Exception error) {
            Crashlytics.getInstance().recordException(error);
        }

        return null;
    }

    @Override
    public String toString() {
        return "Whatsapp";
    }

    @Override
    public int getIcon() {
        return R.drawable.whatsapp_brands;
    }

    @Override
    public int getLabel() {
        return R.string.btnMessageTypeActionSheetWhatsAppText;
    }
}
