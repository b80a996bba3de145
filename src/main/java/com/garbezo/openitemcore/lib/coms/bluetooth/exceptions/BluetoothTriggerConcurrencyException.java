/*
 * Checked exception signalling that another Bluetooth trigger is already in progress.
 */
package com.garbezo.openitemcore.lib.coms.bluetooth.exceptions;

public class BluetoothTriggerConcurrencyException extends Exception {
    public BluetoothTriggerConcurrencyException() {
        super("A Bluetooth trigger is already in progress.");
    }
}
