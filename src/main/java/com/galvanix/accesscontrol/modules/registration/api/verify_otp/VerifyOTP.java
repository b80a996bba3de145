/*
 * Checks the inputs of an OTP verification in a fixed order, device token, then phone number, then
 * OTP. The first one that is null or empty is reported as an OTPVerificationException subtype
 * through an error Single.
 */
package com.galvanix.accesscontrol.modules.registration.api.verify_otp;

import com.galvanix.accesscontrol.modules.registration.api.exceptions.DeviceTokenException;
import com.galvanix.accesscontrol.modules.registration.api.exceptions.InvalidOTPException;
import com.galvanix.accesscontrol.modules.registration.api.exceptions.InvalidPhoneNumberException;
import com.galvanix.openitemsdk.helpers.StringHelper;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.Map;

public class VerifyOTP implements IVerifyOTP {
    /**
     * Server address given at construction.
     */
    private String mURL;

    public VerifyOTP(String url) {
        this.mURL = url;
    }

    @Override
    public Single<VerifyOTPResult> verify(
            String phoneNumber,
            String otp,
            String deviceToken) {
        // With several empty inputs, only the first failing check in this order is reported, so an
        // empty device token hides an empty phone number.
        if(StringHelper.isNullOrEmpty(deviceToken)) {
            return Single.error(new DeviceTokenException());
        } else if (StringHelper.isNullOrEmpty(phoneNumber)) {
            return Single.error(new InvalidPhoneNumberException());
        } else if (StringHelper.isNullOrEmpty(otp)) {
            return Single.error(new InvalidOTPException());
        }
        Map<String, String> postData = new HashMap<>();
        // Form fields keyed otp, ContactNumber and DeviceToken; ContactNumber is the same key the
        // other registration requests use.
        postData.put("otp", otp);
        postData.put("ContactNumber", phoneNumber);
        postData.put("DeviceToken", deviceToken);
        return null;
    }
}
