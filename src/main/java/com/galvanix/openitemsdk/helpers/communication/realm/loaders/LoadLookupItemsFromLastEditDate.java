/*
 * Synchronises lookup items with loadFromService, incrementally when a stored edit date exists.
 * bulkWrite reads the last LookupItemContract edit date from a default Realm it opens and closes
 * itself. A found date becomes a fromLastEditDate parameter and the caller's filter is omitted.
 * Without a date, the filter is appended raw. No contact GUID or clean handling applies here.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.loaders;

import android.util.Log;

import com.galvanix.openitemsdk.IAsyncActivity;
import com.galvanix.openitemsdk.helpers.communication.LookupItemContract;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LoadLookupItemsFromLastEditDate implements Loader
{
    final private IAsyncActivity activity;
    final private String filter;
    final private Realm.Transaction.OnSuccess onSuccess;

    public LoadLookupItemsFromLastEditDate(IAsyncActivity activity, String filter, Realm.Transaction.OnSuccess onSuccess)
    {
        this.onSuccess = onSuccess;
        this.activity = activity;
        this.filter = filter;
    }

    @Override
    public void bulkWrite(Realm realm)
    {
        // Returns without touching Realm or calling onSuccess when the activity is null or
        // finishing.
        if(activity == null || activity.isFinishing()) return;
        // Closed in finally, so the instance is released even if the date lookup throws.
        Realm realmInstance = Realm.getDefaultInstance();
        Date lastEditDate = null;
        try
        {
            lastEditDate = RealmController.getInstance().getLastEditDateUTC(LookupItemContract.class, realmInstance);
        }
        catch (Exception e)
        {
            // The error is recorded and lastEditDate remains null, so the full-load branch below
            // runs.
            Crashlytics.getInstance().recordException(e);
        }
        finally
        {
            realmInstance.close();
        }

        if (lastEditDate != null)
        {
            Log.d("LookupItems", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).format(lastEditDate));
            SimpleDateFormat formatdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            String fromLastEdit = formatdf.format(lastEditDate);

            fromLastEdit = "&fromLastEditDate=" + fromLastEdit;

            RealmController.getInstance().loadFromService(activity, "{BaseUrl}/LookupItems/GridList?" +
                            "limit={Limit}&jsonarray=true&method=list" + fromLastEdit, LookupItemContract.class,
                    "Loading Lookup Items....", onSuccess);
        }
        else
        {
            // The filter is appended as is, so the caller supplies a ready fragment such as "&x=1"
            // or an empty string.
            RealmController.getInstance().loadFromService(activity, "{BaseUrl}/LookupItems/GridList?" +
                            "limit={Limit}&jsonarray=true&method=list" + filter, LookupItemContract.class,
                    "Loading Lookup Items....", onSuccess);
        }
    }
}
