/*
 * Holds the outcome of a message fetch: one constructor stores the parsed InboxMessage and the
 * other a Throwable, leaving the other getter returning null.
 */
package com.galvanix.accesscontrol.modules.inbox.api.request_message;

import com.galvanix.openitemsdk.helpers.communication.InboxMessage;

public class RequestMessageResult {

    private InboxMessage mMessage;

    private Throwable mException;

    public RequestMessageResult(InboxMessage msg) {
        this.mMessage = msg;
    }

    public RequestMessageResult(Throwable exception) {
        this.mException = exception;
    }

    public InboxMessage getMessage() {
        return mMessage;
    }

    public Throwable getException() {
        return mException;
    }

}
