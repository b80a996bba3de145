/*
 * Checked exception with a fixed message reporting that Wi-Fi is disabled.
 */
package com.garbezo.openitemcore.lib.remotes.validators.wifi.exceptions;

public class WifiDisabledException extends Exception {
    public WifiDisabledException() {
        super("Wi-Fi is disabled.");
    }
}
