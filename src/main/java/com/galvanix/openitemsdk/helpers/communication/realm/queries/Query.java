package com.galvanix.openitemsdk.helpers.communication.realm.queries;

import io.realm.Realm;

/**
 * A read from Realm; RealmController.query runs it on a Realm and hands back what it returns.
 */
public interface Query {
    /**
     * The return type is Object, so callers cast the result to what the query builds.
     */
    Object query(Realm realm);
}
