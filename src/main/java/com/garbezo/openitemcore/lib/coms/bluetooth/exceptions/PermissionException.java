/*
 * Checked exception signalling that a required permission was not granted.
 */
package com.garbezo.openitemcore.lib.coms.bluetooth.exceptions;

public class PermissionException extends Exception {
    public PermissionException() {
        super("A required permission was not granted.");
    }
}
