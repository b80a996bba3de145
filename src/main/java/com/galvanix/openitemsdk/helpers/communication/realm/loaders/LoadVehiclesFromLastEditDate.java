/*
 * Fetches vehicles, either as changes since the newest locally stored edit date or, when none
 * exists, as a full load with the caller's filter appended. It passes the URL, a progress message
 * and the callback to RealmController. The request is made whether or not the activity is
 * finishing.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.loaders;

import com.galvanix.openitemsdk.IAsyncActivity;
import com.galvanix.openitemsdk.helpers.communication.VehicleContract;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LoadVehiclesFromLastEditDate implements Loader {
    private final IAsyncActivity activity;
    private final String filter;
    private final Realm.Transaction.OnSuccess onSuccess;
    public LoadVehiclesFromLastEditDate(IAsyncActivity activity, String filter, Realm.Transaction.OnSuccess onSuccess){
        this.activity = activity;
        this.filter = filter;
        this.onSuccess = onSuccess;
    }
    @Override
    public void bulkWrite(Realm realm) {
        // Read from the Realm passed in; null selects the full load below.
        Date lastEditDateUTC = RealmController.getInstance().getLastEditDateUTC(VehicleContract.class, realm);

        if (lastEditDateUTC != null) {
            // Formatted with Locale.US in the default time zone, and the filter is not sent in
            // this branch.
            String dateFormat = "&fromLastEditDate=" + new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(lastEditDateUTC);
            RealmController.getInstance().loadFromService(activity, "{BaseUrl}/Vehicle/GridList?limit={Limit}&jsonarray=true&method=list" + dateFormat, VehicleContract.class, "Loading Vehicles....", onSuccess);
        } else {
            // A null filter becomes the text "null"; a non-empty one needs its own leading "&".
            RealmController.getInstance().loadFromService(activity, "{BaseUrl}/Vehicle/GridList?limit={Limit}&jsonarray=true&method=list" + filter, VehicleContract.class, "Loading Vehicles....", onSuccess);
        }
    }
}
