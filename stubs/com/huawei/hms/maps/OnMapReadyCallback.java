/*
 * Stand-in for Huawei Mobile Services (com.huawei), which the registry does not serve. This host has no
 * HMS Core:
 */
package com.huawei.hms.maps;

public interface OnMapReadyCallback {
    void onMapReady(HuaweiMap map);
}
