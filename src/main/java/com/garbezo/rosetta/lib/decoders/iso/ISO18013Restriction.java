package com.garbezo.rosetta.lib.decoders.iso;

/** One driving category or restriction entry of an ISO 18013 card. */
public class ISO18013Restriction {
    private final String mCode;

    /**
     * When built by ISOByteStreamReader, the code is trimmed and never empty.
     */
    public ISO18013Restriction(String code) {
        mCode = code;
    }

    public String getCode() {
        return mCode;
    }
}
