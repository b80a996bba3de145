/*
 * Loads customer-contact links, the CustomerContactContract rows that
 * AddContactsFromCustomerContacts iterates, but only while the activity exists and is not
 * finishing. The newest stored last-edit date, read from bgRealm, decides the request. With a
 * date, only changes since then are asked for. Without one, the full list is requested with the
 * caller's filter. Note that the endpoint segment is "CustomersContacts", not "CustomerContacts".
 */
package com.galvanix.openitemsdk.helpers.communication.realm.loaders;

import com.galvanix.openitemsdk.IAsyncActivity;
import com.galvanix.openitemsdk.helpers.communication.CustomerContactContract;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LoadCustomerContactsFromLastEditDate implements Loader {

    private final IAsyncActivity activity;
    private final String filter;
    private final Realm.Transaction.OnSuccess onSuccess;

    public LoadCustomerContactsFromLastEditDate(IAsyncActivity activity, String filter, Realm.Transaction.OnSuccess onSuccess) {
        this.activity = activity;
        this.filter = filter;
        this.onSuccess = onSuccess;
    }

    @Override
    public void bulkWrite(Realm bgRealm) {
        // If the activity is null or finishing, the request is skipped entirely and onSuccess is
        // never invoked.
        if (activity != null && !activity.isFinishing()) {
            RealmController controller = RealmController.getInstance();
            Date lastEditDate = controller.getLastEditDateUTC(CustomerContactContract.class, bgRealm);

            if (lastEditDate != null) {
                // The date is written in the device's local zone with no offset, as
                // "yyyy-MM-ddTHH:mm:ss".
                SimpleDateFormat iso8601Format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                // Only the date parameter is added in this branch, and the caller's filter is left
                // out.
                String extraFilter = "&fromLastEditDate=" + iso8601Format.format(lastEditDate);
                String url = "{BaseUrl}/CustomersContacts/GridList?limit={Limit}&jsonarray=true&method=list" + extraFilter;
                controller.loadFromService(this.activity, url, CustomerContactContract.class, "Loading Customer Contacts....", onSuccess);
            }
            else {
                // This runs when no customer-contact row with a date is stored, and the caller's
                // filter is appended as it is.
                String url = "{BaseUrl}/CustomersContacts/GridList?limit={Limit}&jsonarray=true&method=list" + filter;
                controller.loadFromService(this.activity, url, CustomerContactContract.class, "Loading Customer Contacts....", onSuccess);
            }
        }
    }
}
