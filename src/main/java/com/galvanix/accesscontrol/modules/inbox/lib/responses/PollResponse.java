/*
 * Fallback reply that accepts any text in parse and returns the exact text given to its
 * constructor, with color 0.
 */
package com.galvanix.accesscontrol.modules.inbox.lib.responses;

public class PollResponse implements IMessageResponse {
    private String mResponse;

    public PollResponse(String response) {
        this.mResponse = response;
    }

    @Override
    public String getResponse() {
        return this.mResponse;
    }

    @Override
    public int getColor() {
        return 0;
    }

    @Override
    public boolean parse(String message) {
        return true;
    }
}
