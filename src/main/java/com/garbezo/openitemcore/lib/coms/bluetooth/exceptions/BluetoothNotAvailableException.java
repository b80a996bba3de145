/*
 * Checked exception signalling that this device has no Bluetooth support.
 */
package com.garbezo.openitemcore.lib.coms.bluetooth.exceptions;

public class BluetoothNotAvailableException extends Exception {
    public BluetoothNotAvailableException() {
        super("Bluetooth is not available on this device.");
    }
}
