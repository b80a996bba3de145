package com.galvanix.openitemsdk.helpers.breathalyser;

import android.app.Activity;

/**
 * A breathalyser device: connected for an activity, activated for a test, it reports its states and
 * the result through its listener.
 */
public interface IBreathalyser {
    boolean initDevice(Activity activity) throws Exception;

    void stopDevice() throws Exception;

    boolean getDeviceInitialized();

    void setEventListener(BreathalyserEventListener.BreathalyserResultListener listener);

    /**
     * Feedback goes to the listener given to setEventListener, so set the listener before
     * activating.
     */
    void activate();
}
