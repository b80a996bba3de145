/*
 * Test implementation of the inbox message repository contract. It covers fetching a message,
 * marking it read, removing it, sending a response and downloading an attachment. Every method
 * ignores its arguments and returns null in place of an RxJava Single, Completable or Observable.
 */
package com.galvanix.accesscontrol.modules.inbox.api.tests.message;

import android.content.Context;

import com.galvanix.accesscontrol.modules.inbox.api.IInboxMessageRepository;
import com.galvanix.accesscontrol.modules.inbox.api.request_message.RequestMessageResult;
import com.galvanix.accesscontrol.modules.inbox.api.send_response.SendResponseResult;
import com.galvanix.accesscontrol.modules.inbox.lib.attachments.IAttachment;
import com.galvanix.accesscontrol.modules.inbox.lib.download.DownloadProgressResult;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

public class MockInboxMessageRepository implements IInboxMessageRepository {
    @Override
    public Single<RequestMessageResult> getMessage(String messageId) {
        return null;
    }

    @Override
    public Completable markAsRead(String messageId) {
        return null;
    }

    @Override
    public Completable remove(String messageId) {
        return null;
    }

    @Override
    public Single<SendResponseResult> sendResponse(String messageId, String response) {
        return null;
    }

    /**
     * The Context and attachment are not read, and no download progress is produced.
     */
    @Override
    public Observable<DownloadProgressResult> getAttachment(Context context, IAttachment attachment) {
        return null;
    }
}
