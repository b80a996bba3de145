package com.galvanix.accesscontrol.lib.system;

import android.content.Context;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;

/**
 * The device and app state that the launch checks: registration and the lowest app version that
 * the client's server still serves (its own one for Huawei devices).
 */
public class SystemManager {
    /**
     * Application context, so no activity is kept. It is null until init runs.
     */
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static boolean isUserRegistered() {
        return AppData.getInstance().getIsRegistered();
    }

    public static String getMinimumClientVersion() {
        // The Huawei minimum applies only when it is set. When it is empty, the general minimum is
        // used.
        if (sContext != null && BuildHelper.isHuaweiOSDevice(sContext)
                && !StringHelper.isNullOrEmpty(AppData.getInstance().getMobileAppHuaweiMinimumVersion())) {
            return AppData.getInstance().getMobileAppHuaweiMinimumVersion();
        }
        return AppData.getInstance().getMobileAppMinimumAppVersion();
    }

    /** Compares the installed version name with the minimum, number by number (10.1.9 < 10.1.10). */
    public static boolean isAppBelowMinimumClientVersion() {
        String minimum = getMinimumClientVersion();
        // Without a context or a minimum, the answer is "not below", so launch is never blocked.
        if (sContext == null || StringHelper.isNullOrEmpty(minimum)) {
            return false;
        }
        try {
            String installed = sContext.getPackageManager().getPackageInfo(sContext.getPackageName(), 0).versionName;
            String[] have = installed.split("\\.");
            String[] need = minimum.split("\\.");
            for (int i = 0; i < Math.max(have.length, need.length); i++) {
                // Each non-digit becomes 0, e.g. "2rc1" reads as 2001. A missing part counts as 0,
                // so 1.2 equals 1.2.0.
                int h = i < have.length ? Integer.parseInt(have[i].replaceAll("\\D", "0")) : 0;
                int n = i < need.length ? Integer.parseInt(need[i].replaceAll("\\D", "0")) : 0;
                // The first differing part decides: 10.1.9 against 10.1.10 compares 9 with 10, so
                // the app is below.
                if (h != n) {
                    return h < n;
                }
            }
        } catch (Exception ignored) {
        }
        // Equal versions, and any failure (no package info, a part too long for an int), count as
        // not below.
        return false;
    }
}
