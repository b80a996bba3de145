package com.garbezo.openitemcore.lib.coms.barcode.contracts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garbezo.openitemcore.lib.coms.barcode.dto.Barcode;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

/**
 * Scans a barcode with the camera (the zxing scanner screen) for the given fragment; the result is
 * the barcode with the path of its saved image, or null when the scan was cancelled.
 */
public class ScanBarcode extends ActivityResultContract<Fragment, Barcode> {
    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, Fragment fragment) {
        // Beep off; the scan image is saved so its path comes back.
        return IntentIntegrator.forSupportFragment(fragment)
                .setBeepEnabled(false)
                .setBarcodeImageEnabled(true)
                .createScanIntent();
    }

    @Override
    public Barcode parseResult(int resultCode, @Nullable Intent intent) {
        // A cancelled scan and a scan with no contents both give null.
        if (resultCode != Activity.RESULT_OK || intent == null) return null;
        IntentResult result = IntentIntegrator.parseActivityResult(resultCode, intent);
        if (result == null || result.getContents() == null) return null;
        // The camera scan gives a saved image path, so no Base64 image.
        return new Barcode(result.getContents(), null, result.getBarcodeImagePath());
    }
}
