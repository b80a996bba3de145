/*
 * Stand-in for Huawei Mobile Services (com.huawei), which the registry does not serve. This host has no
 * HMS Core: a map that is never made here (MapView.getMapAsync never answers); it keeps markers and the
 * camera as they are set.
 */
package com.huawei.hms.maps;

import com.huawei.hms.maps.model.Marker;
import com.huawei.hms.maps.model.MarkerOptions;

public class HuaweiMap {
    private final UiSettings uiSettings = new UiSettings();
    private CameraUpdate camera;
    private boolean myLocationEnabled;

    HuaweiMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker(options);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        this.camera = update;
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
    }
}
