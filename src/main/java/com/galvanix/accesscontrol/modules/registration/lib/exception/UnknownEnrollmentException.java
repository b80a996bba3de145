package com.galvanix.accesscontrol.modules.registration.lib.exception;

/**
 * The OTP request ended with an answer other than sent, refused or unknown number; an OTP may still
 * have gone out, so the user may go on to verification for this client.
 */
public class UnknownEnrollmentException extends Exception {
    private final String mClientName;

    /**
     * The client name tells the caller which client's verification to open.
     */
    public UnknownEnrollmentException(String message, String clientName) {
        super(message);
        mClientName = clientName;
    }

    public String getClientName() {
        return mClientName;
    }
}
