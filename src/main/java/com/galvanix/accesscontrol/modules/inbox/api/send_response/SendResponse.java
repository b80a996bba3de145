/*
 * Sends the response option a user picked for one message to the Contacts/ResponseOptionSelected
 * endpoint and returns a Single. The message GUID is added as a path segment and the option as the
 * ResponseOptionSelected query parameter, then a POST with an empty parameter map is made. A
 * response with no transport error and a success return code yields a SendResponseResult that
 * echoes the GUID and option. Every other outcome becomes an error signal.
 */
package com.galvanix.accesscontrol.modules.inbox.api.send_response;

import android.net.Uri;

import com.galvanix.accesscontrol.lib.exceptions.NullResultException;
import com.galvanix.accesscontrol.lib.exceptions.ServerMessageException;
import com.galvanix.accesscontrol.modules.inbox.InboxModule;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;

import io.reactivex.rxjava3.core.Single;

import java.util.HashMap;

public class SendResponse implements ISendResponse {
    private final static String TAG = "SendResponse";

    private int mTimeout;
    private Uri mURL;
    public SendResponse(int timeout){
        mTimeout = timeout;
        mURL = Uri.parse(APIHelper.getBaseUrlWithPathString("Contacts/ResponseOptionSelected/"));
    }

    public SendResponse() {
        this(DEFAULT_TIMEOUT);
    }
    @Override
    public Single<SendResponseResult> respond(String messageGUID, String response) {
        // Exceptions thrown while building the URL or starting the POST are returned as
        // Single.error instead of being thrown to the caller; for GUID abc and option Yes the URL
        // is .../Contacts/ResponseOptionSelected/abc?ResponseOptionSelected=Yes.
        try {
            // The GUID becomes an encoded path segment under the base path; the response is
            // encoded once by appendQueryParameter.
            String url = mURL.buildUpon()
                    .appendPath(messageGUID)
                    .appendQueryParameter("ResponseOptionSelected", response)
                    .build()
                    .toString();

            InboxModule.debug(TAG,"sendMessageResponse", "Url: " + url);

            // The parameter map is empty because both values already travel in the URL.
            return HttpClientHelper.Post(url, new HashMap<>()).flatMap(httpResponseResult ->
                Single.create(emitter -> {
                if(httpResponseResult != null){
                    if(httpResponseResult.Error == null) {
                        if(httpResponseResult.getReturnCode() == APIHelper.RETURN_CODE_SUCCESS) {
                            InboxModule.debug(TAG, "onSendMessageResponse", "Result: " + httpResponseResult.getMessage());
                            // The result is built from the caller's arguments, not from the
                            // server's reply.
                            emitter.onSuccess(new SendResponseResult(messageGUID, response));
                        } else {
                            // A non-success return code becomes a ServerMessageException with the
                            // server's code and message.
                            emitter.onError(new ServerMessageException(httpResponseResult.getReturnCode(), httpResponseResult.getMessage()));
                        }
                    }else {
                        InboxModule.debug(TAG, "onSendMessageResponse", "Exception: " + httpResponseResult.Error);
                        emitter.onError(httpResponseResult.Error);
                    }
                } else {
                    InboxModule.debug(TAG, "onSendMessageResponse", "Exception: No Result From Server");
                    // A null response maps to NullResultException.
                    emitter.onError(new NullResultException());
                }

            }));
        } catch(Exception e) {
            InboxModule.debug(TAG,"onSendMessageResponse", "Exception: " + e);
            return Single.error(e);
        }
    }
}
