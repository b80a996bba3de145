/*
 * Checked exception signalling that there was no Bluetooth request to send.
 */
package com.garbezo.openitemcore.lib.coms.bluetooth.exceptions;

public class NullRequestException extends Exception {
    public NullRequestException() {
        super("No Bluetooth request to send.");
    }
}
