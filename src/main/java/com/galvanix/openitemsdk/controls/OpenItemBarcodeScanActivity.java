package com.galvanix.openitemsdk.controls;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * The camera barcode scanner the scan screens start through IntentIntegrator; declared in the
 * manifest without a fixed orientation so the integrator's orientation setting applies.
 */
public class OpenItemBarcodeScanActivity extends CaptureActivity {
}
