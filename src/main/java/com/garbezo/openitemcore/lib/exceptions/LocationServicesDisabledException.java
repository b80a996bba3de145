package com.garbezo.openitemcore.lib.exceptions;

/**
 * Raised when the device's location services are off.
 */
public class LocationServicesDisabledException extends Exception {
    /**
     * Carries no message; callers tell this case apart by type alone.
     */
    public LocationServicesDisabledException() {
        super();
    }
}
