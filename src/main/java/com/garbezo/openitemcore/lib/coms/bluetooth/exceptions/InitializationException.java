/*
 * Checked exception signalling that the Bluetooth manager was used before it was initialised.
 */
package com.garbezo.openitemcore.lib.coms.bluetooth.exceptions;

public class InitializationException extends Exception {
    public InitializationException() {
        super("The Bluetooth manager is not initialised.");
    }
}
