/*
 * Produces location parameters for a remote. doValidation gets the fused client right away, but
 * all location work waits until the returned Single is subscribed. On subscription,
 * isLocationActive requires the GPS or network provider to be enabled, and then the last known
 * location is requested. A missing or 0,0 result is replaced by APIHelper.getLocation when that
 * returns something. The location is then rejected if it is null, has accuracy above 200, or is
 * still at 0,0. Otherwise a map keyed by the public PARAM_KEY constants is emitted. Each outcome
 * is written to LogHelper, to the remote's own log, and mostly to logcat.
 */
package com.galvanix.accesscontrol.modules.remote.lib.validators;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.location.FusedLocationProviderClient;
import com.galvanix.accesscontrol.lib.location.LocationServices;
import com.galvanix.accesscontrol.modules.remote.lib.Remote;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.location.InvalidLocationException;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.location.LocationAccuracyException;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.location.LocationDisabledException;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.location.LocationUnavailableException;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.LogHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.HashMap;
import java.util.Map;

public class LocationBasedValidationStrategy implements IValidationStrategy {
    private static final String TAG = "LocationValidation";

    /**
     * These keys form the emitted map; callers can read the values through these public constants.
     */
    public static final String PARAM_KEY_LOCATION = "LOCATION";
    public static final String PARAM_KEY_LOCATION_LATITUDE = "Latitude";
    public static final String PARAM_KEY_LOCATION_LONGITTUDE = "Longitude";
    public static final String PARAM_KEY_LOCATION_ACCURACY = "LocationAccuracy";
    public static final String PARAM_KEY_LOCATION_DATE = "LocationDate";
    public static final String PARAM_KEY_LOCATION_PROVIDER = "LocationProvider";

    @Override
    public Single<Map<String, Object>> doValidation(final Context context, final Remote remote) {
        Log.d(TAG, "Performing Validation");
        final FusedLocationProviderClient fusedLocationProviderClient =
                LocationServices.getFusedLocationProviderClient(context.getApplicationContext());

        // The body runs once per subscription, so each subscriber triggers its own provider check
        // and last-location request.
        return Single.create((SingleEmitter<Map<String, Object>> emitter) -> {
            if (isLocationActive(context)) {
                // Any retrieval failure becomes LocationUnavailableException. A successful call
                // that returns a null location is handled in the success listener instead.
                fusedLocationProviderClient.getLastLocation().addOnFailureListener(e -> {
                    LogHelper.log(AppData.getInstance().getMemberNumber(), 0, TAG, "doValidation", "Unable to Retrieve Last Location");
                    remote.log(TAG, "Unable to Retrieve Last Location");
                    Log.d(TAG, "Unable to Retrieve Last Location");
                    emitter.onError(new LocationUnavailableException());
                }).addOnSuccessListener((location) -> {
                    LogHelper.log(AppData.getInstance().getMemberNumber(), 0, TAG, "Last Location Acquired");
                    Log.d(TAG, "Last Location Acquired");
                    // Fall back to the device location when the last known location is missing or 0.0,0.0.
                    if (location == null || (location.getLatitude() == 0D && location.getLongitude() == 0D)) {
                        Location deviceLocation = APIHelper.getLocation(context);
                        // If the fallback returns null, the original value is kept. A 0,0 location
                        // therefore reaches the 0,0 check below and fails there, and a null one
                        // fails as an invalid location.
                        location = deviceLocation != null ? deviceLocation : location;
                    }

                    if (location == null) {
                        LogHelper.log(AppData.getInstance().getMemberNumber(), 0, TAG, "doValidation", "Exception: " + new InvalidLocationException().getMessage());
                        remote.log(TAG, "Exception: " + new InvalidLocationException().getMessage());
                        emitter.onError(new InvalidLocationException());
                    } else if (location.getAccuracy() > 200) {
                        LogHelper.log(AppData.getInstance().getMemberNumber(), 0, TAG, "doValidation", "Location Accuracy Out of Range");
                        remote.log(TAG, "Location Accuracy Out of Range");
                        Log.d(TAG, "Location Accuracy Out of Range");
                        emitter.onError(new LocationAccuracyException(location.getAccuracy()));
                    } else if (location.getLatitude() == 0D && location.getLongitude() == 0D) {
                        LogHelper.log(AppData.getInstance().getMemberNumber(), 0, TAG, "doValidation", "Invalid Location");
                        remote.log(TAG, "Invalid Location");
                        Log.d(TAG, "Invalid Location");
                        emitter.onError(new InvalidLocationException());
                    } else {
                        LogHelper.log(AppData.getInstance().getMemberNumber(), 0, TAG, "doValidation", "Valid Location");
                        remote.log(TAG, "Valid Location");
                        Log.d(TAG, "Valid Location");
                        Map<String, Object> params = new HashMap<>();
                        // The raw Location object is stored alongside the formatted string
                        // coordinates, so consumers can use either.
                        params.put(PARAM_KEY_LOCATION, location);
                        params.put(PARAM_KEY_LOCATION_LATITUDE, StringHelper.getFormattedLatitude(location.getLatitude()));
                        params.put(PARAM_KEY_LOCATION_LONGITTUDE, StringHelper.getFormattedLongitude(location.getLongitude()));
                        params.put(PARAM_KEY_LOCATION_ACCURACY, location.getAccuracy());
                        // The fix time is stored as a decimal string of epoch milliseconds.
                        params.put(PARAM_KEY_LOCATION_DATE, String.valueOf(location.getTime()));
                        params.put(PARAM_KEY_LOCATION_PROVIDER, location.getProvider());
                        emitter.onSuccess(params);
                    }
                });
            } else {
                LogHelper.log(AppData.getInstance().getMemberNumber(), 0, TAG, "doValidation", "Location Services not Available");
                Log.d(TAG, "Location Services not Available");
                remote.log(TAG, "Location Services not Available");
                emitter.onError(new LocationDisabledException());
            }
        });
    }

    /**
     * Returns true if either provider reports enabled, and false for a null context or a missing
     * LocationManager. An exception from one provider check is logged with code 500, recorded to
     * Crashlytics, and counted as disabled, while the other provider is still checked.
     */
    private boolean isLocationActive(final Context context) {
        boolean isLocationAvailable = false;
        if (context != null) {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            boolean gpsEnabled = false;
            if (locationManager != null) {
                try {
                    gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                } catch (Exception ex) {
                    LogHelper.log(AppData.getInstance().getMemberNumber(), 500, getTag(), "isLocationActive", ex.getMessage());
                    Crashlytics.getInstance().recordException(ex);
                }
            }
            boolean networkEnabled = false;
            if (locationManager != null) {
                try {
                    networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                } catch (Exception ex) {
                    LogHelper.log(AppData.getInstance().getMemberNumber(), 500, getTag(), "isLocationActive", ex.getMessage());
                    Crashlytics.getInstance().recordException(ex);
                }
            }

            isLocationAvailable = gpsEnabled || networkEnabled;
        }
        return isLocationAvailable;
    }

    @Override
    public String getTag() {
        // This tag differs from the TAG constant used in logcat and the remote's log; it also
        // labels isLocationActive's error logs.
        return "LocationBasedValidationStrategy";
    }
}
