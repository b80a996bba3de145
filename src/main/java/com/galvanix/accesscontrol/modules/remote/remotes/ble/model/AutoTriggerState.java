/*
 * Keeps the last BLE auto-trigger time in app preferences to enforce a cool-down and to switch
 * auto-trigger off. The stored value is a millisecond timestamp, 0 after reset, or -1 when
 * disabled. All methods synchronize on the class.
 */
package com.galvanix.accesscontrol.modules.remote.remotes.ble.model;

import com.galvanix.openitemsdk.config.AppPreferences;

public class AutoTriggerState {

    public static final String c_LastRemoteAutoTrigger = "MobileAppLastRemoteAutoTrigger";
    public static final String c_RemoteAutoTriggerAuthenticated = "MobileAppRemoteAutoTriggerAuthenticated";

    public synchronized static void setRemoteAutoTriggerCoolDown(){
        long currentTimeMillis = System.currentTimeMillis();
        AppPreferences.getInstance().putLong(c_LastRemoteAutoTrigger, currentTimeMillis);
    }

    public synchronized static void setRemoteAutoTriggerCoolDown(long currentTimeMillis) {
        AppPreferences.getInstance().putLong(c_LastRemoteAutoTrigger, currentTimeMillis);
    }

    public synchronized static void reset(){
        AppPreferences.getInstance().putLong(c_LastRemoteAutoTrigger, 0L);
    }

    public synchronized static boolean isOnCoolDown() {
        // Uses whole seconds since the last trigger: 60,999 ms elapsed gives 60, so the cool-down
        // is still on, while 61,000 ms gives 61, so it is over. After reset or disable, the
        // elapsed time is roughly the whole current epoch time, so the cool-down is over.
        return (getRemoteAutoTriggerCoolDown() / 1000) <= 60;
    }

    public synchronized static long getRemoteAutoTriggerCoolDown() {
        return System.currentTimeMillis() - AppPreferences.getInstance().getLong(c_LastRemoteAutoTrigger, 0L);
    }

    public synchronized static void disableAutoTrigger() { AppPreferences.getInstance().putLong(c_LastRemoteAutoTrigger, -1L); }

    public synchronized static boolean isAutoTriggerEnabled() { return AppPreferences.getInstance().getLong(c_LastRemoteAutoTrigger, 0L) != -1; }
}
