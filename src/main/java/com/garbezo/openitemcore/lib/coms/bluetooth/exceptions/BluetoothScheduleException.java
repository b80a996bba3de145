/*
 * Checked exception signalling that a schedule refuses access at this time.
 */
package com.garbezo.openitemcore.lib.coms.bluetooth.exceptions;

public class BluetoothScheduleException extends Exception {
    public BluetoothScheduleException() {
        super("Access not allowed at this time (schedule).");
    }
}
