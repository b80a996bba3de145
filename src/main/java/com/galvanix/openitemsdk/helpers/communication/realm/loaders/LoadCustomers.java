/*
 * Requests the full customer grid list from the service through the shared RealmController,
 * passing CustomerContract as the target type, a progress message and the caller's onSuccess.
 * Stored data is not consulted, so each call fetches the list again.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.loaders;

import com.galvanix.openitemsdk.IAsyncActivity;
import com.galvanix.openitemsdk.helpers.communication.CustomerContract;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;

import io.realm.Realm;

public class LoadCustomers implements Loader
{
    final private IAsyncActivity activity;
    final private String filter;
    final private Realm.Transaction.OnSuccess onSuccess;

    public LoadCustomers(IAsyncActivity activity, String filter,
                         Realm.Transaction.OnSuccess onSuccess)
    {
        this.activity = activity;
        this.filter = filter;
        this.onSuccess = onSuccess;
    }

    @Override
    public void bulkWrite(Realm realm)
    {
        RealmController controller = RealmController.getInstance();

        // The filter is concatenated raw after method=list, so it must carry its own leading
        // ampersand: "&x=1" gives "...method=list&x=1".
        controller.loadFromService(activity, "{BaseUrl}/Customer/GridList?" +
                "limit={Limit}&jsonarray=true&method=list" + filter, CustomerContract.class,
                "Loading Customers....", onSuccess);
    }
}
