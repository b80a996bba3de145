/*
 * Contract for the account calls the app makes (OTP, login, client configuration, client lookup
 * and sign-out), each returned as an RxJava Single that emits one result object or one error.
 */
package com.galvanix.accesscontrol.data.user;

import android.content.Context;

import com.galvanix.accesscontrol.api.auth.results.RequestClientConfigResult;
import com.galvanix.accesscontrol.api.auth.results.RequestClientDetailsResult;
import com.galvanix.accesscontrol.api.auth.results.RequestClientListResult;
import com.galvanix.accesscontrol.api.auth.results.RequestLoginResult;
import com.galvanix.accesscontrol.api.auth.results.RequestOTPResult;
import com.galvanix.accesscontrol.api.auth.results.RequestSignoutResult;
import com.galvanix.accesscontrol.modules.registration.lib.client.ClientDetails;

import io.reactivex.Single;

public interface IUserRepository {
    /**
     * Context is passed so the implementation can build its request; uid identifies the user and
     * clientDetails the client the OTP is for.
     */
    Single<RequestOTPResult> requestOTP(Context context, String uid, ClientDetails clientDetails);
    Single<RequestLoginResult> login();
    Single<RequestClientConfigResult> requestClientConfig();
    Single<RequestClientDetailsResult> requestClientDetails(Context context, String cid, String uid);
    Single<RequestClientListResult> requestClients(Context context, String uid);
    Single<RequestSignoutResult> signOut();
}
