/*
 * Contract for persisting inbox messages, either one at a time or as a list, with each call
 * reported through a Completable.
 */
package com.galvanix.accesscontrol.modules.inbox.api.cache;

import com.galvanix.openitemsdk.helpers.communication.InboxMessage;

import io.reactivex.rxjava3.core.Completable;

import java.util.List;

public interface ICacheMessages {
    Completable cache(InboxMessage message);
    Completable cache(List<InboxMessage> messages);
}
