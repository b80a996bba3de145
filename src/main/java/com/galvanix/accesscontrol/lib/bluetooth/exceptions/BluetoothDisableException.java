package com.galvanix.accesscontrol.lib.bluetooth.exceptions;

/**
 * Raised when Bluetooth is off.
 */
public class BluetoothDisableException extends Exception {
    /**
     * Carries no message; the type alone tells the caller Bluetooth is off.
     */
    public BluetoothDisableException() {
        super();
    }
}
