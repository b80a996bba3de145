/*
 * Loads contacts with no branching: the caller's filter is appended as it is to the Contacts
 * grid-list URL, which goes to the controller with the ContactContract type and a progress
 * message. The filter should start with "&", such as "&x=1", to be read as a separate parameter,
 * and a null filter becomes the text "null".
 */
package com.galvanix.openitemsdk.helpers.communication.realm.loaders;

import com.galvanix.openitemsdk.IAsyncActivity;
import com.galvanix.openitemsdk.helpers.communication.ContactContract;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;

import io.realm.Realm;

public class LoadContacts implements Loader {
    private final IAsyncActivity activity;
    private final String filter;
    private final Realm.Transaction.OnSuccess onSuccess;

    public LoadContacts(IAsyncActivity activity, String filter, Realm.Transaction.OnSuccess onSuccess) {
        this.activity = activity;
        this.filter = filter;
        this.onSuccess = onSuccess;
    }

    @Override
    public void bulkWrite(Realm bgRealm) {
        RealmController controller = RealmController.getInstance();
        String url = "{BaseUrl}/Contacts/GridList?limit={Limit}&jsonarray=true&method=list" + this.filter;

        controller.loadFromService(this.activity, url, ContactContract.class, "Loading Contacts....", onSuccess);
    }
}
