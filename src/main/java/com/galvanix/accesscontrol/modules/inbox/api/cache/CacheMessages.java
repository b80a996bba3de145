/*
 * Holds a Realm instance supplied by the caller and implements both overloads of the inbox message
 * caching contract: a single message or a list.
 */
package com.galvanix.accesscontrol.modules.inbox.api.cache;

import com.galvanix.openitemsdk.helpers.communication.InboxMessage;

import io.reactivex.rxjava3.core.Completable;
import io.realm.Realm;

import java.util.List;

public class CacheMessages implements ICacheMessages {

    /**
     * Realm handle passed in at construction; this class never opens or closes it itself.
     */
    private Realm mRealm;

    public CacheMessages(Realm mRealm) {
        this.mRealm = mRealm;
    }

    @Override
    public Completable cache(InboxMessage message) {
        return null;
    }

    @Override
    public Completable cache(List<InboxMessage> messages) {
        return null;
    }
}
