/*
 * Fetches, as RxJava Singles, the clients a contact number belongs to and the details of one
 * client, by form-posting to the client list server and mapping its JSON into Client and
 * ClientDetails objects. Both public calls build their parameters and go through post. post
 * resolves the base address, appends the path, and turns transport errors, a missing JSON body and
 * non-success return codes into Single errors. The callers' mappers therefore see only a
 * successful body. Nothing is kept between calls except the setting, which is read on each
 * request.
 */
package com.galvanix.accesscontrol.modules.registration.api.request_clients;

import android.content.Context;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.api.auth.results.RequestClientDetailsResult;
import com.galvanix.accesscontrol.api.auth.results.RequestClientListResult;
import com.galvanix.accesscontrol.modules.registration.lib.client.Client;
import com.galvanix.accesscontrol.modules.registration.lib.client.ClientDetails;
import com.galvanix.accesscontrol.modules.registration.lib.exception.UnspecifiedClientException;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;
import com.galvanix.accesscontrol.lib.exceptions.ServerMessageException;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Talks to the client list, the server that knows every client and the numbers registered with
 * them. Its address is a setting: the default shared preference "client_list_url", else the
 * client_list_url string.
 */
public class RequestClients implements IRequestClients {
    public static final String PREF_CLIENT_LIST_URL = "client_list_url";
    /**
     * Timeout handed to HttpClientHelper for every post from this class.
     */
    private static final int TIMEOUT = 20000;

    /**
     * Read on every post, so a changed preference takes effect on the next request without
     * recreating this object.
     */
    public static String getClientListUrl(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(PREF_CLIENT_LIST_URL, context.getString(R.string.client_list_url));
    }

    @Override
    public Single<RequestClientListResult> requestClients(Context context, String uid) {
        Map<String, String> params = new HashMap<>();
        params.put("ContactNumber", uid);
        return post(context, "Clients/RequestClients", params).map(json -> {
            List<Client> clients = new ArrayList<>();
            // optJSONArray answers null when "Clients" is absent or not an array; the loop's null
            // test then yields an empty list rather than an error.
            JSONArray array = json.optJSONArray("Clients");
            for (int i = 0; array != null && i < array.length(); i++) {
                // getJSONObject throws if an element is not an object; thrown inside map, that
                // becomes the Single's error.
                JSONObject client = array.getJSONObject(i);
                clients.add(new Client(JSONHelper.getString(client, "ClientName"), JSONHelper.getString(client, "ClientConfigKey")));
            }
            return new RequestClientListResult(clients);
        });
    }

    @Override
    public Single<RequestClientDetailsResult> requestClientDetails(Context context, String cid, String uid) {
        Map<String, String> params = new HashMap<>();
        params.put("ClientConfigKey", cid);
        params.put("ContactNumber", uid);
        return post(context, "Clients/RequestClientDetails", params).flatMap(json -> {
            // A body without a "Client" object is reported as UnspecifiedClientException rather
            // than as details full of blanks; flatMap instead of map lets this branch return an
            // error Single.
            JSONObject client = json.optJSONObject("Client");
            if (client == null) {
                return Single.error(new UnspecifiedClientException());
            }
            ClientDetails details = new ClientDetails(JSONHelper.getString(client, "ClientName"),
                    JSONHelper.getString(client, "ReportURL"), JSONHelper.getString(client, "RegistrationEmail"));
            // The config key is set apart from the constructor; RequestOTP reads it back through
            // getClientConfigKey for its own post.
            details.setClientConfigKey(JSONHelper.getString(client, "ClientConfigKey"));
            return Single.just(new RequestClientDetailsResult(details));
        });
    }

    /** Posts to a path of the client list; answers its JSON when the ReturnCode is 200. */
    private Single<JSONObject> post(Context context, String path, Map<String, String> params) {
        try {
            // appendEncodedPath adds the path as further segments without encoding it again; for
            // example, a base whose path is api gives the path api/Clients/RequestClients.
            String url = Uri.parse(getClientListUrl(context)).buildUpon().appendEncodedPath(path).build().toString();
            return HttpClientHelper.volleyPOSTFormDataWithObservable(url, params, TIMEOUT)
                    .flatMap((HttpResponseResult response) -> {
                        if (response.Error != null) {
                            return Single.error(response.Error);
                        }
                        // A missing JSON body counts as failure even with a success code, so the
                        // mappers above never receive a null object.
                        if (response.JSONObjectResult == null || response.getReturnCode() != APIHelper.RETURN_CODE_SUCCESS) {
                            return Single.error(new ServerMessageException(response.getReturnCode(), response.getMessage()));
                        }
                        return Single.just(response.JSONObjectResult);
                    });
        } catch (Exception ex) {
            // Uri parsing or starting the request may throw at once; catching here makes those
            // failures arrive as an error Single like every other failure.
            return Single.error(ex);
        }
    }
}
