package com.galvanix.accesscontrol.modules.registration.api.exceptions;

/**
 * Base exception for all OTP verification related exceptions
 */
public abstract class OTPVerificationException extends Exception {
    /**
     * Checked base type, so callers can handle every verification failure in one catch.
     */
    public OTPVerificationException() {
        super();
    }
}
