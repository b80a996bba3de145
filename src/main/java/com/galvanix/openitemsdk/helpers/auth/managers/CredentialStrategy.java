/*
 * Checks the device's screen lock through KeyguardManager, then asks for it with an androidx
 * BiometricPrompt that accepts the device credential, passing the prompt's outcomes to the
 * AuthHelper listener. The codes from canAuthenticate follow IAuthStrategy: 0 leads to
 * authenticate, and 1 to enroll, whose dialog opens the system security settings.
 */
package com.galvanix.openitemsdk.helpers.auth.managers;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.galvanix.openitemsdk.helpers.AuthHelper;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;

/**
 * The device's screen lock (PIN, pattern or password), for devices older than the fingerprint
 * API (below Android 6).
 */
public class CredentialStrategy implements IAuthStrategy {

    @Override
    public int canAuthenticate(Fragment fragment) {
        Context context = fragment.getContext();
        // With no context or no keyguard service, the device is reported as unable (2) rather than
        // as not enrolled.
        if (context == null) return 2;
        KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        if (keyguard == null) return 2;
        // A secure keyguard means a PIN, pattern or password is set, so the result is 0; an
        // unsecured lock gives 1.
        return keyguard.isKeyguardSecure() ? 0 : 1;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void authenticate(Fragment fragment, AuthHelper.AuthenticationCallbacks listener) {
        // Returns without calling the listener, so a caller waiting on it gets no callback here.
        if (fragment == null || UIHelper.isFinishingOrNull(fragment.getActivity())) return;
        // With the main executor, every listener call arrives on the UI thread.
        BiometricPrompt prompt = new BiometricPrompt(fragment, ContextCompat.getMainExecutor(fragment.requireActivity()),
                new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                        // The code and the text are joined into the Exception's message; the
                        // listener gets no separate code.
                        listener.onAuthenticationError(new Exception("error code: " + errorCode + " exception: " + errString));
                    }

                    @Override
                    public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                        listener.onAuthenticationComplete(true);
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        listener.onAuthenticationComplete(false);
                    }
                });
        // setDeviceCredentialAllowed lets the screen lock answer the prompt; it is deprecated,
        // hence the suppression on the method.
        prompt.authenticate(new BiometricPrompt.PromptInfo.Builder()
                .setTitle("Confirm it is you")
                .setSubtitle("Unlock with your screen lock")
                .setDeviceCredentialAllowed(true)
                .build());
    }

    @Override
    public void enroll(Fragment fragment) {
        DialogHelper.showAlertDialog(fragment.getContext(), new DialogHelper.DialogButton("Ok",
                (dialog, which) -> fragment.startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS))),
                "Device Insecure", "Please set a PIN on your device.");
    }
}
