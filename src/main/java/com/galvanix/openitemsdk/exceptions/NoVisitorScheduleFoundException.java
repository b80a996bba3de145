/*
 * Checked exception reporting that no active visitor schedule exists; callers may pass their own
 * message instead.
 */
package com.galvanix.openitemsdk.exceptions;

public class NoVisitorScheduleFoundException extends Exception {
    public NoVisitorScheduleFoundException() {
        super("No active visitor schedule was found");
    }

    public NoVisitorScheduleFoundException(String message) {
        super(message);
    }
}
