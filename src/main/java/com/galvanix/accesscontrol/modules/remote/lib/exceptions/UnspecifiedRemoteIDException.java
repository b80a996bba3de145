/*
 * Raised when a remote is requested without an ID.
 */
package com.galvanix.accesscontrol.modules.remote.lib.exceptions;

public class UnspecifiedRemoteIDException extends Exception {
    public UnspecifiedRemoteIDException() {
        super("No remote ID was specified.");
    }
}
