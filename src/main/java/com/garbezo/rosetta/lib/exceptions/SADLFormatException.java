package com.garbezo.rosetta.lib.exceptions;

/** The scan is not a 720 or 722 byte driving licence barcode. */
public class SADLFormatException extends Exception {
    public SADLFormatException() {
        // Fixed message; the length of the rejected scan is not included.
        super("The scan is not a 720 or 722 byte driving licence barcode.");
    }
}
