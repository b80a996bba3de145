/*
 * Stand-in for Huawei Mobile Services (com.huawei), which the registry does not serve. This host has no
 * HMS Core:
 */
package com.huawei.hms.maps;

public class UiSettings {
    private boolean myLocationButtonEnabled = true;

    public void setMyLocationButtonEnabled(boolean enabled) {
        this.myLocationButtonEnabled = enabled;
    }
}
