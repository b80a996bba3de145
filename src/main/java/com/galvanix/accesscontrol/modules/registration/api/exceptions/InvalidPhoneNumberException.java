package com.galvanix.accesscontrol.modules.registration.api.exceptions;

/**
 * Exception for invalid phone number
 */
public class InvalidPhoneNumberException extends OTPVerificationException  {
    /**
     * Signalled when the phone number passed to verification is null or empty.
     */
    public InvalidPhoneNumberException() {
        super();
    }
}
