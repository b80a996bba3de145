package com.garbezo.rosetta.lib.exceptions;

/** The scanned barcode could not be read. */
public class InvalidBarcodeException extends Exception {
    public InvalidBarcodeException() {
        // The message is fixed and no cause or detail is attached.
        super("The scanned barcode could not be read.");
    }
}
