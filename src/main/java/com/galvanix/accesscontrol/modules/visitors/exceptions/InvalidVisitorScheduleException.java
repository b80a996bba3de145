package com.galvanix.accesscontrol.modules.visitors.exceptions;

/**
 * The visitor schedule has no valid identifier.
 */
public class InvalidVisitorScheduleException extends Exception {
    public InvalidVisitorScheduleException() {
        // Takes no details; the message is always this fixed text.
        super("The visitor schedule has no valid identifier");
    }
}
