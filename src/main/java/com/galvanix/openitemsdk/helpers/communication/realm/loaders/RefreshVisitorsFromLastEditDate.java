/*
 * Loads visitors from the service into Realm as VisitorRealmContract rows through RealmController.
 * If any visitor edit date is stored, the request asks only for rows edited from that date on.
 * Otherwise the filter given at construction is appended, so it applies only to the first, full
 * load.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.loaders;

import android.util.Log;

import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RefreshVisitorsFromLastEditDate implements Loader {

    private String filter;
    private static final String TAG = "RefreshVisitors";

    public RefreshVisitorsFromLastEditDate(String filter) {
        this.filter = filter;

        // Null becomes empty, so appending the filter never inserts the text null.
        if(StringHelper.isNullOrEmpty(filter)) {
            this.filter = "";
        }
    }

    @Override
    public void bulkWrite(Realm realm) {
        Log.d(TAG,"Loading data...");
        RealmController controller = RealmController.getInstance();
        Date lastVisitorEditDate = controller.getLastEditDateUTC(VisitorRealmContract.class, realm);
        if(lastVisitorEditDate!= null){
            // The date is formatted as year-month-day, a literal T, then 24-hour time, with no
            // zone.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            String strDate = "&fromLastEditDate=" + dateFormat.format(lastVisitorEditDate);
            controller.loadFromService("{BaseUrl}/Visitors/GridList?limit={Limit}&jsonarray=true&method=list" + strDate, VisitorRealmContract.class, realm);
        }
        else {
            controller.loadFromService("{BaseUrl}/Visitors/GridList?limit={Limit}&jsonarray=true&method=list" + filter, VisitorRealmContract.class, realm);
        }
    }
}
