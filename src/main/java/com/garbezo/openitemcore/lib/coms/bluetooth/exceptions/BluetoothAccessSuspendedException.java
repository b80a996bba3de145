/*
 * Checked exception signalling that access has been suspended.
 */
package com.garbezo.openitemcore.lib.coms.bluetooth.exceptions;

public class BluetoothAccessSuspendedException extends Exception {
    public BluetoothAccessSuspendedException() {
        super("Access suspended.");
    }
}
