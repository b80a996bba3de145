/*
 * Produces the fromLastEditDate parameter for the user list request. An edit date kept in
 * RealmController from a response header wins and is used as is. Otherwise the newest stored
 * UserContract edit date is formatted. With neither, the result is empty, so the request fetches
 * all users.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.queries;

import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.UserContract;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class QueryUserEventsFromEditDate<T> implements Query {

    @Override
    public T query(Realm realm) {

        if(!StringHelper.isNullOrEmpty(RealmController.getInstance().getLastUserEditDateFromHeader())) {
            // The header text is appended without reformatting.
            return (T) ("&fromLastEditDate=" + RealmController.getInstance().getLastUserEditDateFromHeader());
        }

        String strDate;
        Date lastEventEditDate = RealmController.getInstance().getLastEditDateUTC(UserContract.class, realm);

        if(lastEventEditDate != null){
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            strDate = "&fromLastEditDate=" + dateFormat.format(lastEventEditDate);
        }
        else {
            strDate = "";
        }

        return (T) strDate;
    }
}
