/*
 * VerifyOTP returns this as a Single error when the OTP is null or empty.
 */
package com.galvanix.accesscontrol.modules.registration.api.exceptions;

/**
 * Exception for invalid OTP
 */
public class InvalidOTPException extends OTPVerificationException  {
    public InvalidOTPException() {
        super();
    }
}
