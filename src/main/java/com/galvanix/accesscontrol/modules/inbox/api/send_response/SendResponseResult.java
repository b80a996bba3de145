/*
 * Outcome of sending a response. The success constructor keeps the message GUID and chosen option,
 * and the failure constructor keeps only the Throwable, so each getter returns null for whatever
 * its constructor did not set.
 */
package com.galvanix.accesscontrol.modules.inbox.api.send_response;

public class SendResponseResult {
    private String mMessageGUID;
    private String mResponseOption;

    private Throwable mException;

    public SendResponseResult(String messageGUID, String responseOption) {
        mMessageGUID = messageGUID;
        mResponseOption = responseOption;
    }

    public SendResponseResult(Throwable e) {
        mException = e;
    }

    public String getResponse() { return mResponseOption; }
    public Throwable getException() {
        return mException;
    }
}
