/*
 * Fetches one inbox message from the server. It appends the message GUID as a path segment to the
 * Contacts/Message/ base URI and posts with no parameters. On a successful code, the JSON object
 * in the reply is parsed into an InboxMessage and wrapped in a RequestMessageResult. A null or
 * empty GUID fails at once without any request. Transport errors, unexpected codes, a missing JSON
 * body and a null result each fail the Single with their own exception.
 */
package com.galvanix.accesscontrol.modules.inbox.api.request_message;

import android.net.Uri;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.exceptions.NullResultException;
import com.galvanix.accesscontrol.lib.exceptions.ServerMessageException;
import com.galvanix.accesscontrol.modules.inbox.InboxModule;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.InboxMessage;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;

import io.reactivex.rxjava3.core.Single;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class RequestMessage implements IRequestMessage {

    private static final String TAG = "RequestMessage";

    private Uri mURI;

    private int mTimeout;

    public RequestMessage(int timeout) {
        this.mTimeout = timeout;
        // The base URL comes from AppData at construction, and the trailing slash lets appendPath
        // add the GUID as its own segment.
        mURI = Uri.parse(AppData.getInstance().getBaseUrl() + "Contacts/Message/").buildUpon().build();
    }

    public RequestMessage() {
        this(IRequestMessage.DEFAULT_TIMEOUT);
    }

    @Override
    public Single<RequestMessageResult> request(String guid) {
        if (!StringHelper.isNullOrEmpty(guid)) {
            // appendPath encodes the GUID as one path segment, so "abc" gives the base URI
            // followed by /abc.
            String url = mURI.buildUpon().appendPath(guid).build().toString();

            InboxModule.debug(TAG, "requestMessage", "Url: " + url);

            // The empty map still sends a POST; the GUID travels only in the URL.
            return HttpClientHelper.Post(url, new HashMap<>()).timeout(mTimeout, TimeUnit.MILLISECONDS)
                    .flatMap(result -> Single.create(call -> {
                        if (result != null) {
                            if (result.Error == null) {
                                // A return code of 0 is accepted alongside HTTP 200 as success.
                                if (result.getReturnCode() == HttpURLConnection.HTTP_OK || result.getReturnCode() == 0) {
                                    // Even with a success code, a reply without a JSON object
                                    // fails with "Invalid Server Response".
                                    if (result.JSONObjectResult != null) {
                                        InboxMessage msg = new InboxMessage(result.JSONObjectResult);
                                        InboxModule.debug(TAG, "onRequestMessage", "Success: " + msg);
                                        call.onSuccess(new RequestMessageResult(msg));
                                    } else {
                                        InboxModule.debug(TAG, "onRequestMessage", "Exception: Invalid Server Response");
                                        call.onError(new Exception("Invalid Server Response"));
                                    }
                                } else {
                                    InboxModule.debug(TAG, "onRequestMessage", "Exception: " + result.getReturnCode() + " Message: " + result.getMessage());
                                    call.onError(new ServerMessageException(result.getReturnCode(), result.getMessage()));
                                }
                            } else {
                                InboxModule.debug(TAG, "onRequestMessage", "Exception: " + result.Error);
                                call.onError(result.Error);
                            }
                        } else {
                            InboxModule.debug(TAG, "onRequestMessage", "Exception: No Response from Server");
                            call.onError(new NullResultException());
                        }
                    }));
        }

        // Reached only when guid is null or empty, because the other branch always returns.
        InboxModule.debug(TAG, "requestMessage", "NullOrEmpty MessageGUID");

        return Single.error(new Exception("MessageGUID NullOrEmpty"));
    }
}
