/*
 * Requests the full visitor type list and passes it to RealmController with a progress message and
 * the caller's callback.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.loaders;

import com.galvanix.openitemsdk.IAsyncActivity;
import com.galvanix.openitemsdk.helpers.communication.VisitorTypeContract;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;

import io.realm.Realm;

public class LoadVisitorTypes implements Loader {
    private final IAsyncActivity activity;
    private final Realm.Transaction.OnSuccess onSuccess;

    public LoadVisitorTypes(IAsyncActivity activity, Realm.Transaction.OnSuccess onSuccess) {
        this.activity = activity;
        this.onSuccess = onSuccess;
    }
    @Override
    public void bulkWrite(Realm realm) {
        String message = "Loading Visitor Types....";
        // The limit is fixed at 5000 in the URL instead of the {Limit} placeholder. No date or
        // filter is sent, so every call reloads the whole list.
        RealmController.getInstance().loadFromService(activity, "{BaseUrl}/VisitorTypes/GridList?jsonarray=true&limit=5000&method=list", VisitorTypeContract.class, message, onSuccess);
    }
}
