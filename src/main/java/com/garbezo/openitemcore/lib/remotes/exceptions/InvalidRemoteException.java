/*
 * Checked exception with the fixed message "Invalid remote." and no cause.
 */
package com.garbezo.openitemcore.lib.remotes.exceptions;

public class InvalidRemoteException extends Exception {
    public InvalidRemoteException() {
        super("Invalid remote.");
    }
}
