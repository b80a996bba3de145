/*
 * Raised when a remote fails validation as a remote.
 */
package com.galvanix.accesscontrol.modules.remote.lib.exceptions;

public class InvalidRemoteException extends Exception {
    public InvalidRemoteException() {
        super("Invalid remote.");
    }
}
