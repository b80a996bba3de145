/*
 * Shares a text message with a phone number through WhatsApp Business, in the same way as the
 * plain WhatsApp option. Here a recipient number is required. onShare checks install state, then
 * the message, then the number, and returns a matching exception for the first that fails. It then
 * opens an api.whatsapp.com/send link in the Business app. Any exception from that step, including
 * the app being missing, triggers a text-only ACTION_SEND fallback whose own failure is returned.
 * Null means a share activity was started.
 */
package com.galvanix.accesscontrol.lib.sharing.sharevia;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import com.galvanix.accesscontrol.AccessControlApplication;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.lib.exceptions.InvalidApplicationException;
import com.galvanix.accesscontrol.lib.exceptions.NullMessageException;
import com.galvanix.accesscontrol.lib.exceptions.NullRecipientNumberException;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class ShareViaWhatsappBusiness implements IShareVia {
    /**
     * An instance field, unlike the static id in the WhatsApp option; it names the package checked
     * and targeted by every intent.
     */
    public final String cWHATSSAP_BUSINESS_APP_ID = "com.whatsapp.w4b";


    @Override
    public boolean register() {
        // verify if application is already installed
        return AccessControlApplication.isAppInstalled(cWHATSSAP_BUSINESS_APP_ID);
    }

    @Override
    public Throwable onShare(Context context, Bundle extras) {
        // verify that whatsapp business is installed, otherwise return an InvalidApplicationException
        if (AccessControlApplication.isAppInstalled(cWHATSSAP_BUSINESS_APP_ID)) {
            // The message is checked before the recipient number, so a bundle missing both yields
            // NullMessageException.
            String message = extras.getString("EXTRA_RESULT");
            if (!StringHelper.isNullOrEmpty(message)) {
                // remove quotes
                message = message.replace("\"", "");

                String phone;
                // A missing or empty number ends the share with NullRecipientNumberException
                // before any link is built.
                if(!StringHelper.isNullOrEmpty(extras.getString("EXTRA_RECIPIENT_NUMBER"))) {
                    phone = StringHelper.fixMobileNumberCountryCode(extras.getString("EXTRA_RECIPIENT_NUMBER"));

                    // send request
                    try {
                        // Both parameters are always added, since the number was checked non-empty
                        // above.
                        Uri uri = Uri.parse("https://api.whatsapp.com/send").buildUpon().appendQueryParameter("phone", phone).appendQueryParameter("text", message).build();

                        // A missing package throws NameNotFoundException, which the catch below
                        // treats like any other failure and answers with the fallback rather than
                        // a toast.
                        context.getPackageManager().getPackageInfo(cWHATSSAP_BUSINESS_APP_ID, PackageManager.GET_ACTIVITIES);
                        Intent whatsappIntent = new Intent(Intent.ACTION_VIEW);
                        whatsappIntent.setPackage(cWHATSSAP_BUSINESS_APP_ID);
                        whatsappIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        whatsappIntent.setData(uri);
                        // NEW_TASK lets this start from a non-Activity context.
                        context.startActivity(whatsappIntent);
                    } catch (Exception error) {
                        Crashlytics.getInstance().log("Whatsapp Business Sharing: " + error.toString());
                        Crashlytics.getInstance().recordException(error);

                        // fallback to this option
                        try {
                            // The fallback carries only the text, with no phone number, and is
                            // started from the application context.
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            sendIntent.putExtra(Intent.EXTRA_TEXT, message);
                            sendIntent.setType("text/plain");
                            sendIntent.setPackage(cWHATSSAP_BUSINESS_APP_ID);
                            AccessControlApplication.getAppContext().startActivity(sendIntent);
                        } catch (Exception retryError) {
                            // The fallback error is returned without being recorded.
                            return retryError;
                        }
                    }
                } else {
                    return new NullRecipientNumberException();
                }
            } else {
                return new NullMessageException();
            }
        } else {
            return new InvalidApplicationException("Whatsapp Business Not Installed");
        }

        // Reached only after the link or the fallback was started.
        return null;
    }

    @Override
    public String toString() {
        return "Whatsapp Business";
    }

    @Override
    public int getIcon() {
        return R.drawable.whatsapp_brands;
    }

    @Override
    public int getLabel() {
        return R.string.btnMessageTypeActionSheetWhatsAppBusinessText;
    }
}
