/*
 * Every message request succeeds at once with a newly default-constructed RequestMessagesResult,
 * whatever the paging, type filter or date passed in. No network call or delay is involved.
 */
package com.galvanix.accesscontrol.modules.inbox.api.request_messages.tests;

import com.galvanix.accesscontrol.modules.inbox.api.request_messages.IRequestMessages;
import com.galvanix.accesscontrol.modules.inbox.api.request_messages.RequestMessagesResult;

import io.reactivex.rxjava3.core.Single;

import java.util.Date;

public class RequestMessagesResponseMessages implements IRequestMessages {

    @Override
    public Single<RequestMessagesResult> request(int skip, int take, String messageTypes, Date lastModifiedDate) {
        // Return a default-constructed result.
        return Single.just(new RequestMessagesResult());
    }

}
