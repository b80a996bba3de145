package com.galvanix.accesscontrol.lib.exceptions;

/**
 * Raised when the app a share option needs is not installed.
 */
public class InvalidApplicationException extends Exception {
    public InvalidApplicationException(String message) {
        // The message given becomes getMessage(), for showing to the user.
        super(message);
    }
}
