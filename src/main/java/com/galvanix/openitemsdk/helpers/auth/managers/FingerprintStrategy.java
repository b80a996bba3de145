/*
 * Authenticates with a fingerprint through the Goldfinger library while an in-app dialog shows a
 * fingerprint icon and status text. When there is no fingerprint hardware or no enrolled
 * fingerprint, and again after the third error, control passes to a CredentialStrategy with the
 * same fragment and listener. A successful result stores its value as the mobile app passcode in
 * the OpenItemData singleton before reporting true. Cancelling or any other non-info result
 * reports false. canAuthenticate looks only at whether the device is secured by the keyguard, and
 * enroll opens security settings when they can be resolved.
 */
package com.galvanix.openitemsdk.helpers.auth.managers;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import co.infinum.goldfinger.Goldfinger;

import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.AuthHelper;
import com.galvanix.openitemsdk.helpers.DialogHelper;

public class FingerprintStrategy implements IAuthStrategy {

    @Override
    public void authenticate(final Fragment ctx, final AuthHelper.AuthenticationCallbacks listener) {
        // A missing fragment or context returns with no callback. The next check instead reports
        // false when the activity is gone or finishing.
        if (ctx == null || ctx.getContext() == null) {
            return;
        }
		Context context = ctx.getContext();
        if (context == null || (ctx.getActivity() == null) || ctx.getActivity().isFinishing()) {
            listener.onAuthenticationComplete(false);
            return;
        }
        // A new Goldfinger and fallback are built on each call, so no state carries over between
        // authentications.
        final Goldfinger goldfinger = new Goldfinger.Builder(context).build();
        final CredentialStrategy credentialStrategy = new CredentialStrategy();
        if (goldfinger == null || !goldfinger.hasFingerprintHardware() || !goldfinger.hasEnrolledFingerprint()) {
            credentialStrategy.authenticate(ctx, listener);
            return;
        }
        // The view is inflated without a parent because the AlertDialog adopts it through setView.
        View view = ctx.getLayoutInflater().inflate(R.layout.dialog_fingerprint_auth, null);
        final ImageView fingerIcon = view.findViewById(R.id.icon);
        final TextView statusTextView = view.findViewById(R.id.text);
        // setCancelable(false) blocks the back key and outside taps, so the user can close the
        // dialog only through the cancel button.
        final Dialog authDialog = new AlertDialog.Builder(context)
                .setTitle(ctx.getString(R.string.dialog_fingerprint_title))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    dialog.cancel();
                    goldfinger.cancel();
                    listener.onAuthenticationComplete(false);
                })
                .setCancelable(false)
                .setOnCancelListener(dialog -> {
                    goldfinger.cancel();
                    listener.onAuthenticationComplete(false);
                })
                .setView(view)
                .create();
        // The count lives in a one-element array because the anonymous callback can only capture
        // effectively final locals, yet must change the value.
        final int[] attempts = {0};
        goldfinger.authenticate(new Goldfinger.PromptParams.Builder(ctx.getActivity())
                        .title(ctx.getString(R.string.dialog_fingerprint_title))
                        .negativeButtonText(ctx.getString(android.R.string.cancel))
                        .build(),
                new Goldfinger.Callback() {
                    @Override
                    public void onResult(@NonNull Goldfinger.Result result) {
                        // Info events such as a failed match leave the prompt running; other
                        // non-success results end it and report false.
                        if (result.type() == Goldfinger.Type.INFO) {
                            return;
                        }
                        // dismiss does not fire the cancel listener, so this path reports false
                        // once.
                        if (result.type() != Goldfinger.Type.SUCCESS) {
                            authDialog.dismiss();
                            listener.onAuthenticationComplete(false);
                            return;
                        }
                        // The passcode is stored before the listener runs, so code reacting to
                        // true can already read it.
                        OpenItemData.getInstance().setMobileAppPasscode(result.value());
                        listener.onAuthenticationComplete(true);
                        authDialog.dismiss();
                    }

                    @Override
                    public void onError(@NonNull Exception e) {
                        // After three failures fall back to device credentials
                        if (++attempts[0] == 3) {
                            authDialog.dismiss();
                            goldfinger.cancel();
                            try {
                                credentialStrategy.authenticate(ctx, listener);
                            } catch (Exception exception) {
                                // If the fallback throws, the user sees an error dialog and the
                                // listener is not told of the outcome.
                                DialogHelper.showFinalizerErrorDialog(ctx, R.string.dialog_auth_error_title, R.string.dialog_auth_error_message);
                            }
                        } else {
                            fingerIcon.setColorFilter(Color.RED);
                            statusTextView.setText(ctx.getString(R.string.dialog_fingerprint_failed));
                            // The no-argument Handler posts to the current thread's looper. After
                            // one second it clears the red tint and restores the idle text.
                            new Handler().postDelayed(() -> {
                                fingerIcon.setColorFilter(null);
                                statusTextView.setText(ctx.getString(R.string.dialog_fingerprint_idle));
                            }, 1000);
                        }
                    }
                });
        // The dialog is shown after the reader has started, so both are active together.
        authDialog.show();
    }

    @Override
    public int canAuthenticate(Fragment fragment) {
        // requireContext throws IllegalStateException when the fragment is detached, rather than
        // returning a code.
        KeyguardManager keyguardManager = (KeyguardManager) fragment.requireContext().getSystemService(Context.KEYGUARD_SERVICE);

        if (keyguardManager != null) {
            if (keyguardManager.isDeviceSecure())
                return 0;
            else{
                // Returned when the device has no PIN, pattern or password, whether or not any
                // fingerprint is enrolled.
                return 1;
            }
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
        if ((fragment == null) || (fragment.getContext() == null)) {
            return;
        }
        DialogHelper.showAlertDialog(fragment.getContext(), new DialogHelper.DialogButton("Ok", (dialog, which) -> {
            Intent intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
            // Starts the settings screen only when some activity can handle the intent, avoiding
            // ActivityNotFoundException on devices without one.
            if ((fragment.getActivity() != null) &&
                    (intent.resolveActivity(fragment.getActivity().getPackageManager()) != null)) {
                fragment.startActivity(intent);
            }
        }), "Device Insecure", "Please set a PIN on your device.");
    }
}
