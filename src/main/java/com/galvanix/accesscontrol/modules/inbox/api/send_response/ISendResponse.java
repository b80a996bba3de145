/*
 * Contract for posting a selected response option for one message, with a default timeout.
 */
package com.galvanix.accesscontrol.modules.inbox.api.send_response;

import io.reactivex.rxjava3.core.Single;

public interface ISendResponse {
    public final static int DEFAULT_TIMEOUT = 10000;
    Single<SendResponseResult> respond(String messageGUID, String response);
}
