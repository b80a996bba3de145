/*
 * Requests the user list restricted to a fixed set of user type IDs, with an optional extra
 * filter. It passes the URL to RealmController with a progress message and the caller's callback.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.loaders;

import com.galvanix.openitemsdk.IAsyncActivity;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.UserContract;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;

import io.realm.Realm;

public class LoadUsers implements Loader {
    private final IAsyncActivity activity;
    private final String filter;
    private final Realm.Transaction.OnSuccess onSuccess;
    public LoadUsers(IAsyncActivity activity, String filter, Realm.Transaction.OnSuccess onSuccess) {
        this.activity = activity;
        this.filter = filter;
        this.onSuccess = onSuccess;
    }

    @Override
    public void bulkWrite(Realm realm){
        String userTypeIds = "&UserTypeIDs=1,3,4,6,9,10,12,13,14,15,16,17,18,30,31,33,49,51,99";
        // String.format places the type ID list right after the limit placeholder, giving
        // "limit={Limit}&UserTypeIDs=1,...,99&jsonarray=true".
        String str = String.format(
                "{BaseUrl}/UserList/GridList?limit={Limit}%s&jsonarray=true", userTypeIds);

        // A null or empty filter adds nothing; otherwise it goes at the end unchanged.
        if (!StringHelper.isNullOrEmpty(filter)) {
            str = str + filter;
        }

        RealmController.getInstance().loadFromService(activity, str, UserContract.class, "Loading user database....", onSuccess);
    }
}
