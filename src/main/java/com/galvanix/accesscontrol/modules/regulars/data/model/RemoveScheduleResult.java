package com.galvanix.accesscontrol.modules.regulars.data.model;

/**
 * Outcome of removing a schedule: the GUID it was asked for, and the error when it failed.
 */
public class RemoveScheduleResult {
    /**
     * Holds whichever GUID the removal was asked with.
     */
    private final String mVisitorGUID;
    private Throwable mError;

    /**
     * Success form: the error stays null.
     */
    public RemoveScheduleResult(String visitorGUID) {
        mVisitorGUID = visitorGUID;
    }

    public RemoveScheduleResult(String visitorGUID, Throwable error) {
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
