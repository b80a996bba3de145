package com.galvanix.accesscontrol.modules.remote.lib.triggers;

import android.content.Context;

import com.galvanix.accesscontrol.modules.remote.lib.Remote;
import com.galvanix.accesscontrol.modules.remote.lib.RemoteTriggerResult;

import io.reactivex.Single;

/**
 * How a remote is triggered (Bluetooth, online, check-in, passwordless sign-in).
 */
public interface ITriggerStrategy {
    /**
     * Emits the outcome of a single trigger of the remote.
     */
    Single<RemoteTriggerResult> Trigger(Context context, Remote remote);

    /**
     * Names the strategy.
     */
    String getTag();
}
