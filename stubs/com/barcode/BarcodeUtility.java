/*
 * Stand-in for the Chainway barcode settings API (com.barcode), which the registry does not serve:
 * the scanner service's settings, kept here as the encoding asked for.
 */
package com.barcode;

import android.content.Context;

public class BarcodeUtility {
    private static final BarcodeUtility INSTANCE = new BarcodeUtility();
    private int encodingFormat;

    public static BarcodeUtility getInstance() {
        return INSTANCE;
    }

    public void setBarcodeEncodingFormat(Context context, int format) {
        this.encodingFormat = format;
    }
}
