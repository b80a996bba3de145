package com.galvanix.accesscontrol.lib.exceptions;

/**
 * Raised when the server or the device refuses the user's authentication.
 */
public class AuthenticationException extends Exception {
    public AuthenticationException(String message) {
        // The message given becomes getMessage(), for showing to the user.
        super(message);
    }
}
