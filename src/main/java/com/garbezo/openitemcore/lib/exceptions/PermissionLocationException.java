package com.garbezo.openitemcore.lib.exceptions;

/**
 * Raised when the location permission is not granted.
 */
public class PermissionLocationException extends Exception {
    /**
     * No message is set; the type alone tells callers the cause.
     */
    public PermissionLocationException() {
        super();
    }
}
