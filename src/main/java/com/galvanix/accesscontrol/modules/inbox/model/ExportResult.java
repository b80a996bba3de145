/*
 * Carries the outcome of exporting one file: either the Throwable it failed with or the count it
 * produced, depending on which constructor was used.
 */
package com.galvanix.accesscontrol.modules.inbox.model;

public class ExportResult {
    /**
     * The count constructor leaves this null, and the failure constructor leaves mCount at 0.
     */
    private Throwable mException = null;
    private long mCount = 0;
    private final String mFilename;

    public ExportResult(final String filename, final Throwable exception) {
        this.mFilename = filename;
        this.mException = exception;
    }

    public ExportResult(final String filename, final long count) {
        this.mFilename = filename;
        this.mCount = count;
    }

    public Throwable getException() {
        return mException;
    }

    public String getFilename() {
        return mFilename;
    }

    public long getCount() {
        return mCount;
    }
}
