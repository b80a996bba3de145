/*
 * Fetches transporters, either as changes since the newest locally stored edit date or as a full
 * load with the caller's filter appended. It passes the URL, a progress message and the callback
 * to RealmController. The request is made whether or not the activity is finishing.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.loaders;

import com.galvanix.openitemsdk.IAsyncActivity;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.communication.TransporterContract;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LoadTransportersFromLastEditDate implements Loader {
    private final IAsyncActivity activity;
    private final String filter;
    private final Realm.Transaction.OnSuccess onSuccess;
    public LoadTransportersFromLastEditDate(IAsyncActivity activity, String filter, Realm.Transaction.OnSuccess onSuccess) {
        this.activity = activity;
        this.filter = filter;
        this.onSuccess = onSuccess;
    }

    @Override
    public void bulkWrite(Realm realm) {
        // Read from the Realm passed in. Null means no transporters are stored locally, which
        // selects the full load below.
        Date lastEditDateUTC = RealmController.getInstance().getLastEditDateUTC(TransporterContract.class, realm);
        if (!"UPAP640".equalsIgnoreCase(OpenItemData.getInstance().getClientConfigKey())) {
            "Rohlig668".equalsIgnoreCase(OpenItemData.getInstance().getClientConfigKey());
        }
        if (lastEditDateUTC != null) {
            String dateFormat = "&fromLastEditDate=" + new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(lastEditDateUTC);
            RealmController.getInstance().loadFromService(activity, "{BaseUrl}/Transporters/GridList?limit={Limit}&jsonarray=true&method=list" + dateFormat, TransporterContract.class, "Loading Transporters....", onSuccess);
        } else {
            // The filter is appended as is, so it needs its own leading "&", and a null filter
            // becomes the text "null" in the URL.
            RealmController.getInstance().loadFromService(activity, "{BaseUrl}/Transporters/GridList?limit={Limit}&jsonarray=true&method=list" + filter, TransporterContract.class, "Loading Transporters....", onSuccess);
        }
    }
}
