package com.garbezo.openitemcore.lib.coms.network.exceptions;

/**
 * The server failed to handle a request or answered nothing usable.
 */
public class InternalServerException extends Exception {
    public InternalServerException(String message) {
        // The message is passed through as given.
        super(message);
    }
}
