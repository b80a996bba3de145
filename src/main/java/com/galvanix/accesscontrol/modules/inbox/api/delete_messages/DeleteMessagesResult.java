/*
 * Holds the outcome of a multi-message delete: either the GUID list that was sent, or a Throwable.
 * The no-argument form carries neither.
 */
package com.galvanix.accesscontrol.modules.inbox.api.delete_messages;

import java.util.ArrayList;
import java.util.List;

public class DeleteMessagesResult {

    private List<String> mDeleteMessages;

    private Throwable mException;

    public DeleteMessagesResult() { }

    public DeleteMessagesResult(List<String> messages) {
        this.mDeleteMessages = messages;
    }

    public DeleteMessagesResult(Throwable exception) {
        this.mException = exception;
    }

    public List<String> getMessages() {
        // The list is created lazily, so callers get an empty list rather than null when none was
        // set.
        if (mDeleteMessages == null) mDeleteMessages = new ArrayList<>();
        return mDeleteMessages;
    }

    public Throwable getException() {
        return mException;
    }
}
