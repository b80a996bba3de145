/*
 * Checked exception signalling that the gate reported itself locked.
 */
package com.garbezo.openitemcore.lib.coms.bluetooth.exceptions;

public class BluetoothGateMagicLockedException extends Exception {
    public BluetoothGateMagicLockedException() {
        super("The gate is locked.");
    }
}
