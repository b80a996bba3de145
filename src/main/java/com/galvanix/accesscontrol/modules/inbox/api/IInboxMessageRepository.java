package com.galvanix.accesscontrol.modules.inbox.api;

import android.content.Context;

import com.galvanix.accesscontrol.modules.inbox.api.request_message.RequestMessageResult;
import com.galvanix.accesscontrol.modules.inbox.api.send_response.SendResponseResult;
import com.galvanix.accesscontrol.modules.inbox.lib.attachments.IAttachment;
import com.galvanix.accesscontrol.modules.inbox.lib.download.DownloadProgressResult;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

/**
 * Contract for per-message inbox operations. Each mutating call returns a deferred Rx type, so
 * nothing happens until it is subscribed.
 */
public interface IInboxMessageRepository {

    /**
     * Fetches an attachment from the server
     * @param context the context to use when requesting the attachment
     * @param attachment the attachment to request
     * @return observable that triggers when the attachment successfully downloads or fails
     */
    Observable<DownloadProgressResult> getAttachment(Context context, IAttachment attachment);

    /**
     * Marks the message as sync'd and locally read
     */
    Completable markAsRead(String messageGuid);


    /**
     * Fetches the requested message from the server
     * @param messageGuid the messageGuid to retrieve
     * @return observable that will trigger when the full message has been retrieved and stored locally.
     */
    Single<RequestMessageResult> getMessage(String messageGuid);


    /**
     * Marks a message as deleted and flags it for deletion during the next sync
     * @param messageGuid the message to delete
     */
    Completable remove(String messageGuid);


    /**
     * Sends a response to a message
     * @param messageGuid the message being responded to
     * @param responseOption the option being selected as the response
     * @return {@link SendResponseResult} A result object containing the messageGuid and response option
     */
    Single<SendResponseResult> sendResponse(String messageGuid, String responseOption);


}
