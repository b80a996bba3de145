package com.garbezo.openitemcore.lib.remotes;

import android.content.Context;

import com.garbezo.openitemcore.lib.remotes.events.IRemoteTriggerEvent;
import com.garbezo.openitemcore.lib.remotes.validators.IValidationStrategy;

import io.reactivex.Single;
import io.reactivex.exceptions.CompositeException;

/**
 * In this base class trigger only runs validation, and subclasses build the real triggering on top
 * of it.
 */
public abstract class TriggerStrategy implements ITriggerStrategy {

    /**
     * The maximum number of allowable retries
     */
    protected int mMaxAllowedRetries;

    /**
     * The validation strategy used to guard against unwanted triggering
     * <p>
     * This field is optional and can be {@code Null}
     * </p>
     */
    protected IValidationStrategy mValidationStrategy;

    /**
     * The failover strategy that will be invoked on failure
     * <p>
     * This field is optional and can be {@code Null}
     * </p>
     */
    protected ITriggerStrategy mFailOverStrategy;

    /**
     * Performs the pre-flight validation strategies if there are any registered
     *
     * @param context The application context
     * @param event   The Event that holds the data for the stragegy
     * @return {@link Single} containing the event
     */
    @Override
    public Single<IRemoteTriggerEvent> validate(Context context, IRemoteTriggerEvent event) {
        // Without a validation strategy the event passes straight through. With one, doOnError
        // only logs, and the error still reaches the subscriber.
        if (mValidationStrategy != null) {
            return mValidationStrategy.validate(context, event).doOnError(e -> {
                if (e instanceof CompositeException) {
                    // Each exception inside a CompositeException is logged on its own, so none is
                    // hidden behind the wrapper.
                    for (Throwable exception : ((CompositeException) e).getExceptions()) {
                        // Log the exception on the event
                        event.log("[Exception][Validation]", mValidationStrategy.getTag() + ":", " " + exception.toString());
                    }
                } else {
                    // Log the exception on the event
                    event.log("[Exception][Validation]", mValidationStrategy.getTag() + ":", " " + e.toString());
                }

            });
        }
        return Single.just(event);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Single<IRemoteTriggerEvent> trigger(Context context, IRemoteTriggerEvent event) {
        return this.validate(context, event);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Single<IRemoteTriggerEvent> failover(Context context, IRemoteTriggerEvent event, Throwable throwable) {
        if (mFailOverStrategy != null) {
            event.log("[QUEUE] Preform trigger fail over mechanism...  ( " + mFailOverStrategy.getTag() + " )");
            return mFailOverStrategy.trigger(context, event);
        } else {
            // Without a failover strategy the original failure is re-emitted unchanged.
            return Single.error(throwable);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setAllowedRetries(int numberOfRetries) {
        //Nop
    }

    /**
     * setAllowedRetries does nothing, so only this setter changes what getMaximumRetries returns.
     */
    public void setMaxAllowedRetries(int maxAllowedRetries) {
        mMaxAllowedRetries = maxAllowedRetries;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ITriggerStrategy setFailoverStrategy(ITriggerStrategy strategy) {
        // Returns the strategy passed in, not this, so chained calls configure the failover
        // strategy.
        mFailOverStrategy = strategy;
        return strategy;
    }

    @Override
    public int getMaximumRetries() {
        return mMaxAllowedRetries;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public abstract String getTag();
}
