package com.garbezo.rosetta.lib.exceptions;

/** The native decoding library is not available. */
public class MissingLibraryException extends Exception {
    public MissingLibraryException() {
        // Fixed message; it does not say which library is missing.
        super("The native decoding library is not available.");
    }
}
