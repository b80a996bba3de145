/*
 * Checked exception for a missing Bluetooth scan permission; _getState maps it to a state, and
 * Discover then emits a new one.
 */
package com.garbezo.openitemcore.lib.coms.bluetooth.exceptions;

public class BluetoothScanPermissionException extends Exception {

    public BluetoothScanPermissionException() {
        super();
    }

    public BluetoothScanPermissionException(String message) {
        super(message);
    }

    public BluetoothScanPermissionException(String message, Throwable cause) {
        super(message, cause);
    }

}
