package com.galvanix.accesscontrol.lib.network;

import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;

import io.reactivex.Single;

import java.util.Map;

/**
 * The app's HTTP client: form posts to the client's server through the SDK's Volley helper, which
 * adds the default parameters and the request verification token.
 */
public class HttpClient {

    public Single<HttpResponseResult> volleyPOSTFormDataWithObservable(String url, Map<String, String> params) {
        // Posts params as form fields to url. The response or the failure comes back through the
        // returned Single.
        return HttpClientHelper.volleyPOSTFormDataWithObservable(url, null, params);
    }
}
