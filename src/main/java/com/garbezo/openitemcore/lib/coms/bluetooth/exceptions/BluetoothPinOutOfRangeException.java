/*
 * Checked exception signalling that a PIN fell outside its allowed range.
 */
package com.garbezo.openitemcore.lib.coms.bluetooth.exceptions;

public class BluetoothPinOutOfRangeException extends Exception {
    public BluetoothPinOutOfRangeException() {
        super("PIN out of range.");
    }
}
