package com.galvanix.openitemsdk;

/**
 * A screen that keeps the device location up to date while it runs.
 */
public interface ILocationActivity {
    /**
     * Starts updates. stopLocationService ends them, so the two calls come in pairs.
     */
    void startLocationService();

    void stopLocationService();
}
