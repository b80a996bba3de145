/*
 * Checked exception signalling that a Bluetooth message has expired.
 */
package com.garbezo.openitemcore.lib.coms.bluetooth.exceptions;

public class BluetoothMessageExpired extends Exception {
    public BluetoothMessageExpired() {
        super("The Bluetooth message has expired.");
    }
}
