/*
 * Signals a missing device token; VerifyOTP checks for it before any other input.
 */
package com.galvanix.accesscontrol.modules.registration.api.exceptions;

public class DeviceTokenException extends OTPVerificationException  {
    public DeviceTokenException() {
        super();
    }
}
