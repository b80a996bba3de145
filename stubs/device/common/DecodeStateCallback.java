/*
 * Stand-in for the Point Mobile scanner SDK (device.sdk, device.common), which the registry does not
 * serve.
 * Hears the decoder's state changes (the stand-in has none to report).
 */
package device.common;

import android.os.Handler;

public abstract class DecodeStateCallback {
    protected final Handler handler;

    public DecodeStateCallback(Handler handler) {
        this.handler = handler;
    }

    public abstract void onChangedState(int newState);
}
