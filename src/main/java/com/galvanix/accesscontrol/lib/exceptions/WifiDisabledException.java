package com.galvanix.accesscontrol.lib.exceptions;

/**
 * Raised when Wi-Fi is off and a gate needs it.
 */
public class WifiDisabledException extends Exception {
    public WifiDisabledException() {
        // Carries no message; the exception type alone says what failed.
        super();
    }
}
