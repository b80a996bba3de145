/*
 * Stand-in for Huawei Mobile Services (com.huawei), which the registry does not serve. This host has no
 * HMS Core: the AppGallery Connect configuration is empty: no value is set.
 */
package com.huawei.agconnect;

public class AGConnectOptions {
    public String getString(String path) {
        return null;
    }

    public String getPackageName() {
        return "";
    }

    public String getIdentifier() {
        return "";
    }
}
