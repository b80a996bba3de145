/*
 * Checked exception whose fixed message reports unvalidated Wi-Fi proximity.
 */
package com.garbezo.openitemcore.lib.remotes.validators.wifi.exceptions;

public class WifiProximityValidationException extends Exception {
    public WifiProximityValidationException() {
        super("Wi-Fi proximity could not be validated.");
    }
}
