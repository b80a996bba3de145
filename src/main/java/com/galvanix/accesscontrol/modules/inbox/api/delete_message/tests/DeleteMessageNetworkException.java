/*
 * Test double for IDeleteMessage: delete ignores the GUID and fails at once with an Exception
 * whose message is MOCK, without any network call.
 */
package com.galvanix.accesscontrol.modules.inbox.api.delete_message.tests;

import com.galvanix.accesscontrol.modules.inbox.api.delete_message.IDeleteMessage;

import io.reactivex.rxjava3.core.Completable;

public class DeleteMessageNetworkException implements IDeleteMessage {

    @Override
    public Completable delete(String guid) {
        return Completable.error(new Exception("MOCK"));
    }
}
