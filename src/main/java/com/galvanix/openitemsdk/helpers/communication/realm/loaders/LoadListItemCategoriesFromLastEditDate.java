/*
 * Downloads list item categories through loadListItemsFromService, scoped to the registered
 * contact when there is one. bulkWrite reads the stored last edit date from its own default Realm.
 * It then builds either an incremental URL with fromLastEditDate or a full one with the caller's
 * filter. A null filter or the exact value clean skips the date lookup, so every category is
 * requested again.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.loaders;

import android.util.Log;

import com.galvanix.openitemsdk.IAsyncActivity;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.communication.ListItemCategory;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.openitemcore.lib.utils.StringHelper;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LoadListItemCategoriesFromLastEditDate implements Loader
{
    final private IAsyncActivity activity;
    final private String filter;
    final private Realm.Transaction.OnSuccess onSuccess;

    public LoadListItemCategoriesFromLastEditDate(IAsyncActivity activity, String filter, Realm.Transaction.OnSuccess onSuccess)
    {
        this.onSuccess = onSuccess;
        this.activity = activity;
        this.filter = filter;
    }

    @Override
    public void bulkWrite(Realm realm)
    {
        // Leaves without calling onSuccess when the activity is null or finishing.
        if(activity == null || activity.isFinishing()) return;
        // A separate default instance is read for the date and closed in finally, so it is
        // released even when the lookup throws.
        Realm realmInstance = Realm.getDefaultInstance();
        Date lastEditDate = null;
        try
        {
            // A "clean" filter forces a full reload instead of an incremental one
            if (filter != null && !"clean".equals(filter)) {
                lastEditDate = RealmController.getInstance().getLastEditDateUTC(ListItemCategory.class, realmInstance);
            }
        }
        catch (Exception e)
        {
            // A failed lookup is recorded and leaves lastEditDate null, which turns this run into
            // a full load.
            Crashlytics.getInstance().recordException(e);
        }
        finally
        {
            realmInstance.close();
        }

        String contactGuid = "";
        // ContactGuid is added only when registered with a non-empty GUID, and it precedes the
        // date or filter part in both branches.
        if(OpenItemData.getInstance().getIsRegistered() &&
                !StringHelper.isNullOrEmpty(OpenItemData.getInstance().getContactGUID()))
            contactGuid = "&ContactGuid=" + OpenItemData.getInstance().getContactGUID();

        if (lastEditDate != null)
        {
            Log.d("ListItemCategories", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).format(lastEditDate));
            SimpleDateFormat formatdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            String fromLastEdit = formatdf.format(lastEditDate);

            fromLastEdit = "&fromLastEditDate=" + fromLastEdit;

            RealmController.getInstance().loadListItemsFromService(activity, "{BaseUrl}/ListItemCategories/GridList?" +
                            "limit={Limit}&jsonarray=true&method=list" + contactGuid + fromLastEdit, ListItemCategory.class,
                    "Loading ListItemCategory Items....", onSuccess);
        }
        else
        {
            String f = filter;
            // A null filter, or any filter containing clean, becomes empty: filter "clean" yields
            // a URL ending in method=list followed only by the contact part.
            if(filter == null || filter.contains("clean")){
                f = "";
            }
            RealmController.getInstance().loadListItemsFromService(activity, "{BaseUrl}/ListItemCategories/GridList?" +
                            "limit={Limit}&jsonarray=true&method=list" + contactGuid + f, ListItemCategory.class,
                    "Loading ListItemCategory Items....", onSuccess);
        }
    }
}
