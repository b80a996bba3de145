/*
 * Fetches visitors, either as changes since the newest locally stored edit date or, when none
 * exists, as a full load with the caller's filter appended. It passes the URL, a progress message
 * and the callback to RealmController. The request is made whether or not the activity is
 * finishing.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.loaders;

import com.galvanix.openitemsdk.IAsyncActivity;
import com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LoadVisitorsFromLastEditDate implements Loader {
    private final IAsyncActivity activity;
    private final String filter;
    private final Realm.Transaction.OnSuccess onSuccess;
    public LoadVisitorsFromLastEditDate(IAsyncActivity activity, String filter, Realm.Transaction.OnSuccess onSuccess){
        this.activity = activity;
        this.filter = filter;
        this.onSuccess = onSuccess;
    }

    @Override
    public void bulkWrite(Realm realm) {
        final RealmController rc = RealmController.getInstance();
        // Read from the Realm passed in; null selects the full load below.
        Date lastEditDateUTC = rc.getLastEditDateUTC(VisitorRealmContract.class, realm);

        if (lastEditDateUTC != null) {
            // Formatted with Locale.US in the default time zone, and the filter is not sent in
            // this branch.
            String dateFormat = "&fromLastEditDate=" + new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(lastEditDateUTC);
            rc.loadFromService(activity, "{BaseUrl}/Visitors/GridList?limit={Limit}&jsonarray=true&method=list" + dateFormat, VisitorRealmContract.class, "Loading Visitors....", onSuccess);
        } else {
            // A null filter becomes the text "null"; a non-empty one needs its own leading "&".
            rc.loadFromService(activity, "{BaseUrl}/Visitors/GridList?limit={Limit}&jsonarray=true&method=list" + filter, VisitorRealmContract.class, "Loading Visitors....", onSuccess);
        }
    }
}
