/*
 * Holds the outcome of a single message delete; the no-argument constructor leaves the exception
 * null, and the other constructor stores the failure it is given.
 */
package com.galvanix.accesscontrol.modules.inbox.api.delete_message;

public class DeleteMessageResult {

    private Throwable mException;

    public DeleteMessageResult() { }

    public DeleteMessageResult(Throwable exception) {
        this.mException = exception;
    }

    public Throwable getException() {
        return mException;
    }
}
