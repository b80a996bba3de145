/*
 * Checked exception signalling an unknown result from the access point.
 */
package com.garbezo.openitemcore.lib.coms.bluetooth.exceptions;

public class UnknownBluetoothException extends Exception {
    public UnknownBluetoothException() {
        super("Unknown result from the access point.");
    }
}
