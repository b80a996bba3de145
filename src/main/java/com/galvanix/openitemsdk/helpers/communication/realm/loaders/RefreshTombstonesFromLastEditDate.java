/*
 * Builds the tombstone list request and asks RealmController to load the results as
 * TombstoneContract rows, passing on the success callback given at construction. When a stored
 * tombstone edit date exists, the request carries only that date, so only rows edited from then on
 * are fetched. Otherwise it carries the caller's filter instead.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.loaders;

import android.util.Log;

import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.TombstoneContract;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RefreshTombstonesFromLastEditDate implements Loader {

    private String filter;
    private static final String TAG = "RefreshTombstones";
    private final Realm.Transaction.OnSuccess OnSuccess;

    public RefreshTombstonesFromLastEditDate(String filter, Realm.Transaction.OnSuccess onSuccess) {
        this.filter = filter;

        // A null filter becomes empty, so the fallback URL concatenation never appends the text
        // null.
        if(StringHelper.isNullOrEmpty(this.filter)) {
            this.filter = "";
        }

        OnSuccess = onSuccess;
    }

    @Override
    public void bulkWrite(Realm realm) {
        Log.d(TAG,"Loading data...");
        RealmController controller = RealmController.getInstance();
        Date lastEditDate = controller.getLastEditDateUTC(TombstoneContract.class, realm);

        // The date is formatted as year-month-day, a literal T, then 24-hour time, with no zone or
        // milliseconds.
        if(lastEditDate!= null){
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            String strDate = "&fromLastEditDate=" + dateFormat.format(lastEditDate);
            controller.loadFromService("{BaseUrl}/Tombstones/GridList?limit=1000&jsonarray=true&method=list" + strDate, TombstoneContract.class, OnSuccess,realm);
        }
        else {
            controller.loadFromService("{BaseUrl}/Tombstones/GridList?limit=1000&jsonarray=true&method=list&method=list" + filter,  TombstoneContract.class, OnSuccess,realm);
        }
    }
}
