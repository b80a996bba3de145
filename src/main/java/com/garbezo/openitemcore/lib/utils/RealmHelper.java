/*
 * Moves Realm objects between managed and unmanaged form. When a move does not apply or fails, the
 * input is returned unchanged, and failures are logged instead of thrown.
 */
package com.garbezo.openitemcore.lib.utils;

import android.util.Log;

import io.realm.Realm;
import io.realm.RealmObject;

public class RealmHelper {

    public static <T extends RealmObject> T copyFromRealm(T object){
        T result = object;
        try {
            // Only a managed object whose Realm is non-null and still open is detached; null or
            // unmanaged objects come back as they were.
            if (result != null && result.isManaged() && result.getRealm() != null && !result.getRealm().isClosed()) result = result.getRealm().copyFromRealm(result);
        }catch (Exception e){
            Log.e("RealmHelper", "copyFromRealm: "+e.getMessage() );
        }
        return result;
    }

    public static <T extends RealmObject> T copyToRealm(T object){
        T result = object;

        try {

            // Objects that are already managed, and null, are returned as they are; only unmanaged
            // objects are copied, inside a write transaction on the default Realm.
            if (result != null && !result.isManaged()) {
                Realm realm = Realm.getDefaultInstance();
                // If copyToRealm throws, the transaction is cancelled before the error is logged.
                realm.beginTransaction();
                try {
                    // Callers receive the managed copy returned here, not the object they passed
                    // in.
                    result = realm.copyToRealm(object);
                    realm.commitTransaction();
                } finally {
                    if (realm.isInTransaction()) realm.cancelTransaction();
                }
            }

        }catch (Exception e){
            Log.e("RealmHelper", "copyToRealm: "+e.getMessage() );
        }
        return result;
    }

}
