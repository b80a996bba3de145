/*
 * Reloads active pins into the caller's Realm using query parameters from QueryActivePinFromDate,
 * then runs DeleteOldPins on the same Realm. The service call takes no activity, message or
 * callback.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.loaders;

import android.util.Log;

import com.galvanix.openitemsdk.helpers.communication.CaseContract;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;
import com.galvanix.openitemsdk.helpers.communication.realm.commands.DeleteOldPins;
import com.galvanix.openitemsdk.helpers.communication.realm.queries.QueryActivePinFromDate;

import io.realm.Realm;

public class RefreshActivePins implements Loader {

    private static final String TAG = "RefreshActivePins";

    @Override
    public void bulkWrite(Realm realm) {
        Log.d(TAG, "Loading data...");
        final RealmController rc = RealmController.getInstance();


        String queryParams = (String) rc.query(new QueryActivePinFromDate(), realm);
        rc.<CaseContract>loadFromService("{BaseUrl}/ActivePins/GridList?jsonarray=true&method=list&limit=1000" + queryParams, CaseContract.class, realm);

        // Runs after the load call has been issued, against the same Realm.
        rc.execute(new DeleteOldPins(), realm);
    }
}
