/*
 * Deletes a single inbox message on the server by posting its GUID and the member's number to the
 * DeleteMessages endpoint. The endpoint URI is built once at construction, and each delete call
 * builds fresh parameters and applies the configured timeout. The Completable completes only on an
 * HTTP 200 reply. A transport error, a non-200 code or a null result each end it with an error
 * instead.
 */
package com.galvanix.accesscontrol.modules.inbox.api.delete_message;

import android.net.Uri;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.exceptions.NullResultException;
import com.galvanix.accesscontrol.lib.exceptions.ServerMessageException;
import com.galvanix.accesscontrol.modules.inbox.InboxModule;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;

import io.reactivex.rxjava3.core.Completable;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class DeleteMessage {

    private static final String TAG = "DeleteMessage";

    private Uri mURI;

    private int mTimeout;

    public DeleteMessage(int timeout) {
        // Resolved once per instance, so every delete call from this object posts to the same
        // path.
        mURI = Uri.parse(APIHelper.getBaseUrlWithPathString("Contacts/DeleteMessages")).buildUpon().build();
        this.mTimeout = timeout;
    }

    public DeleteMessage() {
        // Ten seconds in milliseconds, the same value as IDeleteMessage.DEFAULT_TIMEOUT.
        this(10 * 1000);
    }

    /**
     * The guid is sent as-is under ContactMessageGuids; no null or empty check is done here.
     */
    public Completable delete(String guid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("ContactMessageGuids", guid);
        params.put("ContactNumber", AppData.getInstance().getMemberNumber());

        String url = mURI.toString();

        InboxModule.debug(TAG, "(deleteMessage) Url: " + url + " Params: " + params);

        // If Post emits nothing within mTimeout milliseconds, timeout fails the chain with a
        // TimeoutException before this handler runs.
        return HttpClientHelper.Post(url, params).timeout(mTimeout, TimeUnit.MILLISECONDS).flatMapCompletable(result -> Completable.create(call -> {
            if (result != null) {

                // The transport error is checked before the return code, so a failed request
                // passes its own Throwable through unchanged.
                if (result.Error == null) {
                    InboxModule.debug(TAG, "(onDeleteMessage) result: " + result.JSONObjectResult);

                    if (result.getReturnCode() == HttpURLConnection.HTTP_OK) {
                        InboxModule.debug(TAG, "(onDeleteMessage) Message Deleted Successfully");
                        call.onComplete();
                    } else {
                        InboxModule.debug(TAG, "(onDeleteMessage) Exception: (Code: " + result.getReturnCode() + ") Message: " + result.getMessage());
                        call.onError(new ServerMessageException(result.getReturnCode(), result.getMessage()));
                    }
                } else {
                    InboxModule.debug(TAG, "(onDeleteMessage) Exception: " + result.Error);
                    call.onError(result.Error);
                }

            } else {
                InboxModule.debug(TAG, "(onDeleteMessage) Exception: No Response from Server");

                call.onError(new NullResultException());
            }
        }));
    }
}
