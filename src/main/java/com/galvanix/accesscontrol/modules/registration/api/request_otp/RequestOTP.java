package com.galvanix.accesscontrol.modules.registration.api.request_otp;

/**
 * Holds no state or behaviour and implements no interface.
 */
public class RequestOTP {
}
