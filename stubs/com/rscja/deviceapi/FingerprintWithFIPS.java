/*
 * Stand-in for the Chainway device SDK (com.rscja), which the registry does not serve.
 * The FIPS fingerprint module is not there: init() fails and every command answers an error (-1).
 */
package com.rscja.deviceapi;

import com.rscja.deviceapi.exception.ConfigurationException;

public class FingerprintWithFIPS {
    private static final int NO_DEVICE = -1;
    private static final FingerprintWithFIPS INSTANCE = new FingerprintWithFIPS();

    public static FingerprintWithFIPS getInstance() throws ConfigurationException {
        return INSTANCE;
    }

    public boolean init() {
        return false;
    }

    public boolean free() {
        return true;
    }

    public int Verify(char[] template, int length) {
        return NO_DEVICE;
    }

    public int verifyALL() {
        return NO_DEVICE;
    }

    public boolean deleteAllFingers() {
        return false;
    }

    /** The module's next response: its first four bytes are the status, here -1. */
    public byte[] responseContinue() {
        return new byte[]{-1, -1, -1, -1};
    }
}
