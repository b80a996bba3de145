/*
 * Every message request fails immediately with a ServerMessageException carrying
 * RETURN_CODE_UNAUTHORISED and a fixed session-expired message. This is the same exception type
 * that RequestMessages raises for a non-success return code, so error handling written for one
 * applies to the other.
 */
package com.galvanix.accesscontrol.modules.inbox.api.request_messages.tests;

import com.galvanix.accesscontrol.lib.exceptions.ServerMessageException;
import com.galvanix.accesscontrol.modules.inbox.api.request_messages.IRequestMessages;
import com.galvanix.accesscontrol.modules.inbox.api.request_messages.RequestMessagesResult;
import com.galvanix.openitemsdk.helpers.APIHelper;

import io.reactivex.rxjava3.core.Single;

import java.util.Date;

public class RequestMessagesSessionExpired implements IRequestMessages {

    @Override
    public Single<RequestMessagesResult> request(int skip, int take, String messageTypes, Date lastModifiedDate) {
        // Return result with session expired.
        return Single.error(new ServerMessageException(APIHelper.RETURN_CODE_UNAUTHORISED, "User Session Expired"));
    }

}
