/*
 * Raised when no barcode was given.
 */
package com.galvanix.accesscontrol.modules.remote.lib.exceptions.barcode;

public class NullBarcodeException extends Exception {
    public NullBarcodeException() {
        super("No barcode was given.");
    }
}
