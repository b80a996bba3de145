/*
 * Shows the user's position on a map and lets them save it as the active location of the current
 * residence. onCreate builds a location request, a client and a callback; onResume starts updates
 * and onPause stops them. Every fix, whether from that callback, the map's my-location listener or
 * the SDK at view creation, goes through gotLocation. gotLocation gives the button its enabled
 * look and stores the fix in AccessControlApplication. The button posts to the SetCustomerLocation
 * endpoint and, on success, saves that stored fix as the active location.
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.galvanix.accesscontrol.AccessControlApplication;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.ResidenceManager;
import com.galvanix.accesscontrol.lib.location.FusedLocationProviderClient;
import com.galvanix.accesscontrol.lib.location.LocationCallback;
import com.galvanix.accesscontrol.lib.location.LocationRequest;
import com.galvanix.accesscontrol.lib.location.LocationServices;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.Logger;
import com.galvanix.openitemsdk.helpers.PermissionHelper;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.location.LocationResult;
import com.galvanix.openitemsdk.utils.Crashlytics;

import org.json.JSONObject;

import java.text.MessageFormat;
import java.util.Map;

public class LocationSettingFragment extends Fragment implements OnMapReadyCallback, LocationResult.LocationResultDelegate {

    public static final String TAG = "LocationSettingFragment";

    private SupportMapFragment mMapFragment;
    /**
     * Spinner shown while the location POST runs; the response callback dismisses it whether or
     * not the request failed.
     */
    private ProgressDialog dialog;

    private LocationRequest locationRequest;
    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationCallback;
    private GoogleMap map;
    private Button btnActiveLocation;

    /**
     * Set to true by the first fix and never reset here; the button handler will not post until it
     * is true.
     */
    private Boolean locationReceived = false;

    /**
     * The null check lets onPause run even if onCreate never built the client.
     */
    private void stopLocationUpdates() {
        if(fusedLocationClient != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }

    /**
     * Relies on the request, client and callback built in onCreate. Results arrive on the main
     * looper, because gotLocation changes the button view, which must happen on the UI thread.
     */
    private void startLocationUpdates() {
        Log.d(TAG, "Register Location Listener: " + this);
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The request asks for an update every 1000 units, accepts them as often as every 500, and
        // asks for the most accurate provider.
        locationRequest = LocationRequest.create(getContext());
        locationRequest.setInterval(1000);
        locationRequest.setFastestInterval(500);
        // high accuracy priority
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);


        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext());

        // A null result is only logged; it does not change locationReceived or the stored
        // location.
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(com.galvanix.accesscontrol.lib.location.LocationResult locationResult) {
                if (locationResult == null) {
                    Log.d(TAG, "Null Location");
                    return;
                }
                // Each location in the batch goes through gotLocation in order, so the last one is
                // the location AccessControlApplication keeps.
                for (Location location : locationResult.getLocations()) {
                    gotLocation(location);
                }
            }
        };

    }

    @Override
    public void onResume() {
        // Updates run only while the fragment is resumed and are removed again in onPause.
        super.onResume();

        // start listening for location updates
        startLocationUpdates();

    }

    @Override
    public void onPause() {
        super.onPause();

        // here we stop any location updates we might have going on
        stopLocationUpdates();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View view = inflater.inflate(R.layout.setting_location_fragment, container, false);

        // Built once per view; the click handler shows it and the POST callback dismisses it.
        dialog = new ProgressDialog(getActivity());
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setTitle("Setting Active Location");

        // The system LocationManager is kept in AppData, and only set there when no manager is
        // stored yet.
        if(AppData.getInstance().getLocationManager() == null){
            AppData.getInstance().setLocationManager((LocationManager)requireActivity().getSystemService(Context.LOCATION_SERVICE));
        }


        Log.d(TAG, "Google Play Services Available");

        // The map is a child fragment added into frame_map_container; getMapAsync leads to
        // onMapReady once the map is loaded.
        mMapFragment = SupportMapFragment.newInstance();
        FragmentTransaction fragmentTransaction =
                getChildFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.frame_map_container, mMapFragment);
        fragmentTransaction.commit();

        mMapFragment.getMapAsync(this);


         if (this.isLocationPermissionGranted()) {
                mMapFragment.getMapAsync(this);
            }
         btnActiveLocation = view.findViewById(R.id.btn_active_location);

        // GPS_PROVIDER must be enabled at click time; if reading it throws, the error goes to
        // Crashlytics and isConnected stays false.
        btnActiveLocation.setOnClickListener(view1 -> {
            boolean isConnected = false;
            try {

                LocationManager service = (LocationManager) requireContext().getSystemService(Context.LOCATION_SERVICE);
                if (service != null) {
                    isConnected = service.isProviderEnabled(LocationManager.GPS_PROVIDER);
                }
            } catch (Exception ex) {
                Crashlytics.getInstance().recordException(ex);
                Log.e(TAG, "Location Services Unavailable : " + ex);
            }

            // Both conditions must hold. For example, with a fix received but GPS switched off,
            // only the "Location Unavailable." toast appears and nothing is posted.
            if (locationReceived && isConnected){
                String url = MessageFormat.format("{0}Contacts/SetCustomerLocation?", AppData.getInstance().getBaseUrl());
                Map<String, String> parms = APIHelper.getDefaultParameters();
                parms.put("CustomerID", ResidenceManager.getActiveResidence().realmGet$CustomerID());
                dialog.show();
                HttpClientHelper.volleyPOSTFormData(
                        url,
                        parms,
                        e -> {
                            if (e.Error == null) {
                                Log.d(TAG, "Location Updated Successfully");
                                // Saved as "latitude,longitude", for example "-26.1,28.05", taken
                                // from the last fix stored by gotLocation, not from the server
                                // response.
                                AppData.getInstance().setActiveLocation(String.format("%s,%s",AccessControlApplication.getLocation().getLatitude(), AccessControlApplication.getLocation().getLongitude()));
                            }
                            dialog.dismiss();
                        });
            }else {
            Toast.makeText(getContext(), "Location Unavailable.", Toast.LENGTH_SHORT).show();
        }});

        // Starts with the disabled background; gotLocation switches it to the green animated one
        // on the first fix. Clicks are still accepted, and locationReceived decides what happens.
        btnActiveLocation.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.btn_rounded_disabled, null));


        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // When this request code is granted, the map is requested again, so onMapReady runs with
        // the permission now in place.
        if (requestCode == 4526) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mMapFragment.getMapAsync(this);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Seeds the screen with the SDK's current location, so the button can turn green before
        // any update arrives.
        this.gotLocation(OpenItemSDK.getInstance().getLocation());
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;
        try{
            // Without fine-location permission, the method returns before the my-location layer or
            // any listener is set up.
            if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            googleMap.setMyLocationEnabled(true);

            if (!isLocationPermissionGranted()) {
                Crashlytics.getInstance().log("Permissions not Granted.");
                Crashlytics.getInstance().recordException(new Exception("Location Permission Not Granted."));
                return;
            }

            try {
                Log.d(TAG, "Location Permissions Granted.");

                // The saved position comes from the contact's "Location" field as "lat,lng". For
                // example, "12.5,-3.25" gives LatLng(12.5, -3.25). Any parse failure leaves latLng
                // null, so no marker is drawn.
                MarkerOptions markerOptions = null;
                LatLng latLng = null;
                try {
                    markerOptions = new MarkerOptions();
                    JSONObject obj = AppData.getInstance().getContactByDeviceTokenResult();
                    String[] values = obj.getString("Location").split(",");
                    latLng = new LatLng(Double.parseDouble(values[0]), Double.parseDouble(values[1]));
                    markerOptions.position(latLng);
                    markerOptions.title(latLng.latitude + " : " + latLng.longitude);
                    // Clears old markers only after parsing succeeds, just before the new marker
                    // is added below.
                    map.clear();

                } catch (Exception e) {
                    Log.e(TAG, e.toString());
                }

                if (latLng != null) {
                    map.animateCamera(CameraUpdateFactory.newLatLng(latLng));
                    map.addMarker(markerOptions);
                }

                // Each new my-location fix recentres the map and also goes through gotLocation,
                // like the fused updates.
                googleMap.setOnMyLocationChangeListener(location -> {
                    CameraUpdate center =
                            CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(),
                                    location.getLongitude()));
                    // Zoom is 5 + (accuracy − 1000) / −900 × 10. An accuracy of 100 gives 5 + 1 ×
                    // 10 = 15, and 1000 gives 5, so a less accurate fix zooms out further.
                    CameraUpdate zoom = CameraUpdateFactory.zoomTo(5 + (location.getAccuracy() - 1000) / -900 * 10);
                    map.moveCamera(center);
                    map.animateCamera(zoom);

                    // Gestures are turned off again on every fix, so the user cannot pan away
                    // while the camera follows them.
                    map.getUiSettings().setAllGesturesEnabled(false);

                    gotLocation(location);
                });

            }catch (Exception ex){
                Logger.e(TAG,"setOnMyLocationChangeListener", ex, true);
            }

        }catch (Exception ex){
            Logger.e(TAG,"Could not get location or possibly get permissions.", ex, true);

        }
    }

    /**
     * Checks ACCESS_FINE_LOCATION through the SDK's PermissionHelper, using both the context and
     * the activity.
     */
    private boolean isLocationPermissionGranted(){
        return PermissionHelper.isPermissionGrantedAndRequest(getContext(), getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Override
    public void gotLocation(Location location) {
        Log.d(TAG, "Received Location: " + location.getLatitude() + " " );
        // The button's look changes only on the first fix; every later fix just replaces the
        // stored location.
        if (!locationReceived){
            locationReceived = true;
            btnActiveLocation.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.btn_rounded_green_animated, null));
        }
        AccessControlApplication.setLocation(location);
    }
}
