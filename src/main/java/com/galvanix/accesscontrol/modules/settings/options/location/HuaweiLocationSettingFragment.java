/*
 * Shows the device position on a Huawei map and lets the user save it as the active location. A
 * location client set up in onCreate is started in onResume and stopped in onPause. Each fix goes
 * through gotLocation, which stores it in AccessControlApplication, turns the button green on the
 * first fix and, once the map is kept, redraws a single marker. Every fragment lifecycle callback
 * is forwarded to the map view, and the map is requested whenever location permission is found to
 * be granted. Pressing the button posts to the server and, on success, stores the coordinates in
 * AppData.
 */
package com.galvanix.accesscontrol.modules.settings.options.location;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.huawei.hms.maps.CameraUpdateFactory;
import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.MapView;
import com.huawei.hms.maps.MapsInitializer;
import com.huawei.hms.maps.OnMapReadyCallback;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.Marker;
import com.huawei.hms.maps.model.MarkerOptions;
import com.galvanix.accesscontrol.AccessControlApplication;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.location.FusedLocationProviderClient;
import com.galvanix.accesscontrol.lib.location.LocationCallback;
import com.galvanix.accesscontrol.lib.location.LocationRequest;
import com.galvanix.accesscontrol.lib.location.LocationServices;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.helpers.PermissionHelper;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.location.LocationResult;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.text.MessageFormat;
import java.util.HashMap;

public class HuaweiLocationSettingFragment extends Fragment implements LocationResult.LocationResultDelegate, OnMapReadyCallback {
    public static final String TAG = "LocationSettingFragment";
    private static final String MAPVIEW_BUNDLE_KEY = "MapViewBundleKey";
    private ProgressDialog dialog;
    private MapView mMapView;
    private LocationRequest locationRequest;
    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationCallback;
    /**
     * Becomes true on the first fix and is never reset; the button handler needs it true before it
     * posts anything.
     */
    private Boolean locationReceived = false;
    /**
     * Assigned only in onMapReady when permission is held, so until then fixes draw no marker.
     */
    private HuaweiMap hMap;
    /**
     * Kept so each new fix can remove the previous marker, leaving the map with exactly one.
     */
    private Marker mMarker;
    private Button btnActiveLocation;

    /**
     * Unregisters the same callback object passed to requestLocationUpdates, which is how the
     * client identifies the registration to remove.
     */
    private void stopLocationUpdates() {
        if (this.fusedLocationClient != null) {
            fusedLocationClient.removeLocationUpdates(this.locationCallback);

        }
    }

    /**
     * Fixes are delivered on the main looper, so the callback, and gotLocation with its view and
     * map changes, run on the UI thread. This relies on onCreate having created the client,
     * request and callback first.
     */
    private void startLocationUpdates() {
        Log.d(TAG, "Register Location Listener: " + this);
        fusedLocationClient.requestLocationUpdates(
                locationRequest,
                locationCallback,
                Looper.getMainLooper());

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        locationRequest = LocationRequest.create(this.getContext());
        // Set the interval for location updates, in milliseconds.
        locationRequest.setInterval(1000);
        // Set the fastest rate for active location updates.
        locationRequest.setFastestInterval(500);
        // High accuracy priority
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext());
        // Every location in a batch is passed to gotLocation in order, so the last one becomes the
        // stored location and the marker position; a null result is only logged.
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(com.galvanix.accesscontrol.lib.location.LocationResult locationResult) {
                if (locationResult == null) {
                    Log.d(TAG, "Null Location");
                    return;
                }
                for (Location location : locationResult.getLocations()) {
                    gotLocation(location);
                }
            }
        };
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // When none exists, an empty bundle is placed under MAPVIEW_BUNDLE_KEY; onCreateView reads
        // that key from savedInstanceState when it recreates the map view.
        Bundle maMapViewBundle = outState.getBundle(MAPVIEW_BUNDLE_KEY);
        if (maMapViewBundle == null) {
            maMapViewBundle = new Bundle();
            outState.putBundle(MAPVIEW_BUNDLE_KEY, maMapViewBundle);
        }
        if (mMapView != null) {
            mMapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mMapView != null) {
            mMapView.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mMapView != null) {
            mMapView.onStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    @Override
    public void onResume() {
        // The map view resumes before the fragment and updates start after it, so fixes begin only
        // once the map is running; onPause reverses the order, pausing the map and then stopping
        // updates.
        if (mMapView != null) {
            mMapView.onResume();
        }
        super.onResume();
        startLocationUpdates();
    }

    @Override
    public void onPause() {
        if (mMapView != null) {
            mMapView.onPause();
        }
        super.onPause();
        stopLocationUpdates();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mMapView != null) {
            mMapView.onLowMemory();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.setting_huawei_location_fragment, container, false);
        // The spinner is shown while the location POST is in flight and dismissed in its callback
        // whether or not the request succeeded.
        dialog = new ProgressDialog(getActivity());
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        dialog.setTitle("Setting Active Location");
        // A system LocationManager is stored in AppData only when none is there, so an existing
        // one is kept.
        if (AppData.getInstance().getLocationManager() == null) {
            AppData.getInstance().setLocationManager((LocationManager) requireActivity().getSystemService(Context.LOCATION_SERVICE));
        }
        // The map is set up whether or not permission is held yet; the permission helper may
        // request it below.
        {

            Log.d(TAG, "Hauwei Device");
            mMapView = rootView.findViewById(R.id.mapView);
            FrameLayout frameLayout = rootView.findViewById(R.id.frame_map_container);
            // The map is set up only when the layout has both the frame container and the map
            // view; the frame is hidden and the map view is shown in its place.
            if (frameLayout != null) {
                frameLayout.setVisibility(View.GONE);
                if (mMapView != null) {
                    mMapView.setVisibility(View.VISIBLE);
                    Bundle mapViewBundle = null;
                    if (savedInstanceState != null) {
                        mapViewBundle = savedInstanceState.getBundle(MAPVIEW_BUNDLE_KEY);
                    }
                    // The API key must be set and the SDK initialized before the map view's
                    // onCreate and getMapAsync run.
                    MapsInitializer.setApiKey(getString(R.string.hms_api_key));
                    MapsInitializer.initialize(getContext());
                    mMapView.onCreate(mapViewBundle);
                    mMapView.getMapAsync(this);
                }
            }
        }


        // When permission is already held, the map is requested here as well.
        if (this.isLocationPermissionGranted()) {
            if (mMapView != null) {
                mMapView.getMapAsync(this);
            }
        }
        btnActiveLocation = rootView.findViewById(R.id.btn_active_location);
        btnActiveLocation.setOnClickListener(view -> {
            boolean isGpsEnabled;
            // Any exception while checking the GPS provider is recorded and treated as GPS off,
            // which leads to the toast below.
            try {
                LocationManager lm = (LocationManager) requireContext().getSystemService(Context.LOCATION_SERVICE);
                isGpsEnabled = lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            } catch (Exception ex) {
                Crashlytics.getInstance().recordException(ex);
                Log.e(TAG, "Location Services Unavailable : " + ex);
                isGpsEnabled = false;
            }
            // Nothing is sent unless a fix has been received and the GPS provider is enabled;
            // otherwise only a toast appears.
            if (locationReceived && isGpsEnabled) {
                // The endpoint is the base URL followed directly by Contacts/SetCustomerLocation?,
                // with no separator added, and the form body is an empty map.
                String path = MessageFormat.format("{0}Contacts/SetCustomerLocation?", AppData.getInstance().getBaseUrl());
                dialog.show();
                HttpClientHelper.volleyPOSTFormData(path, new HashMap(), (result) -> {
                    if (result.Error == null) {
                        Log.d(TAG, "Location Updated Successfully");
                        // On success the latest fix held by AccessControlApplication at response
                        // time is saved as "lat,lng". For example, latitude -33.9 and longitude
                        // 18.4 give "-33.9,18.4", and LocationSetting shows that string in its
                        // row.
                        AppData.getInstance().setActiveLocation(String.format("%s,%s", AccessControlApplication.getLocation().getLatitude(), AccessControlApplication.getLocation().getLongitude()));
                    }

                    dialog.dismiss();

                });
            } else {

                Toast.makeText(getContext(), "Location Unavailable.", Toast.LENGTH_SHORT).show();
            }
        });
        // The button starts with the disabled look and gotLocation swaps in the green drawable on
        // the first fix, but clicks are handled in either state.
        this.btnActiveLocation.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.btn_rounded_disabled, null));

        return rootView;
    }

    @Override
    public void onMapReady(HuaweiMap huaweiMap) {
        // Without permission the map is not kept: hMap stays null, and fixes only update the
        // stored location and the button.
        if (this.isLocationPermissionGranted()) {
            this.hMap = huaweiMap;
            // The built-in my-location layer stays on until the first fix, when gotLocation turns
            // it off and draws its own marker; the layer's button is hidden.
            hMap.setMyLocationEnabled(true);
            hMap.getUiSettings().setMyLocationButtonEnabled(false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only this request code is acted on. A grant in the first result slot requests the map
        // again, so onMapReady can keep it now that permission is held.
        if (requestCode == 4526) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mMapView.getMapAsync(this);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The SDK's stored location goes through the same path as live fixes, so the button and
        // marker can update before the first new fix arrives.
        gotLocation(OpenItemSDK.getInstance().getLocation());

    }

    private boolean isLocationPermissionGranted() {
        return PermissionHelper.isPermissionGrantedAndRequest(this.getContext(), this.getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Override
    public void gotLocation(Location location) {
        Log.d(TAG, "Received Location: " + location.getLatitude() + " ");
        // Only the first fix changes the button drawable; later fixes skip this block.
        if (!locationReceived) {
            locationReceived = true;
            btnActiveLocation.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.btn_rounded_green_animated, null));
        }
        AccessControlApplication.setLocation(location);
        if (hMap != null) {

            if (mMarker != null) {
                mMarker.remove();
            }
            hMap.setMyLocationEnabled(false);
            mMarker = hMap.addMarker(new MarkerOptions()
                    .position(new LatLng(location.getLatitude(), location.getLongitude())));
            // Each fix moves the camera straight to that point at zoom 17, without animation,
            // after the old marker is replaced.
            hMap.moveCamera(CameraUpdateFactory
                    .newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 17F));
        }
    }
}
