/*
 * Fetches visitor schedules from the service as RegularContract rows, up to 9000 per request.
 * QueryVisitorSchedulesFromDate supplies either a fromLastEditDate parameter built from the newest
 * stored schedule or an empty string, so a first run requests the unfiltered list.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.loaders;

import android.util.Log;

import com.galvanix.openitemsdk.helpers.communication.RegularContract;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;
import com.galvanix.openitemsdk.helpers.communication.realm.queries.QueryVisitorSchedulesFromDate;

import io.realm.Realm;

public class RefreshVisitorSchedules implements Loader {

    private static final String TAG = "RefreshVisitorSchedules";

    @Override
    public void bulkWrite(Realm realm) {
        Log.d(TAG,"Loading data...");

        QueryVisitorSchedulesFromDate<String> queryVisitorSchedules = new QueryVisitorSchedulesFromDate<>();
        String fromDate = (String) RealmController.getInstance().query(queryVisitorSchedules, realm);

        RealmController.getInstance().loadFromService("{BaseUrl}/VisitorSchedules/GridList?jsonarray=true&limit=9000&method=list" + fromDate, RegularContract.class, realm);
    }
}
