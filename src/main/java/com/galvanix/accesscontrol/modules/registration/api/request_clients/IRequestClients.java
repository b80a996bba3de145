package com.galvanix.accesscontrol.modules.registration.api.request_clients;

import android.content.Context;

import com.galvanix.accesscontrol.api.auth.results.RequestClientDetailsResult;
import com.galvanix.accesscontrol.api.auth.results.RequestClientListResult;

import io.reactivex.Single;

/**
 * Asks the client list which clients a phone number (uid) belongs to, and the details of one
 * client (cid, its config key).
 */
public interface IRequestClients {
    Single<RequestClientListResult> requestClients(Context context, String uid);

    Single<RequestClientDetailsResult> requestClientDetails(Context context, String cid, String uid);
}
