package com.galvanix.openitemsdk.helpers.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.util.Log;

import com.galvanix.openitemsdk.OpenItemSDK;

/**
 * One location fix for a screen: the first one a provider reports, handed to the delegate once.
 * Needs the location permission, which the caller asks for.
 */
public class LocationResult {

    public interface LocationResultDelegate {
        void gotLocation(Location location);
    }

    private static final String TAG = "LocationResult";

    // False when no provider is on (the delegate is then never called).
    @SuppressLint("MissingPermission")
    public boolean getLocation(LocationResultDelegate delegate) {
        Context context = OpenItemSDK.getContext();
        // Without an SDK context this returns false, as if no provider were on.
        if (context == null) return false;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean started = false;
        LocationListener listener = new LocationListener() {
            // Guards against a second fix from the other provider, or one already queued before
            // removeUpdates.
            private boolean delivered;

            @Override
            public void onLocationChanged(Location location) {
                // The one listener is on both providers, so removing it after the first fix stops
                // both.
                manager.removeUpdates(this);
                if (!delivered) {
                    delivered = true;
                    delegate.gotLocation(location);
                }
            }
        };
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                if (manager.isProviderEnabled(provider)) {
                    // The main looper means the delegate runs on the main thread. A minimum time
                    // and distance of 0 asks for a fix as soon as possible.
                    manager.requestLocationUpdates(provider, 0, 0, listener, Looper.getMainLooper());
                    started = true;
                }
            } catch (Exception ex) {
                // A provider that throws is skipped; the other one can still start.
                Log.w(TAG, provider + ": " + ex.getMessage());
            }
        }
        return started;
    }
}
