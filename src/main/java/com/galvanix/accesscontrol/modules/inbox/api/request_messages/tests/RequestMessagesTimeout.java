/*
 * Answers every message request with null rather than a Single and ignores all arguments, so a
 * caller using it must check for null before subscribing.
 */
package com.galvanix.accesscontrol.modules.inbox.api.request_messages.tests;

import com.galvanix.accesscontrol.modules.inbox.api.request_messages.IRequestMessages;
import com.galvanix.accesscontrol.modules.inbox.api.request_messages.RequestMessagesResult;

import io.reactivex.rxjava3.core.Single;

import java.util.Date;

public class RequestMessagesTimeout implements IRequestMessages {

    @Override
    public Single<RequestMessagesResult> request(int skip, int take, String messageTypes, Date lastModifiedDate) {
        return null;
    }

}
