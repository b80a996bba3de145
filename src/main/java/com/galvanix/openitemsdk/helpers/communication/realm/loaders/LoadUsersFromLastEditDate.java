/*
 * Loads users one page at a time, starting at the offset kept on the RealmController singleton.
 * The completion callback either advances that offset and runs a new instance of this loader, or
 * resets the shared paging state and notifies the caller once the server total is reached. Every
 * page reads and writes those shared fields.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.loaders;

import com.galvanix.openitemsdk.IAsyncActivity;
import com.galvanix.openitemsdk.helpers.communication.UserContract;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;
import com.galvanix.openitemsdk.helpers.communication.realm.queries.QueryUserEventsFromEditDate;

import io.realm.Realm;

import java.util.Date;

public class LoadUsersFromLastEditDate implements Loader {
    private final IAsyncActivity activity;
    private final Realm.Transaction.OnSuccess onSuccess;

    public LoadUsersFromLastEditDate(IAsyncActivity activity, Realm.Transaction.OnSuccess onSuccess){
        this.activity = activity;
        this.onSuccess = onSuccess;
    }

    @Override
    public void bulkWrite(Realm realm) {
        final RealmController rc = RealmController.getInstance();
        // Stays on for every page and is turned off only when the last page completes.
        rc.setGetUsersHeaders(true);
        String queryFilter = (String) rc.query(new QueryUserEventsFromEditDate(), realm);
        String userTypeIds = "&UserTypeIDs=1,3,4,6,9,10,12,13,14,15,16,17,18,30,31,33,49,51,99"
                + "&start=" + Integer.toString(rc.getStartUsers())
                + queryFilter;

        // The initial user time is dereferenced even on the first page, so it must be set before
        // the first call. The shown total is one above getTotalUsers: 1200 shows "of 1201".
        String message = "Loading User Record " + rc.getStartUsers() + " of " + (rc.getTotalUsers() + 1) + "\n" + "Seconds Elapsed  " + ((new Date().getTime() - rc.getInitialUserTime().getTime()) / 1000);
        if (rc.getStartUsers() == 0)
            message = "Loading Users....";
        String str = "{BaseUrl}/UserList/GridList?limit=" + rc.getLimitUser() + "&jsonarray=true&method=list" + userTypeIds;
        rc.loadFromService(activity, str, UserContract.class, message, () -> {

                    // Page through the users until the total reported by the server is reached
                    if (rc.getStartUsers() + rc.getLimitUser() >= rc.getTotalUsers()) {
                        // Resets the shared paging state before the caller is notified, so the
                        // next run starts again at offset 0.
                        rc.setStartUsers(0);
                        rc.setTotalUsers(0);
                        rc.setGetUsersHeaders(false);
                        rc.setInitialUserTime(null);
                        rc.setLastUserEditDateFromHeader(null);
                        onSuccess.onSuccess();
                    }
                    else {
                        // With limit 500 and total 1200, starts 0 and 500 advance to 500 and 1000;
                        // at 1000 the test above holds and the run ends.
                        rc.setStartUsers(rc.getStartUsers() + rc.getLimitUser());
                        rc.load (new LoadUsersFromLastEditDate(activity, onSuccess), realm);
                    }
                }
        );
    }
}
