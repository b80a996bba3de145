/*
 * Exception raised when a barcode string cannot be classified; its message puts Unknown Barcode
 * before the offending value.
 */
package com.galvanix.accesscontrol.modules.remote.lib.exceptions.barcode;

public class UnknownBarcodeException extends Exception {
    private final String mBarcode;

    public UnknownBarcodeException(String pBarcode) {
        mBarcode = pBarcode;
    }

    @Override
    public String getMessage() {
        return "Unknown Barcode: " + mBarcode;
    }
}
