/*
 * Posts a received-receipt for a batch of message ids to the Contacts/ReceivedMessages endpoint
 * and exposes the outcome as a Completable. The ids are joined into one comma-terminated string
 * and passed to HttpClientHelper.Post in a map under the key ids. The resulting Single is bounded
 * by the configured timeout. Each response is then checked in turn for a missing response, a
 * transport error, and the return code, and only RETURN_CODE_SUCCESS completes.
 */
package com.galvanix.accesscontrol.modules.inbox.api.send_received_receipt;

import android.net.Uri;

import com.galvanix.accesscontrol.lib.exceptions.NullResultException;
import com.galvanix.accesscontrol.lib.exceptions.ServerMessageException;
import com.galvanix.accesscontrol.modules.inbox.InboxModule;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;

import io.reactivex.rxjava3.core.Completable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SendReceivedReceipt implements ISendReceivedReceipt {
    private final static String TAG = "SendReceivedReceipt";

    /**
     * Timeout in milliseconds applied to the HTTP call; the no-argument constructor sets it to
     * 10000.
     */
    private int mTimeout;
    private Uri mUrl;

    public SendReceivedReceipt(int timeout) {
        mTimeout = timeout;
        // Resolved once at construction; every call on this instance reuses the parsed URL.
        mUrl = Uri.parse(APIHelper.getBaseUrlWithPathString("Contacts/ReceivedMessages"));
    }

    public SendReceivedReceipt() {
        this(10000);
    }

    @Override
    public Completable sendReceivedReceipt(List<String> ids) {
        // Null or empty input makes no request and returns an already completed Completable.
        if (ids != null && ids.size() > 0) {
            String formattedIds = "";
            // Every id is followed by a comma, so ["a","b"] becomes "a,b," with a trailing comma.
            for (String value : ids) {
                formattedIds += value + ",";
            }

            Map<String,String> headers = new HashMap<>();
            headers.put("ids", formattedIds);

            String url = mUrl.toString();
            InboxModule.debug(TAG, "(sendReceivedReceipt) Url: " + url + " Params: " + headers);

            // If no response arrives within mTimeout ms, timeout() signals a TimeoutException in
            // place of a response.
            return HttpClientHelper.Post(url, headers).timeout(mTimeout, TimeUnit.MILLISECONDS)
                    .flatMapCompletable(httpResponseResult -> Completable.create(emitter -> {
                if(httpResponseResult != null) {
                    if(httpResponseResult.Error == null) {
                        if(httpResponseResult.getReturnCode() == APIHelper.RETURN_CODE_SUCCESS) {
                            InboxModule.debug(TAG, "(onSendReceivedReceipt) Receipt Sent Successfully.");
                            emitter.onComplete();
                        } else {
                            InboxModule.debug(TAG,"(onSendReceivedReceipt) Exception: " + httpResponseResult.getReturnCode() + httpResponseResult.getMessage());
                            // Any return code other than success becomes a ServerMessageException
                            // carrying the code and message; the empty-string prefix turns a null
                            // message into the text "null".
                            emitter.onError(new ServerMessageException(httpResponseResult.getReturnCode(), "" + httpResponseResult.getMessage()));
                        }
                    } else {
                        InboxModule.debug(TAG,"(onSendReceivedReceipt) Exception: " + httpResponseResult.Error);
                        emitter.onError(httpResponseResult.Error);
                    }
                } else {
                    InboxModule.debug(TAG, "(onSendReceivedReceipt) No Response from Server");
                    emitter.onError(new NullResultException());
                }
            }));
        } else {
            return Completable.complete();
        }
    }
}
