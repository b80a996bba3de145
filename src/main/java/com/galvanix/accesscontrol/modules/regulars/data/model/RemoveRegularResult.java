package com.galvanix.accesscontrol.modules.regulars.data.model;

/**
 * Outcome of removing a regular: the visitor, and the error when it failed.
 */
public class RemoveRegularResult {
    private final String mVisitorGUID;
    private final Throwable mError;

    /**
     * Both values are given every time, the GUID even on failure; a null error means success.
     */
    public RemoveRegularResult(String visitorGUID, Throwable error) {
        mVisitorGUID = visitorGUID;
        mError = error;
    }

    public String getVisitorGUID() {
        return mVisitorGUID;
    }

    public Throwable getError() {
        return mError;
    }
}
