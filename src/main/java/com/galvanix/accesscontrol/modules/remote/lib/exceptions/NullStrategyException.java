/*
 * Raised when a remote has no trigger strategy.
 */
package com.galvanix.accesscontrol.modules.remote.lib.exceptions;

public class NullStrategyException extends Exception {
    public NullStrategyException() {
        super("No trigger strategy was set for the remote.");
    }
}
