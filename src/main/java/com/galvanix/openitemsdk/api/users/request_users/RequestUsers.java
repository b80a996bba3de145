/*
 * Builds the user-list query from a base URL, which is either the SDK's configured base URL or one
 * passed in. The query asks for up to 5000 users of a fixed set of user type IDs, returned as a
 * JSON array. getUsers returns null.
 */
package com.galvanix.openitemsdk.api.users.request_users;

import android.net.Uri;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.reactivex.rxjava3.core.Observable;

public class RequestUsers implements IRequestUsers{

    /**
     * Page size, sent as the limit query parameter.
     */
    private static final int limit = 5000;

    private String mURL = "";

    public RequestUsers(){
        // The regex removes one or more trailing slashes, so a base ending in "api//" becomes one
        // ending in "api".
        mURL = OpenItemData.getInstance().getBaseUrl().replaceAll("[/]+$", "");
    }

    /**
     * This constructor uses the URL as given, without removing trailing slashes.
     */
    public RequestUsers(String URL) {
        mURL = URL;
    }

    public Observable<RequestUsersResponse> getUsers(){

        try {
            Uri.Builder builder = Uri.parse(mURL).buildUpon();

            builder.appendPath("UserList/GridList")
                    .appendQueryParameter("limit", limit+"")
                    .appendQueryParameter("jsonarray", "true");

            builder.appendQueryParameter("UserTypeIDs", "1,3,4,6,9,10,12,13,14,15,16,17,18,30,31,33,49,51,99");

            builder.build();
        } catch (Exception e){
            Crashlytics.getInstance().recordException(e);
        }
        // The request itself is not implemented yet
        return null;
    }
}
