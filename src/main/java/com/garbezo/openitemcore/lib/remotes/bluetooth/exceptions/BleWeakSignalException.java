/*
 * Checked exception with a fixed message reporting a weak Bluetooth signal.
 */
package com.garbezo.openitemcore.lib.remotes.bluetooth.exceptions;

public class BleWeakSignalException extends Exception {
    public BleWeakSignalException() {
        super("Weak Bluetooth signal.");
    }
}
