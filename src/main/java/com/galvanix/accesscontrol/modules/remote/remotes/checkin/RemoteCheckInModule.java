/*
 * Registers camera check-in as a remote module. It supplies a new CheckInRemoteFragment on each
 * call and reports itself supported only when the app's remote-scan check-in setting is on,
 * whatever context is passed.
 */
package com.galvanix.accesscontrol.modules.remote.remotes.checkin;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.remote.remotes.RemoteModule;

public class RemoteCheckInModule implements RemoteModule {

    private static final String TAG = "RemoteCheckInModule";
    @Override
    public Fragment getFragment() {
        return new CheckInRemoteFragment();
    }

    @Override
    public boolean isSupported(Context context) {
        return AppData.getInstance().getMobileAppRemoteScanCheckIn();
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
