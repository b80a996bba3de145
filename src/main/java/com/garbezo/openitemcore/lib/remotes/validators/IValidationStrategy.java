package com.garbezo.openitemcore.lib.remotes.validators;

import android.content.Context;

import com.garbezo.openitemcore.lib.remotes.events.IRemoteTriggerEvent;

import io.reactivex.Single;

/**
 * A check made before a remote is triggered; emits the event when it passes.
 */
public interface IValidationStrategy {
    /**
     * Returns a Single so a check can be chained before the trigger.
     */
    Single<IRemoteTriggerEvent> validate(Context context, IRemoteTriggerEvent event);

    String getTag();
}
