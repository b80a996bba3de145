/*
 * Answers Android runtime-permission checks through the IPermissionManager contract. hasPermission
 * asks ContextCompat.checkSelfPermission, but only after the context passes
 * UIHelper.isFinishingOrNull. getInstance hands out one lazily created shared instance.
 */
package com.galvanix.accesscontrol.lib.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.galvanix.openitemsdk.helpers.UIHelper;
import com.garbezo.openitemcore.lib.system.IPermissionManager;

public class PermissionManager implements IPermissionManager {

    private static PermissionManager mInstance;

    public PermissionManager() {

    }

    /**
     * The first call stores a new instance in the static field, and every later call on any
     * PermissionManager returns that same object.
     */
    public PermissionManager getInstance() {
        if (mInstance == null) {
            mInstance = new PermissionManager();
        }

        return mInstance;
    }

    public int hasContactPermissions(Context context) {
        return 0;
    }

    public int hasCameraPermissions(Context context) {
        return 0;
    }

    public int hasLocationPermissions(Context context) {
        return 0;
    }

    public int hasStoragePermissions(Context context) {
        return 0;
    }

    public int hasBluetoothPermissions(Context context) {
        return 0;
    }

    /**
     * Returns PERMISSION_GRANTED or PERMISSION_DENIED from checkSelfPermission. A null or
     * finishing context yields PERMISSION_DENIED without asking the system.
     */
    public int hasPermission(Context context, String permission) {
        if (!UIHelper.isFinishingOrNull(context)) {
            return ContextCompat.checkSelfPermission(context, permission);
        }

        return PackageManager.PERMISSION_DENIED;
    }
}
