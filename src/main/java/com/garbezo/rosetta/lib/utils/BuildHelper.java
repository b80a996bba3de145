/*
 * Reports the device's Android API level from Build.VERSION.SDK_INT.
 */
package com.garbezo.rosetta.lib.utils;

import android.os.Build;

public class BuildHelper {
    public static int getSDKVersion() {
        return Build.VERSION.SDK_INT;
    }
}
