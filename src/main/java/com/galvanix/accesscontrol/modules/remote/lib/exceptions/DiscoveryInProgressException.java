/*
 * Raised when a discovery starts while another is still running.
 */
package com.galvanix.accesscontrol.modules.remote.lib.exceptions;

public class DiscoveryInProgressException extends Exception {
    public DiscoveryInProgressException() {
        super("A discovery is already in progress.");
    }
}
