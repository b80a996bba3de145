/*
 * Deletes TransactionContract rows logged before a cutoff date, inside an asynchronous Realm
 * transaction.
 */
package com.galvanix.openitemsdk.repositories;

import android.util.Log;

import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.communication.TransactionContract;

import io.realm.Realm;

import java.util.Date;

/**
 * Repository class for clearing transaction log entries stored in the database
 */
public class TransactionLogRepository {

    private final static String TAG = "TransactionLog";

    public static void clear(Realm realm, Date deleteBeforeDate) {
        Log.d(TAG, "Deleting Logs Before: " + DateHelper.getDefaultDateTimeFormatted(deleteBeforeDate));
        if (realm == null || deleteBeforeDate == null) {
            return;
        }
        // The query runs on realm1 in the background, so clear returns before deletion finishes.
        // The log line above runs even when the inputs are null.
        realm.executeTransactionAsync(realm1 -> {
            realm1.where(TransactionContract.class).lessThan("logged", deleteBeforeDate).findAll().deleteAllFromRealm();
        });
    }
}
