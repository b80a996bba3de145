/*
 * The message states the measured RSSI and the threshold it fell below.
 */
package com.galvanix.accesscontrol.modules.remote.lib.exceptions.ble;

public class BleWeakSignalException extends Exception {
    public BleWeakSignalException(int threshold, int rssi) {
        super("Weak Bluetooth signal: RSSI " + rssi + " below threshold " + threshold);
    }
}
