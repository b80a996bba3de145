/*
 * Builds the Bluetooth access point manager and supplies its permission handling.
 * getBluetoothManager returns a subclass whose check, request list and prompt text all branch on
 * Android 12 (API S): location plus scan and connect there, location alone before it.
 * _hasRequiredPermissions returns the first missing permission as an exception, or null when none
 * is missing. hasRequiredPermissions wraps that result in a Completable, and requestPermissions
 * asks for the same set through a launcher the caller registered.
 */
package com.garbezo.openitemcore.lib.coms.bluetooth.manager;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;

import com.garbezo.openitemcore.lib.coms.bluetooth.exceptions.BluetoothConnectPermissionException;
import com.garbezo.openitemcore.lib.coms.bluetooth.exceptions.BluetoothScanPermissionException;
import com.garbezo.openitemcore.lib.exceptions.PermissionLocationException;

import io.reactivex.Completable;

/**
 * Makes the Bluetooth access point manager for this device: Android 12 and later need the
 * nearby-devices permissions (scan and connect) besides location, earlier versions location only.
 */
public final class BluetoothAPManagerFactory {
    /**
     * Private, so the class is reached only through its static method.
     */
    private BluetoothAPManagerFactory() {
    }

    /**
     * Returns a new manager on every call; nothing is cached.
     */
    public static BluetoothAPManager getBluetoothManager(Context context) {
        return new PermissionBluetoothAPManager(context);
    }

    static class PermissionBluetoothAPManager extends BluetoothAPManager {
        PermissionBluetoothAPManager(Context context) {
            super(context);
        }

        private static String[] getRequiredPermissions() {
            // Must list the same permissions that _hasRequiredPermissions checks. Otherwise a
            // request could be fully granted while the check still fails.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                return new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
            }
            return new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        }

        private static boolean isGranted(Context context, String permission) {
            return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        }

        @Override
        public Exception _hasRequiredPermissions(Context context) {
            // Checks in a fixed order and stops at the first gap. On Android 12 with location
            // granted and both scan and connect denied, the result is the scan exception.
            if (!isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
                return new PermissionLocationException();
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (!isGranted(context, Manifest.permission.BLUETOOTH_SCAN)) {
                    return new BluetoothScanPermissionException("Bluetooth scan permission is missing or not granted.");
                }
                if (!isGranted(context, Manifest.permission.BLUETOOTH_CONNECT)) {
                    return new BluetoothConnectPermissionException();
                }
            }
            return null;
        }

        @Override
        public Completable hasRequiredPermissions(Context context) {
            // defer runs the check again on each subscription. A Completable built before the user
            // grants a permission therefore sees the new state when it is subscribed later.
            return Completable.defer(() -> {
                Exception missing = _hasRequiredPermissions(context);
                return missing == null ? Completable.complete() : Completable.error(missing);
            });
        }

        @Override
        public void enableBluetooth(Context context, ActivityResultLauncher<Void> contract) {
            // Starts the caller's registered contract with no input; that contract decides which
            // screen opens.
            contract.launch(null);
        }

        @Override
        public void requestPermissions(ActivityResultLauncher<String[]> contract) {
            contract.launch(getRequiredPermissions());
        }

        @Override
        public String getPermissionRequestMessage() {
            // The wording follows the permission set that getRequiredPermissions picks for the
            // running version.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                    ? "Allow location and nearby devices so the app can find and open Bluetooth gates."
                    : "Allow location so the app can find and open Bluetooth gates.";
        }
    }
}
