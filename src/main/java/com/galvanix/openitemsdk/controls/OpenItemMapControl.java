/*
 * Shows a Google map together with a one-line text of the device's latest position, and exposes
 * that position as the control's value. The constructor inflates the layout, creates a MapView in
 * code and adds it to the container. The host then forwards Activity or Fragment lifecycle calls
 * through the LifecycleListener methods, which pass straight to the MapView, and calls loadMap to
 * request the GoogleMap. Once the map is ready and fine location permission is granted, each
 * location change recenters and zooms the camera. That location is then handed to
 * gotLocationUpdate, which stores it and posts the text update to the main thread.
 */
package com.galvanix.openitemsdk.controls;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.LifecycleListener;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class OpenItemMapControl extends LinearLayout implements OnMapReadyCallback, LifecycleListener {

    private static final String TAG = OpenItemMapControl.class.getSimpleName();

    /**
     * Created in code by init rather than declared in the layout; each lifecycle forward checks it
     * for null first.
     */
    private MapView mapView = null;
    /**
     * Stays null until onMapReady runs; loadMap uses it to avoid requesting the map a second time.
     */
    private GoogleMap googleMap = null;
    private LinearLayout linContainer = null;
    private TextView tvValue = null;
    /**
     * Latest position from the my-location listener, kept for getValue; null until the first
     * update.
     */
    private Location location = null;

    protected void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.openitem_map, this, true);

        tvValue = rootView.findViewById(R.id.tv_value_location);
        linContainer = rootView.findViewById(R.id.lin_map_container);

        // The MapView is built here and added to lin_map_container, so the layout only has to
        // provide the empty container.
        mapView = new MapView(context);
        linContainer.addView(mapView);

        applyTextHeight();

        this.initAfterInflate();
    }

    /**
     * Falls back to finding the text view on this view when init did not set it; called from init
     * and again when the view is attached to a window.
     */
    public void initAfterInflate() {
        if (tvValue == null) {
            tvValue = findViewById(R.id.tv_value_location);
        }
    }

    protected void applyTextHeight() {
        if (tvValue != null) {
            tvValue.setMaxLines(1);
            tvValue.setHorizontallyScrolling(false);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        initAfterInflate();
    }

    /**
     * Key of the nested bundle in which the MapView saves its own state inside the host's
     * outState.
     */
    private static final String MAPVIEW_BUNDLE_KEY = "MapViewBundleKey";

    /**
     * Requests the map asynchronously and onMapReady receives it; once a GoogleMap is stored,
     * further calls do nothing.
     */
    public void loadMap() {
        if (mapView != null && googleMap == null)
            mapView.getMapAsync(this);
    }

    /**
     * Returns the stored Location's toString, or the four-character string "null" before any
     * update has arrived.
     */
    public Object getValue() {
        if (location == null)
            return "null";
        return location.toString();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // Try to get current location.
        try {
            // setMyLocationEnabled is only called with fine location permission; any exception it
            // throws is logged and the listener setup below still runs.
            if (isLocationPermissionGranted())
                googleMap.setMyLocationEnabled(true);
        } catch (Exception ex) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "[onMapReady] Could not get location / permission: " + ex.getMessage());
        }

        if (isLocationPermissionGranted()) {
            try {
                // The listener is only registered when permission is granted, so without it the
                // camera and text do not follow the device.
                googleMap.setOnMyLocationChangeListener(location -> {
                    if (location != null) {
                        CameraUpdate cu = CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude()));
                        // Zoom falls linearly as the accuracy radius grows: 1000 m gives (0 /
                        // -900) * 10 + 5 = 5, 100 m gives (-900 / -900) * 10 + 5 = 15, and 10 m
                        // gives 16; radii above 1000 m give levels below 5.
                        CameraUpdate zoom = CameraUpdateFactory.zoomTo((location.getAccuracy() - 1000f) / -900f * 10f + 5f);

                        googleMap.moveCamera(cu);
                        googleMap.animateCamera(zoom);

                        gotLocationUpdate(location);
                    }
                });
            } catch (Exception e) {
                Crashlytics.getInstance().log(Log.ERROR, TAG, "setOnMyLocationChangeListener: " + e.getMessage());
            }
        }
    }

    /**
     * Stores the location and updates the text; a null location is ignored, leaving the previous
     * location and text in place.
     */
    public void gotLocationUpdate(Location location) {
        if (location != null) {
            try {
                this.location = location;
                // Posting to the main looper lets this be called from any thread, since a TextView
                // may only be changed on the UI thread.
                new Handler(Looper.getMainLooper()).post(() -> {
                    try {
                        // Shows latitude and longitude to six decimals and the accuracy rounded to
                        // whole metres, e.g. 51.5, -0.12 at 12.4 m becomes "51.500000, -0.120000,
                        // ±12m".
                        if (tvValue != null)
                            tvValue.setText(String.format("%.6f, %.6f, \u00B1%dm", location.getLatitude(), location.getLongitude(), Math.round(location.getAccuracy())));
                    } catch (Exception e) {
                        Crashlytics.getInstance().log(Log.ERROR, TAG, "[gotLocationUpdate] UI Update Exception: " + e.getMessage());
                    }
                });
            } catch (Exception ex2) {
                Crashlytics.getInstance().recordException(TAG, "[gotLocationUpdate] UI Update Exception: " + ex2.getMessage(), ex2);
            }
        }
    }

    /**
     * Checks only ACCESS_FINE_LOCATION, so coarse permission alone counts as not granted.
     */
    private boolean isLocationPermissionGranted() {
        return ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public OpenItemMapControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must be forwarded before the other lifecycle calls, as MapView needs onCreate first.
        if (mapView != null) mapView.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Reuses an existing nested bundle under the key or creates and attaches a new one, so the
        // MapView writes into the bundle that outState carries.
        Bundle mapViewBundle = outState.getBundle(MAPVIEW_BUNDLE_KEY);
        if (mapViewBundle == null) {
            mapViewBundle = new Bundle();
            outState.putBundle(MAPVIEW_BUNDLE_KEY, mapViewBundle);
        }

        if (mapView != null) mapView.onSaveInstanceState(mapViewBundle);
    }

    @Override
    public void onResume() {
        if (mapView != null) mapView.onResume();
    }

    @Override
    public void onStart() {
        if (mapView != null) mapView.onStart();
    }

    @Override
    public void onStop() {
        if (mapView != null) mapView.onStop();
    }

    @Override
    public void onPause() {
        if (mapView != null) mapView.onPause();
    }

    @Override
    public void onDestroy() {
        if (mapView != null) {
            try {
                // Exceptions from destroying the map are logged rather than thrown, so the host's
                // teardown continues.
                mapView.onDestroy();
            } catch (Exception e) {
                Crashlytics.getInstance().log(Log.ERROR, TAG, "[onDestroy] Exception: " + e.getMessage());
            }
        }
    }

    @Override
    public void onLowMemory() {
        if (mapView != null) mapView.onLowMemory();
    }

    /**
     * Returns this control so the host can register it wherever lifecycle events are dispatched.
     */
    public LifecycleListener getLifeCycleListener() {
        return this;
    }
}
