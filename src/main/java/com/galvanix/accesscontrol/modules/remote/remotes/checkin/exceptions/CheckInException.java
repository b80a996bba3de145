package com.galvanix.accesscontrol.modules.remote.remotes.checkin.exceptions;

import com.galvanix.accesscontrol.modules.remote.exceptions.RemoteException;

/**
 * This exception is thrown when an exception occurs that prevents the ability to Check In a Visitor
 */
public class CheckInException extends RemoteException {
    /**
     * Instantiates a new Check In exception.
     *
     * @param responseMessage The response message for the exception
     */
    public CheckInException(String responseMessage) {
        // A general check-in failure is reported with code 500; subclasses pass their own code
        // through the protected constructor.
        super(500, responseMessage);
    }

    /**
     * Instantiates a new Check In exception.
     *
     * @param responseCode    The response code that was received for the exception
     * @param responseMessage The response message for the exception
     */
    protected CheckInException(int responseCode, String responseMessage) {
        super(responseCode, responseMessage);
    }

    /**
     * The human-readable label, overridden by subclasses so each failure kind shows its own text.
     */
    @Override
    public String getException() {
        return "Check In Exception";
    }

    /**
     * Machine-facing type name, kept distinct from the display label so callers can branch on it.
     */
    @Override
    public String getType() {
        return "CheckInException";
    }

}
