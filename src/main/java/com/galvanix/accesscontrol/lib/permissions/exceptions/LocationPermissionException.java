package com.galvanix.accesscontrol.lib.permissions.exceptions;

/**
 * Raised when the location permission is not granted.
 */
public class LocationPermissionException extends Exception {
    public LocationPermissionException() {
        // Carries no message; the exception type alone says what failed.
        super();
    }
}
