package com.garbezo.openitemcore.lib.remotes;

import android.content.Context;

import com.garbezo.openitemcore.lib.remotes.events.IRemoteTriggerEvent;

import io.reactivex.Single;

/**
 * How a remote is triggered: validation first, then the trigger, then an optional failover.
 */
public interface ITriggerStrategy {
    Single<IRemoteTriggerEvent> validate(Context context, IRemoteTriggerEvent event);

    Single<IRemoteTriggerEvent> trigger(Context context, IRemoteTriggerEvent event);

    /**
     * Receives the throwable that ended the attempt, so another route can be tried.
     */
    Single<IRemoteTriggerEvent> failover(Context context, IRemoteTriggerEvent event, Throwable throwable);

    /**
     * The value getMaximumRetries returns.
     */
    void setAllowedRetries(int numberOfRetries);

    ITriggerStrategy setFailoverStrategy(ITriggerStrategy strategy);

    int getMaximumRetries();

    /**
     * Names the strategy; the event counts retries per tag.
     */
    String getTag();
}
