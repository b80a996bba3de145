package com.galvanix.accesscontrol.modules.regulars.data.model;

/**
 * Outcome of saving a regular's schedule: the visitor, the number to notify and the server's
 * message (the invitation text), or the error.
 */
public class UpdateRegularResult {
    private String mVisitorGUID;
    private String mPhoneNumber;
    private String mMessage;
    private Throwable mException;

    public UpdateRegularResult(String visitorGUID, String phoneNumber, String message) {
        mVisitorGUID = visitorGUID;
        mPhoneNumber = phoneNumber;
        mMessage = message;
    }

    /**
     * The failure form leaves the visitor, number and message null, so callers check the exception
     * first.
     */
    public UpdateRegularResult(Throwable exception) {
        mException = exception;
    }

    public String getVisitorGUID() {
        return mVisitorGUID;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public String getMessage() {
        return mMessage;
    }

    public Throwable getException() {
        return mException;
    }
}
