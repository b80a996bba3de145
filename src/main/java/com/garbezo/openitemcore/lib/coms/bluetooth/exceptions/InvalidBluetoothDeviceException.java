/*
 * Checked exception signalling that a Bluetooth device is invalid.
 */
package com.garbezo.openitemcore.lib.coms.bluetooth.exceptions;

public class InvalidBluetoothDeviceException extends Exception {
    public InvalidBluetoothDeviceException() {
        super("Invalid Bluetooth device.");
    }
}
