/*
 * Raised when no proximity Wi-Fi network is in range.
 */
package com.galvanix.accesscontrol.modules.remote.lib.exceptions.wifi;

public class WifiProximityException extends Exception {
    public WifiProximityException() {
        super("No proximity Wi-Fi network in range.");
    }
}
