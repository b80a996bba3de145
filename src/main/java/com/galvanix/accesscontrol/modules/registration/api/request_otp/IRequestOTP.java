package com.galvanix.accesscontrol.modules.registration.api.request_otp;

import android.content.Context;

import com.galvanix.accesscontrol.api.auth.results.RequestOTPResult;
import com.galvanix.accesscontrol.modules.registration.lib.client.ClientDetails;

import io.reactivex.Single;

/**
 * Asks a client's server to send an OTP by SMS to a phone number.
 */
public interface IRequestOTP {
    Single<RequestOTPResult> requestOTP(Context context, String uid, ClientDetails clientDetails);
}
