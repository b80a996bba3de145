/*
 * Checked exception signalling that the Bluetooth remote is not supported.
 */
package com.garbezo.openitemcore.lib.coms.bluetooth.exceptions;

public class UnsupportedBluetoothRemoteException extends Exception {
    public UnsupportedBluetoothRemoteException() {
        super("Unsupported Bluetooth remote.");
    }
}
