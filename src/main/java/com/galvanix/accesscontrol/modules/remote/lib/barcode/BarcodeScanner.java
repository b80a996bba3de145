/*
 * Launches a camera barcode scan from a fragment using the ZXing IntentIntegrator with the SDK's
 * scan activity, accepting every barcode format. The scan result is not returned here; ZXing
 * delivers it to the fragment's activity result callback.
 */
package com.galvanix.accesscontrol.modules.remote.lib.barcode;

import androidx.fragment.app.Fragment;

import com.google.zxing.integration.android.IntentIntegrator;
import com.galvanix.accesscontrol.R;
import com.galvanix.openitemsdk.controls.OpenItemBarcodeScanActivity;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class BarcodeScanner {
    public static void Scan(Fragment pFragment) {
        // A null fragment makes the whole call do nothing.
        if (pFragment != null) {
            try {
                IntentIntegrator integrator = IntentIntegrator.forSupportFragment(pFragment);
                integrator.setCaptureActivity(OpenItemBarcodeScanActivity.class);
                integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                integrator.setPrompt(pFragment.getString(R.string.scan_barcode));
                integrator.setBeepEnabled(true);
                integrator.setBarcodeImageEnabled(true);
                integrator.setOrientationLocked(false);
                integrator.initiateScan();
            } catch (Exception ex) {
                // Any failure is reported to the crash reporter and then rethrown to the caller.
                Crashlytics.getInstance().recordException(ex);
                throw (ex);
            }
        }
    }
}
