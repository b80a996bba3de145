/*
 * Carries one snapshot of a file download: either a failure with its cause, or a progress value
 * whose state is derived from it.
 */
package com.galvanix.accesscontrol.modules.inbox.lib.download;

public class DownloadProgressResult {
    private long mProgress = 0;
    private String mFilename;
    private State mState;
    private Throwable mException;

    /**
     * Failure result: the state is FAILED and progress stays at 0.
     */
    public DownloadProgressResult(String filename, Throwable exception) {
        this.mFilename = filename;
        this.mException = exception;
        this.mState = State.FAILED;
    }

    public DownloadProgressResult(String filename, long progress) {
        this.mFilename = filename;
        this.mProgress = progress;
        // A progress of 100 means the download has completed
        if (progress == 100) {
            this.mState = State.SUCCESS;
        } else {
            this.mState = State.IN_PROGRESS;
        }
    }

    /**
     * True only for progress values other than 100; e.g. 42 gives true, while 100 and failures
     * give false.
     */
    public boolean isInProgress() {
        return this.mState == State.IN_PROGRESS;
    }

    public long getProgress() {
        return this.mProgress;
    }


    public enum State {
        FAILED,
        SUCCESS,
        IN_PROGRESS
    }
}
