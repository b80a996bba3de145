/*
 * Fetches tombstone records, either as changes since the newest locally stored edit date or, when
 * none is stored, as a full load narrowed by the optional filter. The constructor turns a null or
 * empty filter into "". bulkWrite does nothing while the activity is null or finishing.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.loaders;

import com.galvanix.openitemsdk.IAsyncActivity;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.TombstoneContract;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LoadTombstonesFromLastEditDate implements Loader {
    private final IAsyncActivity activity;
    private final Realm.Transaction.OnSuccess onSuccess;
    private String filter;
    public LoadTombstonesFromLastEditDate(IAsyncActivity activity, String filter, Realm.Transaction.OnSuccess onSuccess){
        this.activity = activity;
        this.filter = filter;
        if(StringHelper.isNullOrEmpty(filter))
            this.filter = "";
        this.onSuccess = onSuccess;
    }
    @Override
    public void bulkWrite(Realm realm){
        if (activity != null && !activity.isFinishing()){
            // The date comes from the Realm passed in by the caller. Null means no tombstones are
            // stored yet, which selects the filtered full load below.
            Date lastEditDateUTC = RealmController.getInstance().getLastEditDateUTC(TombstoneContract.class, realm);

            if (lastEditDateUTC != null) {
                // In this branch the filter is not sent; only the date, formatted with Locale.US
                // in the default time zone, narrows the request.
                String dateFormat = "&fromLastEditDate=" + new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(lastEditDateUTC);
                RealmController.getInstance().loadFromService(activity, "{BaseUrl}/Tombstones/GridList?limit={Limit}&jsonarray=true&method=list" + dateFormat, TombstoneContract.class,"Checking archived Data....", onSuccess);
            } else {
                // Keeps the appended text empty rather than the word "null".
                if (StringHelper.isNullOrEmpty(filter))
                    filter = "";
                String message = "Checking archived Data....";
                RealmController.getInstance().loadFromService(activity, "{BaseUrl}/Tombstones/GridList?limit={Limit}&jsonarray=true&method=list" + filter, TombstoneContract.class, message, onSuccess);
            }
        }
    }
}
