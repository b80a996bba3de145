package com.garbezo.openitemcore.lib.exceptions;

/**
 * Raised when a decoder meets data it does not handle.
 */
public class UnhandledException extends Exception {
    /**
     * No message or cause is kept; the type is the only signal.
     */
    public UnhandledException() {
        super();
    }
}
