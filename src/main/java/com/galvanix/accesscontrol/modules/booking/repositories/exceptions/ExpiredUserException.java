package com.galvanix.accesscontrol.modules.booking.repositories.exceptions;

/**
 * The server reports the member's access as expired.
 */
public class ExpiredUserException extends Exception {
    /**
     * The server's text, returned by getMessage.
     */
    public ExpiredUserException(String message) {
        super(message);
    }
}
