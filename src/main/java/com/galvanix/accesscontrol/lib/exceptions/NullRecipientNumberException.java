package com.galvanix.accesscontrol.lib.exceptions;

/**
 * Raised when there is no recipient to share with.
 */
public class NullRecipientNumberException extends Exception {
    public NullRecipientNumberException() {
        // Carries no message; the exception type alone says what failed.
        super();
    }
}
