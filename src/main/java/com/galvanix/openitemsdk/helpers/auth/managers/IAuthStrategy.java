package com.galvanix.openitemsdk.helpers.auth.managers;

import androidx.fragment.app.Fragment;

import com.galvanix.openitemsdk.helpers.AuthHelper;

/** One way of asking the user to prove who they are (biometric, fingerprint, screen lock). */
public interface IAuthStrategy {
    /** 0 when the user can authenticate now, 1 when nothing is enrolled yet, 2 when this device cannot. */
    int canAuthenticate(Fragment fragment);

    /**
     * An implementation may return without calling the listener, as CredentialStrategy does when
     * the activity is gone or finishing.
     */
    void authenticate(Fragment fragment, AuthHelper.AuthenticationCallbacks listener);

    /** Sends the user to set up what canAuthenticate found missing. */
    void enroll(Fragment fragment);
}
