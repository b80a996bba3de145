package com.galvanix.accesscontrol.modules.registration.api.verify_otp;

import io.reactivex.Single;

/**
 * Input failures arrive as OTPVerificationException subtypes through the returned Single, not
 * thrown.
 */
public interface IVerifyOTP {
    /// OTP api for verifying an OTP given
    ///
    /// - Parameters:
    ///   - phoneNumber: the user's phone number to verify
    ///   - otp: the one-time password to verify
    ///   - deviceToken: the device's device token to register it with
    /// - Returns: A single task to execute, contains a VerifyOTPResult object
    Single<VerifyOTPResult> verify(String phoneNumber, String otp, String deviceToken);
}
