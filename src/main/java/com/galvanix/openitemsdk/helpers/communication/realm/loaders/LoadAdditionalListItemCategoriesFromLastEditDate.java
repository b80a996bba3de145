/*
 * Requests AdditionalListItemCategory items, but only while the activity exists and is not
 * finishing. Unless the filter is null or exactly "clean", it asks the controller for the newest
 * last-edit date stored in the default Realm. With a date, it requests only items edited since
 * then. Without one, it requests the full list plus the caller's filter. Registered users with a
 * contact GUID also send a ContactGuid parameter. Both branches go through
 * loadListItemsFromService rather than loadFromService.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.loaders;

import android.util.Log;

import com.galvanix.openitemsdk.IAsyncActivity;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.communication.AdditionalListItemCategory;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.openitemcore.lib.utils.StringHelper;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LoadAdditionalListItemCategoriesFromLastEditDate implements Loader {

    private final IAsyncActivity activity;
    private final Realm.Transaction.OnSuccess onSuccess;
    private final String filter;

    public LoadAdditionalListItemCategoriesFromLastEditDate(IAsyncActivity activity, String filter, Realm.Transaction.OnSuccess onSuccess) {
        this.onSuccess = onSuccess;
        this.activity = activity;
        this.filter = filter;
    }

    @Override
    public void bulkWrite(Realm bgRealm) {
        // If the activity is null or finishing, nothing is requested and onSuccess is never
        // called.
        if (activity != null && !activity.isFinishing()) {
            Date lastEditDate = null;
            Realm realm = Realm.getDefaultInstance();
            try {
                // The filter "clean" forces a full reload by skipping the date lookup, and a null
                // filter skips it too.
                if (filter != null && !"clean".equals(filter)) {
                    RealmController controller = RealmController.getInstance();
                    // If this lookup throws, the error is recorded and lastEditDate stays null,
                    // which sends control to the full-load branch.
                    lastEditDate = controller.getLastEditDateUTC(AdditionalListItemCategory.class, realm);
                }
            }
            catch (Exception ex) {
                Crashlytics.getInstance().recordException(ex);
            }
            finally {
                // This Realm is opened just for the date lookup, and the finally block closes it
                // whether or not the lookup threw.
                realm.close();
            }

            RealmController controller = RealmController.getInstance();

            String source;

            boolean isRegistered = OpenItemData.getInstance().getIsRegistered();
            // The parameter stays empty for unregistered users and for registered users with no
            // contact GUID. A GUID of "abc" gives "&ContactGuid=abc".
            String contactGuidParam = "";
            if (isRegistered) {
                if (!StringHelper.isNullOrEmpty(OpenItemData.getInstance().getContactGUID())) {
                    contactGuidParam = "&ContactGuid=" + OpenItemData.getInstance().getContactGUID();
                }
            }

            // The incremental branch leaves out the caller's filter and sends only the contact
            // parameter and the date.
            if (lastEditDate != null) {
                // Formats using the device's default time zone, with no zone marker in
                // the string.
                SimpleDateFormat iso8601Format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                Log.d("AdditionalListItemCate", iso8601Format.format(lastEditDate));
                // The result looks like "&fromLastEditDate=yyyy-MM-ddTHH:mm:ss", with the time
                // written in the device's local zone.
                String extraFilter = "&fromLastEditDate=" + iso8601Format.format(lastEditDate);
                source = "{BaseUrl}/AdditionalListItemCategories/GridList?limit={Limit}&jsonarray=true&method=list" + contactGuidParam + extraFilter;

                // The {BaseUrl} and {Limit} placeholders are not filled in here. The URL goes to
                // the controller as it is.
                controller.loadListItemsFromService(this.activity, source, AdditionalListItemCategory.class, "Loading AdditionalListItemCategory Items....", onSuccess);
            }
            else {
                String extraFilter = filter;
                // This check uses contains while the check above uses equals. A filter such as
                // "&a=1clean" still triggers the date lookup, but if no date is found it is
                // dropped here.
                if (extraFilter == null || extraFilter.contains("clean")) {
                    extraFilter = "";
                }

                // A null filter is likewise dropped, so no extra filter is appended.
                source = "{BaseUrl}/AdditionalListItemCategories/GridList?limit={Limit}&jsonarray=true&method=list" + contactGuidParam + extraFilter;
                controller.loadListItemsFromService(this.activity, source, AdditionalListItemCategory.class, "Loading AdditionalListItemCategory Items....", onSuccess);
            }
        }
    }
}
