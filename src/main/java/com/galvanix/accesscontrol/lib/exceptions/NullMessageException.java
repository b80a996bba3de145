package com.galvanix.accesscontrol.lib.exceptions;

/**
 * Raised when there is no message to share.
 */
public class NullMessageException extends Exception {
    public NullMessageException() {
        // Carries no message; the exception type alone says what failed.
        super();
    }
}
