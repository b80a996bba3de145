package com.garbezo.openitemcore.exceptions;

/**
 * Raised when the location permission a Bluetooth scan needs is not granted.
 */
public class LocationPermissionException extends Exception {
    public LocationPermissionException() {
        // No message; the type alone tells which permission is missing.
        super();
    }
}
