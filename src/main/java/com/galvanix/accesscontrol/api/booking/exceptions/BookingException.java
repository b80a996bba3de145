package com.galvanix.accesscontrol.api.booking.exceptions;

/**
 * A booking that cannot be sent as it stands; the code tells why.
 */
public class BookingException extends Exception {
    /**
     * Values for getCode; the cases are told apart by these, the message being free text.
     */
    public static final int EMPTY_CONTACT_EXCEPTION = 1;
    public static final int INVALID_CONTACT_EXCEPTION = 2;

    private final int mCode;

    public BookingException(int code, String message) {
        super(message);
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }
}
