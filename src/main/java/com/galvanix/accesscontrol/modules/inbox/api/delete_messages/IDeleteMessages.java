/*
 * Contract for deleting a batch of messages by GUID, with a ten-second default timeout.
 */
package com.galvanix.accesscontrol.modules.inbox.api.delete_messages;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

public interface IDeleteMessages {
    int DEFAULT_TIMEOUT = 10 * 1000;
    Single<DeleteMessagesResult> delete(List<String> guids);
}
