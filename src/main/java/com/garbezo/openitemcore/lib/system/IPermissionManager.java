package com.garbezo.openitemcore.lib.system;

import android.content.Context;

/**
 * Tells whether the app holds a permission; each answer is a PackageManager PERMISSION_ constant.
 */
public interface IPermissionManager {
    int hasContactPermissions(Context context);

    int hasCameraPermissions(Context context);

    int hasLocationPermissions(Context context);

    int hasStoragePermissions(Context context);

    int hasBluetoothPermissions(Context context);

    /**
     * Takes any permission name; the answer is PERMISSION_GRANTED or PERMISSION_DENIED like the
     * others.
     */
    int hasPermission(Context context, String permission);
}
