/*
 * Checked exception signalling that the access point could not decrypt the request.
 */
package com.garbezo.openitemcore.lib.coms.bluetooth.exceptions;

public class BluetoothDecryptionException extends Exception {
    public BluetoothDecryptionException() {
        super("The access point could not decrypt the request.");
    }
}
