/*
 * Checked exception thrown by BLERequest.encrypt for any failure, with the original throwable kept
 * in its own field.
 */
package com.galvanix.openitemsdk.modules.ble;

public class XteaEncryptionException extends Exception {

    Throwable mCause;

    public XteaEncryptionException(Throwable cause) {
        this.mCause = cause;
    }

    @Override
    public String getMessage() {
        // Builds "Failed to Encrypt: " followed by the cause's message, with nothing after the
        // colon when there is no cause.
        return String.format("%s: %s", "Failed to Encrypt", mCause != null ? mCause.getMessage() : "");
    }
}
