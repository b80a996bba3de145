/*
 * Opens a passport-recognition camera screen for the calling activity. On Android M and later it
 * hands off to Rosetta.launchPassportOCR with request code 15019. If that call throws, it falls
 * back to starting CameraActivity directly. Below M it starts CameraActivity only when
 * OpenItemData reports passport MRZ OCR support, and otherwise shows a toast. Both launch paths
 * use request code 15019, so the activity receives the result under that one code.
 */
package com.galvanix.openitemsdk.helpers.passport;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.helpers.Logger;
import com.garbezo.rosetta.Rosetta;
import com.garbezo.rosetta.lib.passport.CameraActivity;

public class PassportOCRHelper {
    private static final String TAG = PassportOCRHelper.class.getSimpleName();
    /**
     * Sent as the "devcode" extra in every intent built by getPassportOCRIntent.
     */
    private static final String OCR_PASSPORT_DEVELOPMENT_CODE = "YOUR_OCR_DEVELOPMENT_CODE";
    public static final int OCR_MU_RECOGNITION_TYPE = -99;
    public static final int OCR_PASSPORT_RECOGNITION_TYPE = 13;
    public static final int OCR_MRZ_PASSPORT_RECOGNITION_TYPE = 3000;

    ///region LaunchPassport

    public static void launchPassportOCR(final Activity activity, final int mainId) {
        // A null activity is only logged; no toast can be shown without one.
        if (activity == null) {
            Logger.w(TAG, "Invalid context supplied.");
            return;
        }

        if (BuildHelper.getSDKVersion() >= Build.VERSION_CODES.M) {

            try {
                // mainId is not passed on this path; it is used only if this call throws and the
                // intent fallback runs.
                Rosetta.launchPassportOCR(activity, 15019);
            } catch (Exception e) {
                Logger.e(TAG, "launchPassportOCR", e);
                launchPassportOcrIntent(activity, mainId);
            }
        } else {

            if (OpenItemData.getInstance().hasPassportMRZOCR()) {
                launchPassportOcrIntent(activity, mainId);
            } else {
                Toast.makeText(activity, "Device does not support Passport Recognition", Toast.LENGTH_SHORT).show();
            }
        }

    }

    ///endregion

    ///region Helper
    public static void launchPassportOcrIntent(Activity activity, int mainId) {
        try {

            // Any failure to start the activity is logged and reported to the user with a toast
            // instead of being rethrown.
            activity.startActivityForResult(getPassportOCRIntent(activity, mainId), 15019);
        } catch (Exception e) {
            Logger.e(TAG, "launchPassportOCR", e);
            Toast.makeText(activity, "Failed to open Passport Recognition", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Builds the explicit CameraActivity intent: the caller's mainId goes in "nMainId", and the
     * devcode, flag and crop-type extras are fixed.
     */
    public static Intent getPassportOCRIntent(Activity activity, int mainId) {
        Intent ocrIntent = new Intent(activity, CameraActivity.class);
        ocrIntent.putExtra("nMainId", mainId); // Your MainId
        ocrIntent.putExtra("devcode", OCR_PASSPORT_DEVELOPMENT_CODE);
        ocrIntent.putExtra("flag", 0);
        ocrIntent.putExtra("nCropType", 0);

        return ocrIntent;
    }

    ///endregion
}
