package com.galvanix.accesscontrol.modules.registration.lib.client;

/**
 * An OTP that the client's server sent by SMS: to which number, for which client.
 */
public class OTPRequest {
    private final String mPhoneNumber;
    private final String mClientName;

    /**
     * Both values are kept as given, with no check for null or empty.
     */
    public OTPRequest(String phoneNumber, String clientName) {
        mPhoneNumber = phoneNumber;
        mClientName = clientName;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public String getClientName() {
        return mClientName;
    }
}
