package com.galvanix.accesscontrol.modules.remote.remotes.checkin.exceptions;

/**
 * This exception is thrown when an exception occurs where a duplicate case was detected
 */
public class DuplicateCheckinException extends CheckInException {
    /**
     * Instantiates a new Duplicate Check In exception.
     *
     * @param responseMessage The response message for the exception
     */
    public DuplicateCheckinException(String responseMessage) {
        // Uses 201 rather than 500, so a duplicate is carried with a success-range code while
        // still being thrown as a check-in failure.
        super(201, responseMessage);
    }

    @Override
    public String getException() {
        return "Duplicate Check In";
    }

    /**
     * Must differ from the parent's type so callers can tell a duplicate apart from other check-in
     * failures.
     */
    @Override
    public String getType() {
        return "DuplicateCheckIn";
    }

}
