/*
 * Loads contacts, choosing an incremental or a full request, but only while the activity is
 * present and not finishing. The newest last-edit date of stored ContactContract rows comes from
 * bgRealm. With a date, only fromLastEditDate is sent. Without one, the full list is requested
 * with the caller's filter appended. If the activity is null or finishing, nothing is requested
 * and onSuccess is never called.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.loaders;

import com.galvanix.openitemsdk.IAsyncActivity;
import com.galvanix.openitemsdk.helpers.communication.ContactContract;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LoadContactsFromLastEditDate implements Loader {

    private final IAsyncActivity activity;
    private final String filter;
    private final Realm.Transaction.OnSuccess onSuccess;

    public LoadContactsFromLastEditDate(IAsyncActivity activity, String filter, Realm.Transaction.OnSuccess onSuccess) {
        this.activity = activity;
        this.filter = filter;
        this.onSuccess = onSuccess;
    }

    @Override
    public void bulkWrite(Realm bgRealm) {
        if (activity != null && !activity.isFinishing()) {
            RealmController controller = RealmController.getInstance();
            // The date is read from bgRealm, the Realm passed in by the caller, not from a
            // separately opened default instance.
            Date lastEditDate = controller.getLastEditDateUTC(ContactContract.class, bgRealm);

            if (lastEditDate != null) {
                // Formats in the device's default zone with no zone marker, giving a value like
                // "yyyy-MM-ddTHH:mm:ss".
                SimpleDateFormat iso8601Format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                // The caller's filter is dropped on this path, and the request is narrowed by edit
                // date alone.
                String extraFilter = "&fromLastEditDate=" + iso8601Format.format(lastEditDate);
                String url = "{BaseUrl}/Contacts/GridList?limit={Limit}&jsonarray=true&method=list" + extraFilter;
                controller.loadFromService(this.activity, url, ContactContract.class, "Loading Contacts....", onSuccess);
            }
            else {
                // This is the fallback when no dated contact is stored, and here the caller's
                // filter narrows the request.
                String url = "{BaseUrl}/Contacts/GridList?limit={Limit}&jsonarray=true&method=list" + filter;
                controller.loadFromService(this.activity, url, ContactContract.class, "Loading Contacts....", onSuccess);
            }
        }
    }
}
