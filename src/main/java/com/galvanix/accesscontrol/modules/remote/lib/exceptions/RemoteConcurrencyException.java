/*
 * Raised when a trigger starts while another is still running.
 */
package com.galvanix.accesscontrol.modules.remote.lib.exceptions;

public class RemoteConcurrencyException extends Exception {
    public RemoteConcurrencyException() {
        super("A remote trigger is already in progress.");
    }
}
