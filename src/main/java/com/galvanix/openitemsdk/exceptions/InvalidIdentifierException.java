/*
 * Checked exception signalling a rejected identifier; the no-argument form falls back to a generic
 * message.
 */
package com.galvanix.openitemsdk.exceptions;

public class InvalidIdentifierException extends Exception {
    public InvalidIdentifierException() {
        super("Invalid identifier");
    }

    public InvalidIdentifierException(String message) {
        super(message);
    }
}
