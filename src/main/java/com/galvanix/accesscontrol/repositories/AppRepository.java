package com.galvanix.accesscontrol.repositories;

import com.galvanix.accesscontrol.lib.network.NetworkManager;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;

import io.reactivex.Single;

import java.util.HashMap;

/**
 * Requests about this device's member at the client's server.
 */
public class AppRepository {

    /** The member and client configuration that the server holds for this device's token. */
    public static Single<HttpResponseResult> getContactByDeviceToken() {
        String url = APIHelper.getBaseUrlWithPathString("/Contacts/GetContactByDeviceToken");
        // Uses NetworkManager's client rather than the static HttpClientHelper, and posts an empty
        // form.
        return NetworkManager.getHttpClient().volleyPOSTFormDataWithObservable(url, new HashMap<>());
    }
}
