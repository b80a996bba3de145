/*
 * Serves the user repository contract by forwarding the OTP request to a RequestOTP helper and
 * both client lookups to a RequestClients helper. Both helpers are created once in the constructor
 * and kept for the repository's lifetime.
 */
package com.galvanix.accesscontrol.data.user;

import android.content.Context;

import com.galvanix.accesscontrol.api.auth.results.RequestClientConfigResult;
import com.galvanix.accesscontrol.api.auth.results.RequestClientDetailsResult;
import com.galvanix.accesscontrol.api.auth.results.RequestClientListResult;
import com.galvanix.accesscontrol.api.auth.results.RequestLoginResult;
import com.galvanix.accesscontrol.api.auth.results.RequestOTPResult;
import com.galvanix.accesscontrol.api.auth.results.RequestSignoutResult;
import com.galvanix.accesscontrol.modules.registration.api.request_clients.IRequestClients;
import com.galvanix.accesscontrol.modules.registration.api.request_clients.RequestClients;
import com.galvanix.accesscontrol.modules.registration.api.request_otp.IRequestOTP;
import com.galvanix.accesscontrol.modules.registration.api.request_otp.RequestOTP;
import com.galvanix.accesscontrol.modules.registration.lib.client.ClientDetails;

import io.reactivex.Single;

public class UserRepository implements IUserRepository {

    /**
     * This field has the same name as its class, so RequestOTP inside a method means this field,
     * because Java resolves a variable before a type of the same name.
     */
    private final IRequestOTP RequestOTP;

    private final IRequestClients mRequestClients;

    /**
     * The helpers are built here rather than passed in, so each repository owns its own pair and
     * tests cannot swap them in through this constructor.
     */
    public UserRepository() {
        RequestOTP = new RequestOTP();
        mRequestClients = new RequestClients();
    }

    @Override
    public Single<RequestOTPResult> requestOTP(Context context, String uid, ClientDetails clientDetails) {
        // The helper's Single is returned unchanged; no scheduler or error mapping is added here,
        // so the caller decides threading and error handling.
        return RequestOTP.requestOTP(context, uid, clientDetails);
    }

    @Override
    public Single<RequestLoginResult> login() {
        return null;
    }

    @Override
    public Single<RequestClientConfigResult> requestClientConfig() {
        return null;
    }

    @Override
    public Single<RequestClientDetailsResult> requestClientDetails(Context context, String cid, String uid) {
        // Both client lookups share the one RequestClients helper; cid selects the client and uid
        // the user.
        return mRequestClients.requestClientDetails(context, cid, uid);
    }

    @Override
    public Single<RequestClientListResult> requestClients(Context context, String uid) {
        return mRequestClients.requestClients(context, uid);
    }

    @Override
    public Single<RequestSignoutResult> signOut() {
        return null;
    }
}
