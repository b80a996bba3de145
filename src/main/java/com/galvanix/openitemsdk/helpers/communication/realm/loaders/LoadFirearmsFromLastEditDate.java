/*
 * Synchronises firearms from the firearms handler. It asks only for records changed since the
 * newest edit date that RealmController reports for FirearmContract in the given Realm. When no
 * date is stored, it falls back to a full request carrying the caller's filter.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.loaders;

import com.galvanix.openitemsdk.IAsyncActivity;
import com.galvanix.openitemsdk.helpers.communication.FirearmContract;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LoadFirearmsFromLastEditDate implements Loader
{
    final private IAsyncActivity activity;
    final private String filter;
    final private Realm.Transaction.OnSuccess onSuccess;

    public LoadFirearmsFromLastEditDate(IAsyncActivity activity, String filter, Realm.Transaction.OnSuccess onSuccess)
    {
        this.activity = activity;
        this.filter = filter;
        this.onSuccess = onSuccess;
    }

    @Override
    public void bulkWrite(Realm realm)
    {
        Date lastEditDate = RealmController.getInstance().getLastEditDateUTC(FirearmContract.class, realm);

        if (lastEditDate != null)
        {
            SimpleDateFormat formatdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            String fromLastEdit = formatdf.format(lastEditDate);

            // The leading ampersand joins the date onto method=list as its own query parameter;
            // the caller's filter is dropped on this branch.
            fromLastEdit = "&fromLastEditDate=" + fromLastEdit;

            RealmController.getInstance().loadFromService(activity, "{BaseUrl}/data/firearms.ashx?" +
                            "limit={Limit}&jsonarray=true&method=list" + fromLastEdit, FirearmContract.class,
                    "Loading Firearms....", onSuccess);
        }
        else
        {
            // Full load: the filter goes in unchanged, so it should start with an ampersand or be
            // empty.
            RealmController.getInstance().loadFromService(activity, "{BaseUrl}/data/firearms.ashx?" +
                            "limit={Limit}&jsonarray=true&method=list" + filter, FirearmContract.class,
                    "Loading Firearms....", onSuccess);
        }
    }
}
