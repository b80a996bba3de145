/*
 * Requests the principal list from the service and hands it to RealmController with a progress
 * message and the caller's callback.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.loaders;

import com.galvanix.openitemsdk.IAsyncActivity;
import com.galvanix.openitemsdk.helpers.communication.PrincipalContract;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;

import io.realm.Realm;

public class LoadPrincipalRegistrar implements Loader {
    private final IAsyncActivity mActivity;
    private final Realm.Transaction.OnSuccess mOnSuccess;
    public LoadPrincipalRegistrar(IAsyncActivity activity, Realm.Transaction.OnSuccess onSuccess){
        this.mActivity = activity;
        this.mOnSuccess = onSuccess;
    }

    @Override
    public void bulkWrite(Realm realm) {
        String message = "Loading Principals....";
        // The page size is fixed at 1000 in the URL instead of the {Limit} placeholder. No filter
        // or edit date is sent, so each call asks for the whole list.
        RealmController.getInstance().loadFromService(mActivity, "{BaseUrl}/Principal/GridList?jsonarray=true&limit=1000&method=list", PrincipalContract.class, message, mOnSuccess);
    }
}
