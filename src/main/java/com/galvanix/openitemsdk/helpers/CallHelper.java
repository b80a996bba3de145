package com.galvanix.openitemsdk.helpers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Builds dial, call and SIP intents from a phone number after normalising it.
 */
public class CallHelper {
    private static final String TAG = CallHelper.class.getSimpleName();

    /**
     * Strips spaces and prefixes "+" when the number starts with "27", e.g. "27 82 123" becomes
     * "+2782123", which is then URI-encoded to "%2B2782123". A null number throws.
     */
    public static String encodePhoneNumber(String phoneNumber) {
        phoneNumber = phoneNumber.replace(" ", "");
        if (phoneNumber.startsWith("27")) {
            phoneNumber = "+" + phoneNumber;
        }

        return Uri.encode(phoneNumber);
    }

    public static Intent intentForPhoneNumber(String phoneNumber) {
        phoneNumber = encodePhoneNumber(phoneNumber);

        // ACTION_CALL places the call directly and needs the CALL_PHONE permission;
        // intentDialForPhoneNumber only opens the dialer.
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phoneNumber));

        return intent;
    }

    public static Intent intentDialForPhoneNumber(String phoneNumber) {
        phoneNumber = encodePhoneNumber(phoneNumber);
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        return intent;
    }

    /**
     * The intent for the VoIP package is returned only when an installed activity can handle it.
     * Otherwise, or if building the intent fails, a regular call intent is returned.
     */
    public static Intent intentForVoipWithSimFallback(Context ctx, String phoneNumber) {
        ctx.getPackageManager();

        try {
            // Build a SIP call intent targeted at the VoIP package
            String linphone = "org.linphone";
            Intent intent = new Intent(Intent.ACTION_CALL);

            intent.setData(Uri.parse("sip:" + encodePhoneNumber(phoneNumber)));
            intent.setPackage(linphone);

            if (intent.resolveActivity(ctx.getPackageManager()) != null) {
                return intent;
            }
        } catch (Exception ex) {
            Logger.e(TAG, "VoIP error for package=org.linphone", ex);
        }

        // Fall back to a regular phone call
        return intentForPhoneNumber(phoneNumber);
    }
}
