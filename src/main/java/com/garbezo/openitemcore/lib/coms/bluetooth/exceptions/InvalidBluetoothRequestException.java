/*
 * Checked exception signalling that a Bluetooth request is invalid.
 */
package com.garbezo.openitemcore.lib.coms.bluetooth.exceptions;

public class InvalidBluetoothRequestException extends Exception {
    public InvalidBluetoothRequestException() {
        super("Invalid Bluetooth request.");
    }
}
