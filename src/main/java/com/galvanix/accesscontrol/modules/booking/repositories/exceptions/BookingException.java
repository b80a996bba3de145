package com.galvanix.accesscontrol.modules.booking.repositories.exceptions;

/**
 * The server refused the pins request with a message to show (ReturnCode 702).
 */
public class BookingException extends Exception {
    /**
     * The server's text, returned by getMessage for display.
     */
    public BookingException(String message) {
        super(message);
    }
}
