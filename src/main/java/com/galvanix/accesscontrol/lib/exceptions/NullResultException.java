package com.galvanix.accesscontrol.lib.exceptions;

/**
 * Raised when the server answers without a result.
 */
public class NullResultException extends Exception {
    public NullResultException() {
        // Carries no message; the exception type alone says what failed.
        super();
    }
}
