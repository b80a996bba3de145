/*
 * Requests the visitors recorded for one access event and passes the URL, a progress message and
 * the caller's callback to RealmController.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.loaders;

import com.galvanix.openitemsdk.IAsyncActivity;
import com.galvanix.openitemsdk.helpers.communication.SecurityCheckVisitorContract;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;

import io.realm.Realm;

public class LoadSecurityCheckVisitors implements Loader {
    private final IAsyncActivity activity;
    private final String eventGuid;
    private final Realm.Transaction.OnSuccess onSuccess;
    public LoadSecurityCheckVisitors(IAsyncActivity activity, String eventGuid, Realm.Transaction.OnSuccess onSuccess){
        this.activity = activity;
        this.eventGuid = eventGuid;
        this.onSuccess = onSuccess;

    }
    @Override
    public void bulkWrite(Realm realm) {
        // The GUID is sent as the AccessEventGuid query value, and a null eventGuid is
        // concatenated as the text "null". No local edit date is consulted, so each call fetches
        // the event's full list.
        String localEventGuid = "&AccessEventGuid=" + eventGuid;
        String message = "Loading Visitors....";
        RealmController.getInstance().loadFromService(activity, "{BaseUrl}/SecurityChecksVisitors/GridList?limit={Limit}&jsonarray=true&method=list" + localEventGuid, SecurityCheckVisitorContract.class, message, onSuccess);
    }
}
