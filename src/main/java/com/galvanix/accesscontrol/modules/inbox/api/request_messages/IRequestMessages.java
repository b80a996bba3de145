/*
 * Declares the paged inbox message query, answered asynchronously as a single
 * RequestMessagesResult.
 */
package com.galvanix.accesscontrol.modules.inbox.api.request_messages;

import io.reactivex.rxjava3.core.Single;

import java.util.Date;

public interface IRequestMessages {

    Single<RequestMessagesResult> request(int skip, int take, String messageTypes, Date lastModifiedDate);

}
