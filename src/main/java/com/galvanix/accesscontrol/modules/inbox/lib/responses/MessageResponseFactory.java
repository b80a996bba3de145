/*
 * Classifies a reply text by trying the grant matcher, then the deny matcher, and falling back to
 * a poll reply.
 */
package com.galvanix.accesscontrol.modules.inbox.lib.responses;

import com.galvanix.openitemsdk.helpers.StringHelper;

public class MessageResponseFactory {
    public static IMessageResponse getMessageResponse(String responseMessage) {

        if (StringHelper.isNullOrEmpty(responseMessage)) return null;

        IMessageResponse response = new AccessGrantedResponse();
        if (response.parse(responseMessage)) return response;

        response = new AccessDeniedResponse();
        if (response.parse(responseMessage)) return response;
        // Any other non-empty text, e.g. "Yes", becomes a PollResponse that keeps it verbatim;
        // null or empty text gave null above.
        return new PollResponse(responseMessage);
    }
}
