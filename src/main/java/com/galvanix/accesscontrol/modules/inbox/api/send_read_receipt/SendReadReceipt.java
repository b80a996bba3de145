/*
 * Reports a batch of message ids as read by posting them as one comma-joined ids parameter to the
 * Contacts/ReadMessages endpoint. The endpoint and timeout are fixed at construction, with the
 * timeout defaulting to ISendReadReceipt.DEFAULT_TIMEOUT milliseconds. A null or empty id list
 * completes at once without any network call.
 */
package com.galvanix.accesscontrol.modules.inbox.api.send_read_receipt;

import android.net.Uri;

import com.galvanix.accesscontrol.modules.inbox.InboxModule;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;

import io.reactivex.rxjava3.core.Completable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SendReadReceipt implements ISendReadReceipt {

    /******************************* References *******************************/
    private static final String TAG = "SendReadReceipt";

    /******************************* Members *******************************/
    private Uri mURI;
    private int mTimeout;

    /******************************* Constructors *******************************/
    public SendReadReceipt(int timeout) {
        this.mTimeout = timeout;
        this.mURI = Uri.parse(APIHelper.getBaseUrlWithPathString("Contacts/ReadMessages"));
    }

    public SendReadReceipt() {
        this(DEFAULT_TIMEOUT);
    }

    /******************************* Implementation *******************************/
    @Override
    public Completable sendReadReceipt(List<String> messageIds) {
        StringBuilder ids = new StringBuilder();

        if (messageIds != null && messageIds.size() > 0) {
            for (String id : messageIds) {
                // Each id is followed by a comma, so ["a", "b"] becomes "a,b," with a trailing
                // comma, and a null entry is appended as the text null.
                ids.append(id + ",");
            }

            if (!StringHelper.isNullOrEmpty(ids)) {
                final String method = "Sending Read Receipt: " + ids + " Url: " + mURI;

                final Map<String, String> params = new HashMap<>();
                params.put("ids", ids.toString());

                String url = mURI.toString();

                InboxModule.debug(TAG, method);

                // The timeout covers the whole POST; when it expires, the Completable fails with a
                // TimeoutException.
                return HttpClientHelper.Post(url, params)
                        .timeout(mTimeout, TimeUnit.MILLISECONDS)
                        .flatMapCompletable(result -> {
                            if (result != null) {
                                // Any reply without a transport error completes, whatever its
                                // return code, because the code is only logged; a non-success code
                                // is not turned into an error here.
                                if (result.Error == null) {
                                    InboxModule.debug(TAG, "Sent Read Receipt: " + result.getReturnCode() + " Message: " + result.getMessage());

                                    return Completable.complete();
                                }
                                else {
                                    InboxModule.debug(TAG, "(sendReadReceipt) Exception: " + result.Error);

                                    return Completable.error(result.Error);
                                }
                            }
                            else {
                                return Completable.error(new Exception("NullResultException"));
                            }
                        });
            }
        }

        // Reached when the list is null or empty, or when ids is judged empty, giving a completed
        // Completable with no request sent.
        return Completable.complete();
    }
}
