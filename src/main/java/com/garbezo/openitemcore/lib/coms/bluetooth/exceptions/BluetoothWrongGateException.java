/*
 * Checked exception signalling that the gate information was wrong.
 */
package com.garbezo.openitemcore.lib.coms.bluetooth.exceptions;

public class BluetoothWrongGateException extends Exception {
    public BluetoothWrongGateException() {
        super("Wrong gate information.");
    }
}
