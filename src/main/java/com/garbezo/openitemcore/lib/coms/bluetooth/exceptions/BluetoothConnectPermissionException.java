/*
 * Checked exception signalling that the Bluetooth connect (nearby devices) permission is not
 * granted.
 */
package com.garbezo.openitemcore.lib.coms.bluetooth.exceptions;

public class BluetoothConnectPermissionException extends Exception {
    public BluetoothConnectPermissionException() {
        super("Bluetooth connect (nearby devices) permission is not granted.");
    }
}
