package com.garbezo.rosetta.lib.exceptions;

/** No client configuration key is stored. */
public class InvalidConfigurationKeyException extends Exception {
    public InvalidConfigurationKeyException() {
        // Takes no detail; every case gives the same message.
        super("No client configuration key is stored.");
    }
}
