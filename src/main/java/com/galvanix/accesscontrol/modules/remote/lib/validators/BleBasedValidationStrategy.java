/*
 * Checks Bluetooth-based validation for a remote. At least one location provider must be enabled.
 * It then looks up an AccessContracts record in the default Realm whose Barcode equals the remote
 * ID. A match yields a parameter map holding that record's short name and a signal value of 0. All
 * of this runs as soon as doValidation is called, not when the Single is subscribed. The returned
 * Single only carries the result: success, disabled location services, a Realm exception, or
 * RemoteNotFoundException when nothing matches.
 */
package com.galvanix.accesscontrol.modules.remote.lib.validators;

import android.content.Context;
import android.location.LocationManager;
import android.util.Log;

import com.galvanix.accesscontrol.lib.exceptions.LocationServicesDisabledException;
import com.galvanix.accesscontrol.modules.remote.lib.Remote;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.RemoteNotFoundException;
import com.galvanix.accesscontrol.modules.remote.lib.repositories.IBleRepository;
import com.galvanix.openitemsdk.helpers.communication.AccessContracts;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.reactivex.Single;
import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

public class BleBasedValidationStrategy implements IValidationStrategy {
    private static final String TAG = "BleBasedValidation";
    public static final String PARAM_KEY_BT_SIGNAL = "BTSignal";
    private static final String PARAM_KEY_BT_PROXIMITY = "ProximityBT";

    private final IBleRepository mRepository;

    public BleBasedValidationStrategy(IBleRepository repo){
        mRepository = repo;
    }

    @Override
    public Single<Map<String, Object>> doValidation(final Context context, final Remote remote) {
        Map<String, Object> params = new HashMap<>();
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        // Each provider is checked in its own try block. If one check throws, the exception is
        // recorded and that flag stays false, but the other provider is still checked.
        boolean gpsEnabled = false;
        boolean networkEnabled = false;
        try {
            gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }

        try {
            networkEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);

        }
        // If both flags are false (for example, GPS is off and the network check threw), the
        // method fails before the Realm is opened.
        if(!gpsEnabled && !networkEnabled) {
            Log.d(TAG, "Location Services Disabled");
            return Single.error(new LocationServicesDisabledException());
        }

        Realm defaultRealm = Realm.getDefaultInstance();
        // try-with-resources closes the Realm on every path, including the early return with the
        // filled map.
        try (Realm realm = defaultRealm) {

            AccessContracts remoteKey = realm.where(AccessContracts.class)
                    .equalTo("Barcode", remote.getRemoteID()).findFirst();

            Log.d(TAG, "Checking Strict Mode: " + remoteKey);
            if (remoteKey != null) {
                params.put(PARAM_KEY_BT_PROXIMITY, remoteKey.getShortName());
                // The signal is always 0 on this path; only the short name comes from the matched
                // record.
                params.put(PARAM_KEY_BT_SIGNAL, 0);
                return Single.just(params);
            }
        } catch (Exception ex) {
            Log.d(TAG, "Exception: " + ex);
            return Single.error(ex);
        }

        // Reached only when no record matched, because a Realm exception has already returned from
        // the catch block.
        remote.log("Remote Not Found Exception: " + remote.getRemoteID());
        Log.d(TAG, "Remote Not found Exception");
        return Single.error(new RemoteNotFoundException(remote.getRemoteID()));
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
