/*
 * Checked exception signalling that a message had an invalid type.
 */
package com.garbezo.openitemcore.lib.coms.bluetooth.exceptions;

public class BluetoothInvalidMessageType extends Exception {
    public BluetoothInvalidMessageType() {
        super("Invalid message type.");
    }
}
