/*
 * Checked exception for a visitor lookup that found nothing, with an optional custom message.
 */
package com.galvanix.openitemsdk.exceptions;

public class VisitorNotFoundException extends Exception {
    public VisitorNotFoundException() {
        super("Visitor not found");
    }

    public VisitorNotFoundException(String message) {
        super(message);
    }
}
