/*
 * Stand-in for Huawei Mobile Services (com.huawei), which the registry does not serve. This host has no
 * HMS Core: there is no crash service to test, so testIt only logs.
 */
package com.huawei.agconnect.crash;

import android.content.Context;
import android.util.Log;

public class AGConnectCrash {
    private static final AGConnectCrash INSTANCE = new AGConnectCrash();

    public static AGConnectCrash getInstance() {
        return INSTANCE;
    }

    public void testIt(Context context) {
        Log.w("AGConnectCrash", "no crash service on this device: test crash not raised");
    }
}
