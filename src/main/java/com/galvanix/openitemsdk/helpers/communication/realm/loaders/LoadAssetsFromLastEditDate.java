/*
 * Chooses between an incremental load and a full load of assets. It reads the newest last-edit
 * date of stored AssetContract rows from bgRealm. If there is one, it requests only rows edited
 * since then, and if not, it requests the full list with the caller's filter appended. Unlike the
 * contact loaders, it runs without checking the activity's state.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.loaders;

import com.galvanix.openitemsdk.IAsyncActivity;
import com.galvanix.openitemsdk.helpers.communication.AssetContract;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LoadAssetsFromLastEditDate implements Loader {

    private final IAsyncActivity activity;
    private final String filter;
    private final Realm.Transaction.OnSuccess onSuccess;

    public LoadAssetsFromLastEditDate(IAsyncActivity activity, String filter, Realm.Transaction.OnSuccess onSuccess) {
        this.activity = activity;
        this.filter = filter;
        this.onSuccess = onSuccess;
    }

    @Override
    public void bulkWrite(Realm bgRealm) {
        RealmController controller = RealmController.getInstance();
        Date lastEditDate = controller.getLastEditDateUTC(AssetContract.class, bgRealm);

        if (lastEditDate != null) {
            // The pattern has no zone marker and formats in the device's default zone, so the
            // server gets local time with no offset.
            SimpleDateFormat iso8601Format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            // The caller's filter is not added in this branch, so only the date narrows the
            // request.
            String extraFilter =  "&fromLastEditDate=" + iso8601Format.format(lastEditDate);
            String url = "{BaseUrl}/Assets/GridList?limit={Limit}&jsonarray=true&method=list" + extraFilter;
            controller.loadFromService(activity, url, AssetContract.class, "Loading Assets....", onSuccess);
        }
        else {
            // This branch runs when no asset row with a date is stored, for example on the first
            // sync, and then the caller's filter applies instead.
            String url = "{BaseUrl}/Assets/GridList?limit={Limit}&jsonarray=true&method=list" + filter;
            controller.loadFromService(activity, url, AssetContract.class, "Loading Assets....", onSuccess);
        }
    }
}
