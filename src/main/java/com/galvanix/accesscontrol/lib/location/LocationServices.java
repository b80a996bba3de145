package com.galvanix.accesscontrol.lib.location;

import android.content.Context;

/**
 * Entry point of the app's location wrappers: hands out a FusedLocationProviderClient over Google
 * Play services where they are present, else over the platform's LocationManager (Huawei devices
 * without Play services).
 */
public final class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        // Each call makes a new client with its own listener map. Updates must be removed through
        // the same client that requested them.
        return new FusedLocationProviderClient(context);
    }
}
