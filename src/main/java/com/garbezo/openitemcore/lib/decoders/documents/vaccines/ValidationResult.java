package com.garbezo.openitemcore.lib.decoders.documents.vaccines;

/** Whether a certificate matched its holder, and what did not match. */
public class ValidationResult {
    private final boolean mValid;
    private final String mMessage;

    /**
     * The constructor does not check the message against the valid flag.
     */
    public ValidationResult(boolean valid, String message) {
        mValid = valid;
        mMessage = message;
    }

    public boolean isValid() {
        return mValid;
    }

    public String getMessage() {
        return mMessage;
    }
}
