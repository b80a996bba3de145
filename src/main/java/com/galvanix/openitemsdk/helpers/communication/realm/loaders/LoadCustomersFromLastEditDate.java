/*
 * Loads customers from the service either incrementally or in full. bulkWrite first asks
 * RealmController for the last edit date stored for CustomerContract in the given Realm. When one
 * exists, only records edited since then are requested; otherwise the caller's filter is sent.
 * Both branches hand the same progress text and onSuccess callback to loadFromService.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.loaders;

import com.galvanix.openitemsdk.IAsyncActivity;
import com.galvanix.openitemsdk.helpers.communication.CustomerContract;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LoadCustomersFromLastEditDate implements Loader
{
    final private IAsyncActivity activity;
    final private String filter;
    final private Realm.Transaction.OnSuccess onSuccess;

    public LoadCustomersFromLastEditDate(IAsyncActivity activity, String filter, Realm.Transaction.OnSuccess onSuccess)
    {
        this.activity = activity;
        this.filter = filter;
        this.onSuccess = onSuccess;
    }

    @Override
    public void bulkWrite(Realm realm)
    {
        // Returns without calling onSuccess when the activity is null or finishing, so nothing
        // chained on that callback runs.
        if(activity == null || activity.isFinishing()) {
            return;
        }

        RealmController controller = RealmController.getInstance();

        Date lastEditDate = controller.getLastEditDateUTC(CustomerContract.class, realm);

        if (lastEditDate != null)
        {
            // Locale.US keeps the digits ASCII whatever the device locale; the pattern carries no
            // zone or milliseconds.
            SimpleDateFormat formatdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            String fromLastEdit = formatdf.format(lastEditDate);

            fromLastEdit = "&fromLastEditDate=" + fromLastEdit;

            // The incremental request replaces the filter entirely; the filter is not appended
            // alongside fromLastEditDate.
            controller.loadFromService(activity, "{BaseUrl}/Customer/GridList?" +
                            "limit={Limit}&jsonarray=true&method=list" + fromLastEdit, CustomerContract.class,
                    "Loading Customers....", onSuccess);
        }
        else
        {
            controller.loadFromService(activity, "{BaseUrl}/Customer/GridList?" +
                            "limit={Limit}&jsonarray=true&method=list" + filter, CustomerContract.class,
                    "Loading Customers....", onSuccess);
        }
    }
}
