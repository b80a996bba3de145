package com.galvanix.accesscontrol.api.booking.results;

import com.galvanix.accesscontrol.modules.booking.lib.Booking;

/**
 * The booking that was sent with either the server's message (the PIN text to share) or the error.
 */
public class RequestBookingResult {
    private final Booking mBooking;
    private final String mMessage;
    private final Throwable mException;

    /**
     * The exception stays null here; a failure built from a null exception reads the same way.
     */
    public RequestBookingResult(Booking booking, String message) {
        mBooking = booking;
        mMessage = message;
        mException = null;
    }

    /**
     * On failure getMessage returns the exception's own message; a null exception leaves message
     * and exception both null.
     */
    public RequestBookingResult(Booking booking, Throwable exception) {
        mBooking = booking;
        mMessage = exception != null ? exception.getMessage() : null;
        mException = exception;
    }

    public Booking getBooking() {
        return mBooking;
    }

    public String getMessage() {
        return mMessage;
    }

    public Throwable getException() {
        return mException;
    }
}
