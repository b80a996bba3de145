/*
 * The panel is offered only when the app setting enables remote sign-in.
 */
package com.galvanix.accesscontrol.modules.remote.remotes.auth;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.remote.remotes.RemoteModule;

/**
 * The passwordless sign-in panel (scan a sign-in barcode), shown when the setting allows it.
 */
public class RemoteAuthModule implements RemoteModule {
    private static final String TAG = "RemoteAuthModule";

    @Override
    public Fragment getFragment() {
        // Each call returns a new fragment.
        return new AuthRemoteFragment();
    }

    @Override
    public boolean isSupported(Context context) {
        // The setting is read on every call, so a change takes effect the next time support is
        // checked.
        return AppData.getInstance().getMobileAppRemoteAuth();
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
