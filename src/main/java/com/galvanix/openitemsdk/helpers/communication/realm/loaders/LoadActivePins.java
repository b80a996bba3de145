/*
 * Loads active pins from the service and then deletes old pins. If no filter was supplied, the
 * filter is built from the result of QueryActivePinFromDate on the default Realm and appended to
 * the request URL. This loader sets a fixed limit of 5000 instead of the {Limit} placeholder used
 * by the other loaders. DeleteOldPins always runs on bgRealm after the load call, and failures in
 * either Realm step are only recorded.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.loaders;

import com.galvanix.openitemsdk.IAsyncActivity;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.CaseContract;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;
import com.galvanix.openitemsdk.helpers.communication.realm.commands.DeleteOldPins;
import com.galvanix.openitemsdk.helpers.communication.realm.queries.QueryActivePinFromDate;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.realm.Realm;

public class LoadActivePins implements Loader {

    private final IAsyncActivity activity;
    private final Realm.Transaction.OnSuccess onSuccess;
    /**
     * The filter starts out empty, so the two-argument constructor leaves bulkWrite to compute it
     * from stored data.
     */
    private String filter = "";

    public LoadActivePins(IAsyncActivity activity, Realm.Transaction.OnSuccess onSuccess) {
        this.activity = activity;
        this.onSuccess = onSuccess;
    }

    public LoadActivePins(IAsyncActivity activity, Realm.Transaction.OnSuccess onSuccess, String filter) {
        this.activity = activity;
        this.onSuccess = onSuccess;
        this.filter = filter;
    }

    @Override
    public void bulkWrite(Realm bgRealm) {
        RealmController controller = RealmController.getInstance();
        try (Realm realm = Realm.getDefaultInstance()) {
            if (StringHelper.isNullOrEmpty(this.filter)) {
                // The query result is appended to the filter field as text. Because the field
                // keeps that value, a second bulkWrite on the same instance reuses the filter
                // instead of querying again.
                this.filter += controller.query(new QueryActivePinFromDate(), realm);
            }
        }
        catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }
        // The limit here is the literal 5000, unlike the {Limit} placeholder in the other loaders'
        // URLs.
        String url = "{BaseUrl}/ActivePins/GridList?jsonarray=true&limit=" + 5000 + "&method=list" + filter;
        controller.loadFromService(this.activity, url, CaseContract.class, "Loading Pins....", onSuccess);

        try (Realm realm = Realm.getDefaultInstance()) {
            // DeleteOldPins runs on bgRealm whatever happened in the filter lookup. Its errors are
            // recorded and not rethrown.
            controller.execute(new DeleteOldPins(), bgRealm);
        }
        catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }
    }
}
