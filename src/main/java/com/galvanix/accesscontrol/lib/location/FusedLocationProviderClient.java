/*
 * Gives the last known location and location updates through one API, whichever backend the device
 * has. The constructor picks Play services' client once, when they are supported, and every call
 * then either delegates to it or falls back to LocationManager. mListeners links each caller's
 * callback to the backend listener made for it, so removeLocationUpdates must get the same
 * callback object that requestLocationUpdates got.
 */
package com.galvanix.accesscontrol.lib.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The device's location, from Play services' fused provider where Play services are present, else
 * from the platform's LocationManager (GPS and network providers). Callers need the location
 * permission; without it the calls fail with a SecurityException (in the task for getLastLocation).
 */
public class FusedLocationProviderClient {
    private final Context mContext;
    private final com.google.android.gms.location.FusedLocationProviderClient mPlayClient;
    /**
     * Keyed by the caller's callback; the value is either a Play services LocationCallback or a
     * platform LocationListener.
     */
    private final Map<LocationCallback, Object> mListeners = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        // The application context keeps the client from holding on to an activity; the passed
        // context is used only when there is none.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mPlayClient = BuildHelper.isGooglePlayServicesSupported(mContext)
                ? com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(mContext)
                : null;
    }

    private LocationManager manager() {
        return (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newest location known to the device (null when none is known). */
    @SuppressLint("MissingPermission")
    public Task<Location> getLastLocation() {
        if (mPlayClient != null) {
            return mPlayClient.getLastLocation();
        }
        try {
            Location best = null;
            LocationManager lm = manager();
            // Only enabled providers are asked, and the newest fix wins. For example, a GPS fix at
            // time 1000 and a network fix at 1500 give the network fix; with no known fix the
            // result is null.
            for (String provider : lm.getProviders(true)) {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            }
            return Tasks.forResult(best);
        } catch (Exception ex) {
            return Tasks.forException(ex);
        }
    }

    @SuppressLint("MissingPermission")
    public void requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        // Removing any earlier registration of this callback first keeps one active request per
        // callback, so a repeat call replaces the updates instead of doubling them.
        removeLocationUpdates(callback);
        if (mPlayClient != null) {
            com.google.android.gms.location.LocationCallback play = new com.google.android.gms.location.LocationCallback() {
                @Override
                public void onLocationResult(com.google.android.gms.location.LocationResult result) {
                    callback.onLocationResult(new LocationResult(result.getLocations()));
                }
            };
            mListeners.put(callback, play);
            mPlayClient.requestLocationUpdates(request.toPlayServices(), play, looper);
            return;
        }
        LocationListener listener = location -> callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
        mListeners.put(callback, listener);
        // The fallback uses GPS only for a high-accuracy request while GPS is enabled; every other
        // priority, or GPS switched off, goes to the network provider.
        String provider = request.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY
                && manager().isProviderEnabled(LocationManager.GPS_PROVIDER)
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        // The fastest interval becomes the minimum time between updates, with no minimum distance.
        manager().requestLocationUpdates(provider, request.getFastestInterval(), 0f, listener, looper);
    }

    public void removeLocationUpdates(LocationCallback callback) {
        // An unknown callback finds nothing here, so the call then does nothing.
        Object listener = mListeners.remove(callback);
        if (listener instanceof LocationListener) {
            manager().removeUpdates((LocationListener) listener);
        } else if (listener != null && mPlayClient != null) {
            mPlayClient.removeLocationUpdates((com.google.android.gms.location.LocationCallback) listener);
        }
    }
}
