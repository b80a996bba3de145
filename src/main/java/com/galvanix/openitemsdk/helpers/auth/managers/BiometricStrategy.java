/*
 * Shows the system BiometricPrompt, accepting a weak biometric or the device credential, and
 * forwards success, failure or error to the caller's AuthenticationCallbacks. Unlike the combined
 * strategy, it has no fallback and keeps no state between calls. canAuthenticate translates the
 * BiometricManager status for the same pair of authenticators into 0, 1 or 2, and enroll sends the
 * user to the security settings through a dialog.
 */
package com.galvanix.openitemsdk.helpers.auth.managers;

import static androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK;
import static androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL;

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

public class BiometricStrategy implements IAuthStrategy {

	@Override
	public void authenticate(Fragment fragment, AuthHelper.AuthenticationCallbacks listener) {
		// A null or detached fragment, or a finishing activity, returns without notifying the
		// listener.
		if ((fragment != null) && (fragment.getActivity() != null) && !UIHelper.isFinishingOrNull(fragment.getActivity())) {
			BiometricPrompt.AuthenticationCallback authenticationCallback =
					new BiometricPrompt.AuthenticationCallback() {
						@Override
						public void onAuthenticationError(int errorCode,
														  CharSequence errString) {
							super.onAuthenticationError(errorCode, errString);
							Log.d("RemoteAuth", "[BiometricStrategy] Error Code: " + errorCode);

							// Error code and text are combined into a single Exception message for
							// the listener.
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
							// A read but unmatched biometric reports false while the prompt stays
							// up, so another result can follow.
							listener.onAuthenticationComplete(false);
						}
					};
			BiometricPrompt biometricPrompt = new BiometricPrompt(fragment,
					ContextCompat.getMainExecutor(fragment.getActivity()), authenticationCallback);
			BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
					.setTitle("Biometric login for my app")
					.setSubtitle("Log in using your biometric credential")
					.setAllowedAuthenticators(BIOMETRIC_WEAK | DEVICE_CREDENTIAL)
					.build();

			// The activity is checked again just before showing. If it started finishing
			// meanwhile, the listener gets an error instead of the prompt.
			if ((promptInfo != null) && !UIHelper.isFinishingOrNull(fragment.getActivity())) {
				biometricPrompt.authenticate(promptInfo);
			} else {
				listener.onAuthenticationError(new Exception("BiometricPrompt is null"));
			}
		}
	}

	/**
	 * Check to see if the return type is Success, None Enrolled, or anything else
	 *
	 * @param fragment Fragment
	 * @return 0 on success, 1 if nothing is enrolled, 2 otherwise
	 */
	@Override
	public int canAuthenticate(Fragment fragment) {
		if (fragment.getContext() != null) {
			// The query uses the same authenticator set the prompt allows, so a device with only a
			// PIN can still report success.
			int biometricStatus = BiometricManager.from(fragment.getContext()).canAuthenticate(BIOMETRIC_WEAK | DEVICE_CREDENTIAL);
			switch (biometricStatus) {
				case BiometricManager.BIOMETRIC_SUCCESS:
					return 0;
				case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
					return 1;
				case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
				case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
				case BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED:
					// Any status not listed here, such as a required security update, leaves the
					// switch and reaches the final return 2.
					return 2;
			}
		}
		// Also the result for a fragment with no context.
		return 2;
	}

	/**
	 * Enroll the user in a specified device auth strategy
	 *
	 * @param fragment Fragment
	 */
	@Override
	public void enroll(Fragment fragment) {
		// Shows the dialog with the fragment's current context; the fragment must still be
		// attached.
		DialogHelper.showAlertDialog(fragment.getContext(), new DialogHelper.DialogButton("Ok", (dialog1, which) -> fragment.startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS))), "Device Insecure", "Please set a PIN on your device.");
	}
}
