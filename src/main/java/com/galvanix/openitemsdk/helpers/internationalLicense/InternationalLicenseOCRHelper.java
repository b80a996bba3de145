/*
 * Starts the Rosetta identity-card MRZ OCR screen from the given activity on Android 6 or later.
 * On older devices it shows a short toast saying the device is not supported.
 */
package com.galvanix.openitemsdk.helpers.internationalLicense;

import android.app.Activity;
import android.os.Build;
import android.widget.Toast;

import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.helpers.Logger;
import com.garbezo.rosetta.Rosetta;
import com.garbezo.rosetta.lib.mrz.FuzzyMRZFormatFactory;

public class InternationalLicenseOCRHelper {
    private static final String TAG = InternationalLicenseOCRHelper.class.getSimpleName();

    public static void launchLicenseOCR(Activity activity, int requestCode){
        // A null activity is only logged as a warning, because both the OCR launch and the toast
        // need it.
        if(activity == null){
            Logger.w(TAG, "Invalid context supplied.");
            return;
        }

        if (BuildHelper.getSDKVersion() >= Build.VERSION_CODES.M) {
            // Android is +6
            try {
                // The result is delivered to the activity's onActivityResult with request code 15035
                Rosetta.launchIdentityCardOCR(activity, FuzzyMRZFormatFactory.REQUEST_CODE_IDENTITY_CARD_MRZ_OCR);
            } catch (Exception e) {
                // Launch failures are logged and swallowed, so the caller gets neither an
                // exception nor a result.
                Logger.e(TAG, "launchLicenseOCR", e);
            }
        } else {
            Toast.makeText(activity, "Device does not support License MRZ Recognition", Toast.LENGTH_SHORT).show();
        }
    }
}
