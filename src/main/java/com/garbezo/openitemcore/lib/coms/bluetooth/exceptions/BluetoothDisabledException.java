/*
 * Checked exception signalling that Bluetooth is turned off.
 */
package com.garbezo.openitemcore.lib.coms.bluetooth.exceptions;

public class BluetoothDisabledException extends Exception {
    public BluetoothDisabledException() {
        super("Bluetooth is disabled.");
    }
}
