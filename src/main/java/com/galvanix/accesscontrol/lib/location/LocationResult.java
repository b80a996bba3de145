package com.galvanix.accesscontrol.lib.location;

import android.location.Location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The locations of one update, oldest first.
 */
public class LocationResult {
    private final List<Location> mLocations;

    public LocationResult(List<Location> locations) {
        // Copied, so later changes to the caller's list do not show here. Null becomes an empty
        // list.
        this.mLocations = locations == null ? new ArrayList<>() : new ArrayList<>(locations);
    }

    public List<Location> getLocations() {
        // Read-only, so getLastLocation always reflects the list as built.
        return Collections.unmodifiableList(mLocations);
    }

    /** The newest location, or null when there is none. */
    public Location getLastLocation() {
        // The last element, because the list runs oldest first.
        return mLocations.isEmpty() ? null : mLocations.get(mLocations.size() - 1);
    }
}
