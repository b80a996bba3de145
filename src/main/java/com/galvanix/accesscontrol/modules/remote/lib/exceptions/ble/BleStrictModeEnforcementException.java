/*
 * Raised in strict mode when the access point is not found nearby over Bluetooth.
 */
package com.galvanix.accesscontrol.modules.remote.lib.exceptions.ble;

public class BleStrictModeEnforcementException extends Exception {
    public BleStrictModeEnforcementException() {
        super("Strict mode: the access point was not found nearby over Bluetooth.");
    }
}
