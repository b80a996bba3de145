package com.galvanix.openitemsdk.helpers.communication.realm.loaders;

import io.realm.Realm;

/**
 * Fills Realm with one of the server's lists; RealmController.load runs it on the given Realm.
 */
public interface Loader {
    /**
     * Writes into the given Realm; the caller owns that Realm.
     */
    void bulkWrite(Realm realm);
}
