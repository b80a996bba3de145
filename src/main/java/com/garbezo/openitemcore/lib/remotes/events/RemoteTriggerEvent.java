/*
 * Mutable record of one trigger attempt against a remote, carrying a random transaction ID, a
 * creation timestamp, free-form extras, per-tag retry counts, an appended event log and the
 * outcome. Callers fill it in as the trigger proceeds, chaining putExtra, log, addTriggerEvent and
 * setError, and later read the result, duration and log back.
 */
package com.garbezo.openitemcore.lib.remotes.events;

import com.garbezo.openitemcore.lib.remotes.IRemote;
import com.garbezo.openitemcore.lib.utils.DateHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class RemoteTriggerEvent implements IRemoteTriggerEvent {

    /**
     * -------------------------------------------------------------------------------
     * Message Properties
     * -------------------------------------------------------------------------------
     */
    private final Map<String, Object> Extras;

    // Unique Transaction ID
    private final UUID TID;

    // Retry counts, keyed by tag
    private final Map<String, Integer> AdditionalEvents;
    /**
     * Child trigger events, only appended to here and never read back by this class.
     */
    private final List<ITriggerEvent> TriggerEvents;

    // The Intended Remote to Execute This
    private IRemote Remote;

    // Duration for Trigger to return Callback
    private long Duration = 0;

    /**
     * -------------------------------------------------------------------------------
     * Event Result
     * -------------------------------------------------------------------------------
     */
    private String EventLog = "";
    private String Timestamp;
    /**
     * Starts as RESULT_FAIL, so an event whose result is never set reads as failed.
     */
    private EventResult Result = EventResult.RESULT_FAIL;
    private Throwable Error;

    /**
     * A null remote leaves Remote null, and getRemoteId then throws a NullPointerException.
     */
    public RemoteTriggerEvent(IRemote remote) {

        if (remote != null)        {
            this.Remote = remote;
        }

        this.Extras = new HashMap<>();
        this.TID = UUID.randomUUID();
        this.AdditionalEvents = new HashMap<>();
        this.TriggerEvents = new ArrayList<>();
        this.Timestamp = DateHelper.getDateTimeMillisecondFormatted();
    }

    @Override
    public IRemote getRemote() {
        return this.Remote;
    }

    @Override
    public IRemoteTriggerEvent putExtra(String key, Object extra) {
        this.Extras.put(key, extra);
        return this;
    }

    @Override
    public Object getExtra(String key) {
        return this.Extras.get(key);
    }

    @Override
    public UUID getTID() {
        return this.TID;
    }

    @Override
    public IRemoteTriggerEvent addTriggerEvent(ITriggerEvent event) {
        this.TriggerEvents.add(event);
        return this;
    }

    @Override
    public void setDuration(long duration) {
        this.Duration = duration;
    }

    @Override
    public long getDuration() {
        return this.Duration;
    }

    @Override
    public String getEventLog() {
        return this.EventLog;
    }

    @Override
    public IRemoteTriggerEvent log(String... messages) {
        StringBuilder sb = new StringBuilder();
        for(String message: messages) {
            sb.append(message);
        }
        sb.append("\n");
        this.EventLog += sb.toString();
        return this;
    }

    @Override
    public String getStringExtra(String key) {
        Object obj = this.getExtra(key);
        // Missing keys give an empty string; a stored value that is not a String makes the cast
        // throw ClassCastException.
        return obj != null ? (String) obj : "";
    }

    @Override
    public String getRemoteId() {
        return this.Remote.getBarcode();
    }

    @Override
    public int getAttemptedRetries(String tag) {
        Integer count = this.AdditionalEvents.get(tag);
        // Returns -1 for a tag never recorded, so real counts start at 1: after two recordRetry
        // calls this gives 2.
        return count != null ? count : -1;
    }

    @Override
    public void recordRetry(String tag) {
        if (this.AdditionalEvents != null) {
            Integer previous = this.AdditionalEvents.get(tag);
            // The first retry for a tag stores 1; each later one adds 1 to the stored count.
            Integer current = previous == null ? 1 : previous + 1;
            this.AdditionalEvents.put(tag, current);
        }
    }

    @Override
    public void setResult(EventResult result) {
        this.Result = result;
    }

    @Override
    public EventResult getResult() {
        return this.Result;
    }

    @Override
    public IRemoteTriggerEvent setError(Throwable error)    {
        this.Error = error;
        return this;
    }
}
