/*
 * Deletes several inbox messages in one request. It joins their GUIDs into a comma-separated
 * string and posts it with the member's number to the DeleteMessages endpoint. On an HTTP 200
 * reply, the Single succeeds with a result that carries the same GUID list back to the caller. A
 * null or empty list skips the network entirely and succeeds at once with an empty result.
 * Transport errors, non-200 codes and null results become errors.
 */
package com.galvanix.accesscontrol.modules.inbox.api.delete_messages;

import android.net.Uri;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.exceptions.NullResultException;
import com.galvanix.accesscontrol.lib.exceptions.ServerMessageException;
import com.galvanix.accesscontrol.modules.inbox.InboxModule;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;

import io.reactivex.rxjava3.core.Single;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DeleteMessages implements IDeleteMessages {

    private final static String TAG = "DeleteMessages";

    private Uri mURI;

    private int mTimeout;

    /**
     * The timeout is in milliseconds and is applied to every request this instance makes.
     */
    public DeleteMessages(int timeout) {
        mTimeout = timeout;
        mURI = Uri.parse(APIHelper.getBaseUrlWithPathString("Contacts/DeleteMessages")).buildUpon().build();
    }

    public DeleteMessages() {
        this(IDeleteMessages.DEFAULT_TIMEOUT);
    }

    @Override
    public Single<DeleteMessagesResult> delete(List<String> guids) {
        // Guarding here means the server is never asked to delete nothing.
        if (guids != null && guids.size() > 0) {

            // Each GUID is followed by a comma, so the string keeps a trailing comma: ["a","b"]
            // becomes "a,b,".
            String MessagesList = "";
            for (String messages : guids) {
                MessagesList += messages + ',';
            }

            HashMap<String, String> params = new HashMap<>();
            params.put("ContactMessageGuids", MessagesList);
            params.put("ContactNumber", AppData.getInstance().getMemberNumber());

            String url = mURI.toString();

            InboxModule.debug(TAG, "(deleteMessages) Url: " + url + " Params: " + params);

            // timeout turns a Post that has not emitted within mTimeout milliseconds into a
            // TimeoutException.
            return HttpClientHelper.Post(url, params).timeout(mTimeout, TimeUnit.MILLISECONDS).flatMap(result -> Single.create(call -> {
                if (result != null) {

                    if (result.Error == null) {
                        if (result.getReturnCode() == HttpURLConnection.HTTP_OK) {
                            InboxModule.debug(TAG, "deleteMessages", "Messages Deleted Successfully: "+ guids.size());
                            // The caller's own list is returned, so callers learn which GUIDs were
                            // sent.
                            call.onSuccess(new DeleteMessagesResult(guids));
                        } else {
                            InboxModule.debug(TAG, "(deleteMessages) Exception: (Code: " + result.getReturnCode() + ") Message: " + result.getMessage());
                            // Concatenating with "" turns a null server message into the text
                            // "null" rather than passing null on.
                            call.onError(new ServerMessageException(result.getReturnCode(), "" + result.getMessage()));
                        }
                    } else {
                        InboxModule.debug(TAG, "(deleteMessages) Exception: " + result.Error);
                        call.onError(result.Error);
                    }

                } else {
                    InboxModule.debug(TAG, "(deleteMessages) Exception: No Response from Server");

                    call.onError(new NullResultException());
                }
            }));
        } else {
            InboxModule.debug(TAG, "(deleteMessages) No Messages Marked for Deletion");
            // getMessages on this result yields an empty list, so callers can treat it like a
            // successful delete of zero items.
            return Single.just(new DeleteMessagesResult());
        }
    }
}
