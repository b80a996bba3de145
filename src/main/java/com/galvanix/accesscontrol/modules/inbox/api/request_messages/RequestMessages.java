/*
 * Builds a paged inbox query for the Contacts/Messages endpoint, posts it, and turns the reply
 * into a RequestMessagesResult. The constructors fix the timeout and resolve the endpoint once.
 * request puts the paging, type filter, hideReceived flag and optional modified-since date into
 * form parameters and hands them to HttpClientHelper.Post. The reply is checked in order: first
 * for a transport error, then the return code, then for a JSON array, and each element is parsed
 * into an InboxMessage. Elements that fail to parse are recorded and skipped rather than failing
 * the whole call.
 */
package com.galvanix.accesscontrol.modules.inbox.api.request_messages;

import android.net.Uri;
import android.util.Log;

import com.galvanix.accesscontrol.lib.exceptions.ServerMessageException;
import com.galvanix.accesscontrol.modules.inbox.InboxModule;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.communication.InboxMessage;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.reactivex.rxjava3.core.Single;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class RequestMessages implements IRequestMessages {

    /******************************* References *******************************/
    private static final String TAG = "RequestMessages";

    /******************************* Members *******************************/
    private final int mTimeout;
    /**
     * Sent as the hideReceived parameter, as the text true or false; starts as false.
     */
    private boolean hideReceivedOverride = false;
    /**
     * Resolved once in the constructor, so every request on this instance posts to the same
     * address.
     */
    private final Uri mUri;

    /******************************* Constructors *******************************/
    /**
     * Constructor for Request Messages.
     * @param timeout Milliseconds.
     */
    public RequestMessages(int timeout) {
        this.mTimeout = timeout;
        this.mUri = Uri.parse(APIHelper.getBaseUrlWithPathString("Contacts/Messages"));
    }

    /**
     * Constructor for Request Messages.
     */
    public RequestMessages() {
        // 30 * 1000 gives a 30-second timeout in milliseconds.
        this(30 * 1000);
    }

    /******************************* Implementation *******************************/
    @Override
    public Single<RequestMessagesResult> request(int skip, int take, String messageTypes, Date lastModifiedDate) {
        // Paging is offset based: skip 20 and take 10 send start=20 and limit=10, the numbers
        // turned into decimal text by string concatenation.
        Map<String, String> params = new HashMap<>();
        params.put("start", "" + skip);
        params.put("limit", "" + take);
        params.put("method", "list");
        params.put("hideReceived", hideReceivedOverride ? "true" : "false");
        params.put("MessageTypes", messageTypes);

        if (lastModifiedDate != null) {
            // Formatted to whole seconds with no zone suffix, in ASCII digits. A
            // new formatter is built on every call because SimpleDateFormat is not thread-safe.
            params.put("LastModifiedDate", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(lastModifiedDate));
        }

        InboxModule.debug(TAG,"(requestMessages) Url: " + mUri.toString() + " Params: " + params);

        // If no reply arrives within mTimeout milliseconds, timeout makes the Single fail with a
        // TimeoutException, and the checks below do not run.
        return HttpClientHelper.Post(mUri.toString(), params)
                .timeout(mTimeout, TimeUnit.MILLISECONDS)
                .flatMap(r -> Single.create(e -> {
                    if (r != null) {
                        // A transport failure reported in r.Error is passed on unchanged, ahead of
                        // any return-code check.
                        if (r.Error == null) {
                            // Both 0 and RETURN_CODE_SUCCESS count as success; any other code
                            // becomes a ServerMessageException carrying the code and the server
                            // message.
                            if ((r.getReturnCode() == 0 || r.getReturnCode() == APIHelper.RETURN_CODE_SUCCESS)) {
                                // A success code with no JSON array is still reported as a
                                // ServerMessageException, so a reply without a message list never
                                // yields a result.
                                if (r.JSONArrayResult != null) {

                                    List<InboxMessage> inboxMessages = new ArrayList<>();

                                    InboxModule.debug(TAG, "(onRequestMessages) Parse Messages: " + r.JSONArrayResult.length());

                                    for (int i = 0; i < r.JSONArrayResult.length(); i++) {
                                        // Each element is parsed on its own. An element that is
                                        // not a JSONObject, or that InboxMessage rejects, is
                                        // recorded to Crashlytics and logged, and the loop moves
                                        // on, so an array of 5 with one bad entry yields 4
                                        // messages.
                                        try {
                                            JSONObject object = (JSONObject) r.JSONArrayResult.get(i);
                                            inboxMessages.add(new InboxMessage(object));
                                        }
                                        //Catch Exception
                                        catch (Exception ex) {
                                            // Log it to Crashlytics
                                            Crashlytics.getInstance()
                                                    .recordException(ex);
                                            Log.e(TAG, ex.toString());
                                        }
                                    }

                                    // The list is empty when the array is empty or when every
                                    // element failed to parse.
                                    e.onSuccess(new RequestMessagesResult(inboxMessages));
                                }
                                else {
                                    InboxModule.debug(TAG, "(onRequestMessages) Server Exception: " + r.getReturnCode() + " Message: " + r.getMessage());
                                    e.onError(new ServerMessageException(r.getReturnCode(), r.getMessage()));
                                }
                            }
                            else {
                                InboxModule.debug(TAG, "(onRequestMessages) Server Exception: " + r.getReturnCode() + " Message: " + r.getMessage());
                                e.onError(new ServerMessageException(r.getReturnCode(), r.getMessage()));
                            }
                        }
                        else {
                            InboxModule.debug(TAG, "(onRequestMessages) Exception: " + r.Error);
                            e.onError(r.Error);
                        }
                    }
                    else {
                        e.onError(new Exception("NullServerResponseException"));
                    }
                }));
    }
}
