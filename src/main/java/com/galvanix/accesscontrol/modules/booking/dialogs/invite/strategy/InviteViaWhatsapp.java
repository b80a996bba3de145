/*
 * Sends an invitation through WhatsApp by opening an api.whatsapp.com send link inside the
 * WhatsApp app, pre-filled with the contact's preferred number and the message. The app must be
 * installed: when it is not, invite only logs and isSupported reports false.
 */
package com.galvanix.accesscontrol.modules.booking.dialogs.invite.strategy;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import com.galvanix.accesscontrol.AccessControlApplication;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.booking.dialogs.invite.utils.Contact;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class InviteViaWhatsapp implements InviteViaStrategy {
    private static final String TAG = "InviteViaWhatsapp";

    @Override
    public String getLabel() {
        return "Whatsapp";
    }

    @Override
    public void invite(Context context, Contact contact, String defaultMessage) {

        if (AccessControlApplication.isAppInstalled("com.whatsapp")) {

            // The number goes through the SDK helper before use. The Uri builder URL-encodes each
            // query parameter, so the message may contain spaces and symbols.
            String phoneNumber = StringHelper.fixMobileNumberCountryCode(contact.getPreferredContactNumber());
            Uri uri = Uri.parse("https://api.whatsapp.com/send").buildUpon()
                    .appendQueryParameter("phone", phoneNumber)
                    .appendQueryParameter("text", defaultMessage)
                    .build();
            try {
                PackageManager packageManager = context.getPackageManager();
                // Throws NameNotFoundException if the package is missing, which is logged and
                // recorded instead of crashing the caller.
                packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);

                Intent intent = new Intent(Intent.ACTION_VIEW);
                // NEW_TASK allows starting from a non-Activity context, and setPackage makes the
                // link open in WhatsApp rather than a browser.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(uri);
                intent.setPackage("com.whatsapp");

                context.startActivity(intent);

            } catch (PackageManager.NameNotFoundException e) {
                Log.d(TAG, "Whatsapp Unavailable on Device");
                Crashlytics.getInstance().recordException(e);
            } catch (Exception e) {
                Log.d(TAG, "Exception: " + e);
            }
        } else {
            Log.d(TAG, "Whatsapp Unavailable on Device");
        }
    }

    @Override
    public boolean isSupported() {
        AppData.getInstance();
        return AccessControlApplication.isAppInstalled("com.whatsapp");
    }
}
