/*
 * Loads the firearm state list at most once per store. If the Realm already holds any
 * FirearmStatusContract rows, the callback fires at once. Otherwise the states are fetched from
 * the firearmstates handler with the caller's filter appended.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.loaders;

import com.galvanix.openitemsdk.IAsyncActivity;
import com.galvanix.openitemsdk.helpers.communication.FirearmStatusContract;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;

import io.realm.Realm;
import io.realm.RealmResults;

public class LoadFirearmStates implements Loader
{
    private final IAsyncActivity activity;
    private final String filter;
    private final Realm.Transaction.OnSuccess onSuccess;

    public LoadFirearmStates(IAsyncActivity activity, String filter, Realm.Transaction.OnSuccess onSuccess)
    {
        this.activity = activity;
        this.filter = filter;
        this.onSuccess = onSuccess;
    }

    @Override
    public void bulkWrite(Realm realm)
    {
        RealmResults<FirearmStatusContract> results = realm.where(FirearmStatusContract.class).findAll();

        // States are only loaded once; skip the service call when they are already stored
        if (!results.isEmpty())
        {
            // onSuccess is invoked directly on this path, so it must be non-null, and the caller's
            // continuation runs without any network request.
            onSuccess.onSuccess();
            return;
        }

        RealmController.getInstance().loadFromService(activity,
                "{BaseUrl}/data/firearmstates.ashx?" +
                        "limit={Limit}&jsonarray=true&method=list" + filter, FirearmStatusContract.class,
                "Loading Firearm states....", onSuccess);
    }
}
