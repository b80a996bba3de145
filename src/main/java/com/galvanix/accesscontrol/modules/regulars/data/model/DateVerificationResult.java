package com.galvanix.accesscontrol.modules.regulars.data.model;

/**
 * Outcome of checking a schedule's date range: valid, or the reason it is not.
 */
public class DateVerificationResult {
    private Exception mException;

    /**
     * With no exception the result is valid. Passing null to the other constructor is also valid.
     */
    public DateVerificationResult() {
    }

    public DateVerificationResult(Exception exception) {
        mException = exception;
    }

    public boolean isValid() {
        return mException == null;
    }

    public Exception getException() {
        return mException;
    }
}
