/*
 * Contract for fetching one inbox message by GUID, with a fifteen-second default timeout.
 */
package com.galvanix.accesscontrol.modules.inbox.api.request_message;

import io.reactivex.rxjava3.core.Single;

public interface IRequestMessage {
    int DEFAULT_TIMEOUT = 15 * 1000;
    Single<RequestMessageResult> request(String guid);
}
