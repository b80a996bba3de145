package com.galvanix.openitemsdk.modules.gate;

import android.app.Activity;

import com.galvanix.openitemsdk.helpers.communication.CheckPointContract;

/**
 * A way of opening a work item's gate checkpoint (Bluetooth, online, local).
 */
public interface GateStrategy {
    /**
     * Starts opening the gate; returns whether an attempt was started.
     */
    boolean doOpen(Activity activity, CheckPointContract checkPoint) throws Exception;

    /**
     * Called after the gate has opened; the strategy decides how the screen finishes.
     */
    void onSuccess(Activity activity);

    /**
     * Returns the strategy to try next, or null when there is none.
     */
    GateStrategy onFailure(Activity activity, CheckPointContract checkPoint);
}
