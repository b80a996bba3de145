/*
 * Checked exception signalling that the serial number did not match.
 */
package com.garbezo.openitemcore.lib.coms.bluetooth.exceptions;

public class BluetoothWrongSerialNoException extends Exception {
    public BluetoothWrongSerialNoException() {
        super("Wrong serial number.");
    }
}
