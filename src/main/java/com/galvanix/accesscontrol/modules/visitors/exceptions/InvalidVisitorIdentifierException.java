package com.galvanix.accesscontrol.modules.visitors.exceptions;

/**
 * The visitor has no valid identifier.
 */
public class InvalidVisitorIdentifierException extends Exception {
    public InvalidVisitorIdentifierException() {
        // Takes no details; the message is always this fixed text.
        super("The visitor has no valid identifier");
    }
}
