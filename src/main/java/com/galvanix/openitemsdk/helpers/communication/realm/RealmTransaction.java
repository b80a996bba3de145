/*
 * Holds three callback interfaces for background Realm work: a hook that gets the background Realm
 * before the work runs, an error handler, and a typed success handler for the result list.
 */
package com.galvanix.openitemsdk.helpers.communication.realm;

import io.realm.Realm;

import java.util.List;

public class RealmTransaction {
    public interface ExecuteBefore {
        void onPreExecute(Realm backgroundRealm);
    }

    public interface OnError {
        void onError(Throwable e);
    }

    public interface OnSuccess<T> {
        void onSuccess(List<T> realmResults);
    }
}
