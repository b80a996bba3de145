/*
 * Checked exception signalling that the Bluetooth access point was not found.
 */
package com.garbezo.openitemcore.lib.coms.bluetooth.exceptions;

public class BluetoothAPNotFoundException extends Exception {
    public BluetoothAPNotFoundException() {
        super("Bluetooth access point not found.");
    }
}
