package com.galvanix.openitemsdk.lib.printer;

/**
 * Where a print job is: waiting, printing, printed, or failed.
 */
public enum PrintStatus {
    PENDING,
    IN_PROGRESS,
    COMPLETE,
    /**
     * The job failed; the job's error holds the reason.
     */
    EXCEPTION
}
