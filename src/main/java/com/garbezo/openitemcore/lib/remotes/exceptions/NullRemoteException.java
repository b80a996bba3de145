/*
 * Checked exception whose fixed message reports no remote to trigger.
 */
package com.garbezo.openitemcore.lib.remotes.exceptions;

public class NullRemoteException extends Exception {
    public NullRemoteException() {
        super("No remote to trigger.");
    }
}
