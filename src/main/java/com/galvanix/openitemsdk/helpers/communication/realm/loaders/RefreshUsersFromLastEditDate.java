/*
 * Pages through the user list service with one request per run. The paging state (start offset,
 * page size, total and header-derived edit date) is kept in the RealmController singleton. Each
 * run builds its request from that state. The completion callback then either advances the offset
 * and starts a fresh loader for the next page, or resets the state once the last page is reached.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.loaders;

import android.util.Log;

import com.galvanix.openitemsdk.helpers.communication.UserContract;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;
import com.galvanix.openitemsdk.helpers.communication.realm.queries.QueryUserEventsFromEditDate;

import io.realm.Realm;

public class RefreshUsersFromLastEditDate implements Loader {

    private static final String TAG = "RefreshUsers";

    @Override
    public void bulkWrite(Realm realm) {
        Log.d(TAG,"Loading data...");

        RealmController realmController = RealmController.getInstance();
        // Switched on for the whole paging run and switched off only in the reset branch of the
        // callback below.
        realmController.setGetUsersHeaders(true);

        String fromLastEditDate = (String) realmController.query(new QueryUserEventsFromEditDate<>(), realm);

        String filter = "&UserTypeIDs=1,3,4,6,9,10,12,13,14,15,16,17,18,30,31,33,49,51,99&start=" + Integer.toString(realmController.getStartUsers()) + fromLastEditDate;
        String limit = Integer.toString(realmController.getLimitUser());
        realmController.loadFromService("{BaseUrl}/UserList/GridList?limit=" + limit + "&jsonarray=true&method=list" + filter, UserContract.class, () -> {

            // If done getting all users
            if(realmController.getStartUsers() + realmController.getLimitUser() >= realmController.getTotalUsers()) {

                realmController.setStartUsers(0);
                realmController.setTotalUsers(0);
                realmController.setGetUsersHeaders(false);
                realmController.setInitialUserTime(null);
                realmController.setLastUserEditDateFromHeader(null);

            } else {

                realmController.setStartUsers(realmController.getStartUsers() + realmController.getLimitUser());

                RefreshUsersFromLastEditDate refreshUsersFromLastEditDate = new RefreshUsersFromLastEditDate();
                realmController.load(refreshUsersFromLastEditDate, realm);
            }
        }, realm);
    }
}
