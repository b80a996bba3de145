/*
 * Carries either a page of messages or, through the Throwable constructor, an empty page with the
 * error recorded, so a non-empty error list marks a failure.
 */
package com.galvanix.accesscontrol.modules.inbox.api.request_messages;

import com.galvanix.openitemsdk.helpers.communication.InboxMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of messages from Contacts/Messages, and the errors met reading it (none on success).
 */
public class RequestMessagesResult {
    private final List<InboxMessage> mMessages;
    private final List<Throwable> mExceptions = new ArrayList<>();

    public RequestMessagesResult() {
        this(new ArrayList<>());
    }

    public RequestMessagesResult(List<InboxMessage> messages) {
        // A null list becomes an empty one, so getMessages never returns null.
        this.mMessages = messages == null ? new ArrayList<>() : messages;
    }

    public RequestMessagesResult(Throwable exception) {
        this();
        // A null throwable leaves the error list empty, which reads as a success with no messages.
        if (exception != null) {
            mExceptions.add(exception);
        }
    }

    public List<InboxMessage> getMessages() {
        return mMessages;
    }

    public List<Throwable> getExceptions() {
        return mExceptions;
    }
}
