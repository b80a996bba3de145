/*
 * Loads checkpoints incrementally when possible. The newest last-edit date of stored
 * CheckPointContract rows is read from bgRealm. If a date exists, the URL carries only
 * fromLastEditDate. Otherwise the caller's filter is appended and the full list is requested.
 * There is no activity guard, so the request is handed to the controller whatever state the
 * activity is in.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.loaders;

import com.galvanix.openitemsdk.IAsyncActivity;
import com.galvanix.openitemsdk.helpers.communication.CheckPointContract;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LoadCheckPointsFromLastEditDate implements Loader {

    private final IAsyncActivity activity;
    private final String filter;
    private final Realm.Transaction.OnSuccess onSuccess;

    public LoadCheckPointsFromLastEditDate(IAsyncActivity activity, String filter, Realm.Transaction.OnSuccess onSuccess) {
        this.activity = activity;
        this.filter = filter;
        this.onSuccess = onSuccess;
    }

    @Override
    public void bulkWrite(Realm bgRealm) {
        RealmController controller = RealmController.getInstance();
        Date lastEditDate = controller.getLastEditDateUTC(CheckPointContract.class, bgRealm);

        if (lastEditDate != null) {
            // The pattern has no zone designator, so the date is written as local wall-clock time,
            // and a new formatter is built on each call.
            SimpleDateFormat iso8601Format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            // In the incremental branch the filter argument has no effect, and the date is the
            // only narrowing parameter.
            String extraFilter =  "&fromLastEditDate=" + iso8601Format.format(lastEditDate);
            String url = "{BaseUrl}/CheckPoints/GridList?limit={Limit}&jsonarray=true&method=list" + extraFilter;
            controller.loadFromService(activity, url, CheckPointContract.class, "Loading CheckPoints....", onSuccess);
        }
        else {
            // This branch is taken when getLastEditDateUTC returns null. A null filter here would
            // add the text "null" to the URL.
            String url = "{BaseUrl}/CheckPoints/GridList?limit={Limit}&jsonarray=true&method=list" + filter;
            controller.loadFromService(activity, url, CheckPointContract.class, "Loading CheckPoints....", onSuccess);
        }
    }
}
