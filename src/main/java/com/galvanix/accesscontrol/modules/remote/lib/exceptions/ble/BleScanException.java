/*
 * Exception wrapping a BLE scan failure. Its message is the wrapped throwable's toString, or empty
 * when no throwable was given.
 */
package com.galvanix.accesscontrol.modules.remote.lib.exceptions.ble;

public class BleScanException extends Exception {

    private final Throwable mException;

    public BleScanException(Throwable pException) {
        mException = pException;
    }

    @Override
    public String getMessage() {
        if (mException == null) return "";

        return mException.toString();
    }
}
