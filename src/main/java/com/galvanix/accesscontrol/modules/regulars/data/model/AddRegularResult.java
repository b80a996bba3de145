package com.galvanix.accesscontrol.modules.regulars.data.model;

/**
 * Outcome of adding a possible regular: the person identifier that was added, or the error.
 */
public class AddRegularResult {
    private String mPersonIdentifier;
    private Throwable mError;

    /**
     * Each constructor sets one field, so a result holds either the identifier or the error; the
     * other stays null.
     */
    public AddRegularResult(String personIdentifier) {
        mPersonIdentifier = personIdentifier;
    }

    public AddRegularResult(Throwable error) {
        mError = error;
    }

    public String getPersonIdentifier() {
        return mPersonIdentifier;
    }

    public Throwable getError() {
        return mError;
    }
}
