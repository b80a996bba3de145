/*
 * Runs one authentication prompt that accepts a weak biometric or the device PIN, pattern or
 * password, and reports the outcome to the caller's AuthenticationCallbacks. When BiometricManager
 * says weak biometrics cannot be used, authenticate hands the same fragment and listener to a
 * CredentialStrategy that the constructor creates. canAuthenticate returns 0 when weak biometrics
 * work or the keyguard is secure, 1 when neither is true, and 2 when the fragment, activity or
 * keyguard service is unavailable. enroll shows a dialog whose button opens the system security
 * settings.
 */
package com.galvanix.openitemsdk.helpers.auth.managers;

import static androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK;
import static androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.galvanix.openitemsdk.helpers.AuthHelper;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;

/**
 * Asks for biometric auth or device credentials, falling back to CredentialStrategy
 */
public class BiometricCredentialStrategy implements IAuthStrategy {
	private final static String TAG = "BiometricCredential";

	/**
	 * Fallback used by authenticate; one instance is created per strategy and reused on each call.
	 */
	private CredentialStrategy credentialStrategy;

	public BiometricCredentialStrategy() {
		credentialStrategy = new CredentialStrategy();
	}

	@Override
	public void authenticate(Fragment fragment, AuthHelper.AuthenticationCallbacks listener){
		// A detached fragment or a finishing activity makes the call a no-op, and the listener
		// gets no callback at all.
		if ((fragment.getContext() != null) && (fragment.getActivity() != null) && !UIHelper.isFinishingOrNull(fragment.getActivity())) {
			BiometricManager biometricManager = BiometricManager.from(fragment.getContext());
			// Only BIOMETRIC_WEAK is tested here, although the prompt also allows
			// DEVICE_CREDENTIAL, so a device with only a PIN takes the credential fallback below.
			if (biometricManager.canAuthenticate(BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS) {

				BiometricPrompt.AuthenticationCallback authenticationCallback =
						new BiometricPrompt.AuthenticationCallback() {
							@Override
							public void onAuthenticationError(int errorCode,
															  CharSequence errString) {
								Log.d("RemoteAuth", "[BiometricCredentialStrategy] Error Code: " + errorCode);
								super.onAuthenticationError(errorCode, errString);

								// Error code and message are folded into one Exception, because
								// the callback interface carries no separate code.
								listener.onAuthenticationError(new Exception("error code: " + errorCode + " exception: "+ errString));
							}

							@Override
							public void onAuthenticationSucceeded(
									@NonNull BiometricPrompt.AuthenticationResult result) {
								super.onAuthenticationSucceeded(result);
								listener.onAuthenticationComplete(true);
							}

							@Override
							public void onAuthenticationFailed() {
								super.onAuthenticationFailed();
								// A biometric that is read but not recognised is reported as false
								// while the system prompt stays open, so the listener may receive
								// a later result for the same call.
								listener.onAuthenticationComplete(false);
							}
						};

				// Check fragment before proceeding.
				if(fragment != null) {
					BiometricPrompt biometricPrompt = new BiometricPrompt(fragment,
							ContextCompat.getMainExecutor(fragment.getActivity()), authenticationCallback);
					BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
							.setTitle("Authenticate")
							.setSubtitle("Please Authenticate")
							.setAllowedAuthenticators(BIOMETRIC_WEAK | DEVICE_CREDENTIAL)
							.build();

					if (promptInfo != null) {
						biometricPrompt.authenticate(promptInfo);
					}
				} else{
					Log.d("RemoteAuth", "[BiometricCredentialStrategy] Context is null");
				}
			} else if(credentialStrategy != null && fragment != null && listener != null){
				credentialStrategy.authenticate(fragment, listener);
			}
		}
	}

	@Override
	public int canAuthenticate(Fragment fragment) {
		if (fragment.getContext() != null) {
			// Biometrics are checked first, and the keyguard is consulted only if they fail. For
			// example, no enrolled fingerprint plus a set PIN gives 0, and no fingerprint with no
			// PIN gives 1.
			if (BiometricManager.from(fragment.getContext()).canAuthenticate(BIOMETRIC_WEAK) != BiometricManager.BIOMETRIC_SUCCESS) {
				if (UIHelper.isFinishingOrNull(fragment.getActivity())) {
					return 2;
				}
				KeyguardManager keyguardManager =
						(KeyguardManager) fragment.getActivity().getSystemService(Context.KEYGUARD_SERVICE);
				if (keyguardManager == null) {
					return 2;
				}
				if (!keyguardManager.isKeyguardSecure()) {
					return 1;
				}
			}
			return 0;
		}
		return 2;
	}

	/**
	 * Enroll the user in a specified device auth strategy
	 *
	 * @param fragment Fragment
	 */
	@Override
	public void enroll(Fragment fragment) {
		// Uses the fragment's context directly, so the fragment must be attached when this is
		// called.
		DialogHelper.showAlertDialog(fragment.getContext(), new DialogHelper.DialogButton("Ok", (dialog1, which) -> fragment.startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS))), "Device Insecure", "Please set a PIN on your device.");
	}
}
