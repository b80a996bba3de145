package com.garbezo.openitemcore.lib.remotes.events;

import com.garbezo.openitemcore.lib.remotes.IRemote;

import java.util.UUID;

/**
 * One trigger of a remote: its transaction ID, extras, log, retries, the trigger attempts made and
 * the result.
 */
public interface IRemoteTriggerEvent {
    enum EventResult {
        RESULT_OK,
        RESULT_FAIL
    }

    IRemote getRemote();

    IRemoteTriggerEvent putExtra(String key, Object extra);

    Object getExtra(String key);

    /**
     * Identifies this one trigger across its log and all its attempts.
     */
    UUID getTID();

    IRemoteTriggerEvent addTriggerEvent(ITriggerEvent event);

    void setDuration(long duration);

    long getDuration();

    String getEventLog();

    /**
     * Takes several messages at once and returns this for chaining.
     */
    IRemoteTriggerEvent log(String... messages);

    String getStringExtra(String key);

    String getRemoteId();

    /**
     * Retries are counted per tag, so each strategy's count is kept separately.
     */
    int getAttemptedRetries(String tag);

    void recordRetry(String tag);

    void setResult(EventResult result);

    EventResult getResult();

    IRemoteTriggerEvent setError(Throwable error);
}
