package com.galvanix.accesscontrol.modules.registration.api.request_otp;

/**
 * Marker interface with no members to implement yet.
 */
public interface IRequestOTP {
}
