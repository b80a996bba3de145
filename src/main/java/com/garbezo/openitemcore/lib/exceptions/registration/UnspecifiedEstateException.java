package com.garbezo.openitemcore.lib.exceptions.registration;

/**
 * Raised when the user leaves the estate selection without choosing one.
 */
public class UnspecifiedEstateException extends Exception {
    /**
     * Carries no message; the type alone signals that no estate was chosen.
     */
    public UnspecifiedEstateException() {
        super();
    }
}
