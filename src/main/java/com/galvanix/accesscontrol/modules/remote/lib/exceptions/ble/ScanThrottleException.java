/*
 * Raised when a Bluetooth scan is throttled.
 */
package com.galvanix.accesscontrol.modules.remote.lib.exceptions.ble;

public class ScanThrottleException extends Exception {
    public ScanThrottleException() {
        super("Bluetooth scan throttled.");
    }
}
