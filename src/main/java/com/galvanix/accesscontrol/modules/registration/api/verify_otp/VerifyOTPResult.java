package com.galvanix.accesscontrol.modules.registration.api.verify_otp;

/// Result for an otp verification attempt
public class VerifyOTPResult {
}
