/*
 * Checked exception that carries the status code of a failed printer I/O call.
 */
package com.galvanix.openitemsdk.utils.printer;

public class PrinterStatusException extends Exception {

    private final int mStatus;

    public PrinterStatusException(int status) {
        mStatus = status;
    }

    public int getStatus() {
        return mStatus;
    }
}
