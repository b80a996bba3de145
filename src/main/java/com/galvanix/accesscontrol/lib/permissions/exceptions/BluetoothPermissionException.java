package com.galvanix.accesscontrol.lib.permissions.exceptions;

/**
 * Raised when the Bluetooth permissions are not granted.
 */
public class BluetoothPermissionException extends Exception {
    public BluetoothPermissionException() {
        // Carries no message; the exception type alone says what failed.
        super();
    }
}
