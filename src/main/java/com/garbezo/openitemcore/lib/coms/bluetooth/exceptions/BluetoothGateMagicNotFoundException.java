/*
 * Checked exception signalling that the request was not found on the gate.
 */
package com.garbezo.openitemcore.lib.coms.bluetooth.exceptions;

public class BluetoothGateMagicNotFoundException extends Exception {
    public BluetoothGateMagicNotFoundException() {
        super("Not found on the gate.");
    }
}
