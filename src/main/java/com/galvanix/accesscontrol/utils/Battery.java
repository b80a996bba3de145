package com.galvanix.accesscontrol.utils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * The device battery's charge, read from the last battery broadcast.
 */
public class Battery {
    private static Battery sInstance;
    private final Context mContext;

    private Battery(Context context) {
        // Keeps the application context, so the singleton holds no activity alive.
        mContext = context.getApplicationContext();
    }

    public static synchronized Battery getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new Battery(context);
        }
        return sInstance;
    }

    /** The charge in percent, or -1 when no battery state is known. */
    public int getBatteryPercentage() {
        // A null receiver registers nothing. The call only returns the last sticky battery
        // broadcast, so nothing has to be unregistered.
        Intent status = mContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (status == null) {
            return -1;
        }
        int level = status.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = status.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Integer percent: level 45 of scale 50 gives 90. A missing level, or a scale of zero or
        // less, gives -1.
        return level < 0 || scale <= 0 ? -1 : level * 100 / scale;
    }
}
