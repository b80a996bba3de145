package com.galvanix.accesscontrol.modules.regulars.data.model;

/**
 * Outcome of reloading a list from the server: done, or the error.
 */
public class RefreshResult {
    private Throwable mError;

    /**
     * A null error means the refresh succeeded.
     */
    public RefreshResult() {
    }

    public RefreshResult(Throwable error) {
        mError = error;
    }

    public Throwable getError() {
        return mError;
    }
}
