/*
 * Refreshes contacts in the caller's Realm. It requests only changes since the newest stored edit
 * date, or a full load with the optional filter when no date is stored. The constructor turns a
 * null or empty filter into "". No activity, message or callback is involved.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.loaders;

import android.util.Log;

import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.ContactContract;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RefreshContactsFromLastEditDate implements Loader {

    private static final String TAG = "RefreshContacts";
    private String filter;

    public RefreshContactsFromLastEditDate(String filter){
        this.filter = filter;
        if(StringHelper.isNullOrEmpty(filter))
            this.filter = "";
    }

    @Override
    public void bulkWrite(Realm realm) {
        Log.d(TAG, "Loading data...");
        final RealmController rc = RealmController.getInstance();
        // Read from the Realm passed in; null means no contacts are stored yet.
        Date lastEditDateUTC = rc.getLastEditDateUTC(ContactContract.class, realm);

        if (lastEditDateUTC != null) {
            // The filter is not sent in this branch. The date is formatted with Locale.US in the
            // default time zone.
            String dateFormat = "&fromLastEditDate=" + new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(lastEditDateUTC);
            rc.<ContactContract>loadFromService("{BaseUrl}/Contacts/GridList?limit={Limit}&jsonarray=true&method=list" + dateFormat, ContactContract.class, realm);
        } else {
            // An empty filter leaves the plain list URL, which requests every contact.
            rc.<ContactContract>loadFromService("{BaseUrl}/Contacts/GridList?limit={Limit}&jsonarray=true&method=list" + filter, ContactContract.class, realm);
        }
    }
}
