package com.galvanix.accesscontrol.lib.location;

/**
 * Receives the updates asked for with FusedLocationProviderClient.requestLocationUpdates.
 */
public abstract class LocationCallback {
    /**
     * Called on the looper given to requestLocationUpdates, with at least one location on the
     * platform path.
     */
    public abstract void onLocationResult(LocationResult locationResult);
}
