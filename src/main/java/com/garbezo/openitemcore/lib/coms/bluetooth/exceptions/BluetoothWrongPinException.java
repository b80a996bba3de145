/*
 * Checked exception signalling that a wrong PIN was given.
 */
package com.garbezo.openitemcore.lib.coms.bluetooth.exceptions;

public class BluetoothWrongPinException extends Exception {
    public BluetoothWrongPinException() {
        super("Wrong PIN.");
    }
}
