/*
 * Collects the interval, fastest interval and priority through chained setters for
 * FusedLocationProviderClient. Play services receive all three through toPlayServices, while the
 * LocationManager fallback reads only the priority and the fastest interval.
 */
package com.galvanix.accesscontrol.lib.location;

import android.content.Context;

/**
 * How often and how precisely location updates are wanted. Priorities take the values of Play
 * services' LocationRequest (100 high accuracy, 102 balanced, 104 low power, 105 passive).
 */
public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;
    public static final int PRIORITY_LOW_POWER = 104;
    public static final int PRIORITY_NO_POWER = 105;

    /**
     * Defaults: an update wanted every 60 seconds, none faster than every 10 seconds, at balanced
     * accuracy.
     */
    private long mInterval = 60_000L;
    private long mFastestInterval = 10_000L;
    private int mPriority = PRIORITY_BALANCED_POWER_ACCURACY;

    private LocationRequest() {
    }

    /**
     * Each call returns a fresh request holding the defaults.
     */
    public static LocationRequest create(Context context) {
        return new LocationRequest();
    }

    public LocationRequest setInterval(long millis) {
        this.mInterval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        this.mFastestInterval = millis;
        return this;
    }

    /**
     * The value is stored as given; only 100 makes the fallback prefer GPS.
     */
    public LocationRequest setPriority(int priority) {
        this.mPriority = priority;
        return this;
    }

    public long getInterval() {
        return mInterval;
    }

    public long getFastestInterval() {
        return mFastestInterval;
    }

    public int getPriority() {
        return mPriority;
    }

    com.google.android.gms.location.LocationRequest toPlayServices() {
        return com.google.android.gms.location.LocationRequest.create()
                .setInterval(mInterval)
                .setFastestInterval(mFastestInterval)
                .setPriority(mPriority);
    }
}
