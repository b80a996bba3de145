/*
 * Loads assets with no branching: the caller's filter is appended as it is to the Assets grid-list
 * URL, which goes to the controller with the AssetContract type and a progress message. The filter
 * must begin with "&" to form its own query parameter, such as "&x=1", and a null filter becomes
 * the text "null".
 */
package com.galvanix.openitemsdk.helpers.communication.realm.loaders;

import com.galvanix.openitemsdk.IAsyncActivity;
import com.galvanix.openitemsdk.helpers.communication.AssetContract;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;

import io.realm.Realm;

public class LoadAssets implements Loader {
    private final IAsyncActivity activity;
    private final String filter;
    private final Realm.Transaction.OnSuccess onSuccess;

    public LoadAssets(IAsyncActivity activity, String filter, Realm.Transaction.OnSuccess onSuccess) {
        this.activity = activity;
        this.filter = filter;
        this.onSuccess = onSuccess;
    }

    @Override
    public void bulkWrite(Realm bgRealm) {
        RealmController controller = RealmController.getInstance();
        String url = "{BaseUrl}/Assets/GridList?limit={Limit}&jsonarray=true&method=list" + this.filter;

        controller.loadFromService(this.activity, url, AssetContract.class, "Loading Assets....", onSuccess);
    }
}
