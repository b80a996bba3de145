package com.galvanix.accesscontrol.api.auth.results;

import com.galvanix.accesscontrol.modules.registration.lib.client.OTPRequest;

/**
 * An OTP request that the client's server accepted.
 */
public class RequestOTPResult {
    private final OTPRequest mOTPRequest;

    /**
     * Keeps the accepted request as given; getOTPRequest returns that same object.
     */
    public RequestOTPResult(OTPRequest otpRequest) {
        mOTPRequest = otpRequest;
    }

    public OTPRequest getOTPRequest() {
        return mOTPRequest;
    }
}
