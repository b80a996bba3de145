/*
 * Every message request ignores its arguments and fails with a plain Exception whose message is
 * Mock, but only after a two-second delay. delay runs on RxJava's computation scheduler by
 * default, so the error arrives off the calling thread.
 */
package com.galvanix.accesscontrol.modules.inbox.api.request_messages.tests;

import com.galvanix.accesscontrol.modules.inbox.api.request_messages.IRequestMessages;
import com.galvanix.accesscontrol.modules.inbox.api.request_messages.RequestMessagesResult;

import io.reactivex.rxjava3.core.Single;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class RequestMessagesNetworkError implements IRequestMessages {

    @Override
    public Single<RequestMessagesResult> request(int skip, int take, String messageTypes, Date lastModifiedDate) {
        // Return a delayed mock error.
        return Single.just(new RequestMessagesResult())
                .delay(2, TimeUnit.SECONDS)
                .flatMap(r -> Single.error(new Exception("Mock")));
    }
}
