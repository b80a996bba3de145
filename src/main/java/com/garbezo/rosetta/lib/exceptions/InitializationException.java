package com.garbezo.rosetta.lib.exceptions;

/** Rosetta or its licence manager was used before init. */
public class InitializationException extends Exception {
    public InitializationException() {
        // The message is fixed and no cause is attached.
        super("Rosetta or its licence manager was used before init.");
    }
}
