/*
 * Contract for deleting one message by GUID, with a ten-second default timeout.
 */
package com.galvanix.accesscontrol.modules.inbox.api.delete_message;

import io.reactivex.rxjava3.core.Completable;

public interface IDeleteMessage {
    int DEFAULT_TIMEOUT = 10 * 1000;
    Completable delete(String guid);
}
