/*
 * Adds the barcode-scanning panel to the remote screen. Each getFragment call makes a new
 * RemoteBarcodeFragment, and the panel is listed only when the app-wide AppData flag allows it.
 */
package com.galvanix.accesscontrol.modules.remote.remotes.barcode;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.remote.remotes.RemoteModule;

/**
 * The scan-a-gate-barcode panel, shown when the setting allows it.
 */
public class RemoteBarcodeModule implements RemoteModule {
    private static final String TAG = "RemoteBarcodeModule";

    @Override
    public Fragment getFragment() {
        return new RemoteBarcodeFragment();
    }

    @Override
    public boolean isSupported(Context context) {
        // The context is not consulted; support depends only on the stored setting.
        return AppData.getInstance().getMobileAppRemoteScanBarcode();
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
