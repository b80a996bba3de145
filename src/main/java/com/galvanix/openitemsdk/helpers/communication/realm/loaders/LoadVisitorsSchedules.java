/*
 * Refreshes locally stored visitor schedules. It builds query parameters with
 * QueryVisitorSchedulesFromDate, turns on the schedule header flag on RealmController and requests
 * active schedules with a fixed limit of 9000. It then deletes every stored schedule whose EndDate
 * has passed.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.loaders;

import android.util.Log;

import com.galvanix.openitemsdk.IAsyncActivity;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.LogHelper;
import com.galvanix.openitemsdk.helpers.communication.RegularContract;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;
import com.galvanix.openitemsdk.helpers.communication.realm.queries.QueryVisitorSchedulesFromDate;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Date;

public class LoadVisitorsSchedules implements Loader {
    private final IAsyncActivity activity;
    private final Realm.Transaction.OnSuccess onSuccess;

    public LoadVisitorsSchedules(IAsyncActivity activity, Realm.Transaction.OnSuccess onSuccess) {
        this.activity = activity;
        this.onSuccess = onSuccess;
    }

    @Override
    public void bulkWrite(Realm realm) {
        final QueryVisitorSchedulesFromDate query = new QueryVisitorSchedulesFromDate();
        String queryParams = (String) RealmController.getInstance().query(query, realm);
        final RealmController rc = RealmController.getInstance();
        rc.setGetVisitorSchedulesHeaders(true);
        String message = "Loading Regulars....";
        rc.loadFromService(activity, "{BaseUrl}/VisitorSchedules/GridList?jsonarray=true&method=list&limit=9000&active=true" + queryParams, RegularContract.class, message, onSuccess);
        try {
            // The cleanup runs in its own transaction on the caller's Realm, after the request has
            // been issued. Entries ending before the current instant are deleted; those ending now
            // or later remain.
            RealmResults<RegularContract> regulars = realm.where(RegularContract.class).lessThan("EndDate", new Date()).findAll();
            realm.beginTransaction();
            for (RegularContract regular : regulars) {
                regular.deleteFromRealm();
            }
            realm.commitTransaction();
        } catch (Exception ex) {
            Log.e("LoadVisitorsSchedules", "Exception: " + ex);
            LogHelper.log(OpenItemData.getInstance().getMemberNumber(), 500, "LoadVisitorsSchedules", ex.toString());
        }
    }
}
