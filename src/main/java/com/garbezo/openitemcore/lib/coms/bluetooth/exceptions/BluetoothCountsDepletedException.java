/*
 * Checked exception signalling that the access counts are depleted.
 */
package com.garbezo.openitemcore.lib.coms.bluetooth.exceptions;

public class BluetoothCountsDepletedException extends Exception {
    public BluetoothCountsDepletedException() {
        super("Access counts depleted.");
    }
}
