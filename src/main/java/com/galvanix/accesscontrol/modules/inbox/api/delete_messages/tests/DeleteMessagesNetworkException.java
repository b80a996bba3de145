/*
 * Test double for IDeleteMessages: delete ignores its list and fails at once with an Exception
 * whose message is MOCK. It makes no network call and never yields a DeleteMessagesResult.
 */
package com.galvanix.accesscontrol.modules.inbox.api.delete_messages.tests;

import com.galvanix.accesscontrol.modules.inbox.api.delete_messages.DeleteMessagesResult;
import com.galvanix.accesscontrol.modules.inbox.api.delete_messages.IDeleteMessages;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

public class DeleteMessagesNetworkException implements IDeleteMessages {

    @Override
    public Single<DeleteMessagesResult> delete(List<String> guids) {
        return Single.error(new Exception("MOCK"));
    }
}
