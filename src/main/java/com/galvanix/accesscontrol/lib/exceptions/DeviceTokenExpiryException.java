package com.galvanix.accesscontrol.lib.exceptions;

/**
 * Raised when the device token the server issued has expired.
 */
public class DeviceTokenExpiryException extends Exception {
    public DeviceTokenExpiryException() {
        // Carries no message; the exception type alone says what failed.
        super();
    }
}
