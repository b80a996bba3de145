/*
 * Records one trigger attempt. The setters and log each return the same object, so an attempt can
 * be built in a single chained expression.
 */
package com.garbezo.openitemcore.lib.remotes.events;

/**
 * One attempt made while triggering a remote: its log, duration and error.
 */
public class TriggerEvent implements ITriggerEvent {
    protected String EventLog = "";
    protected long Duration;
    protected Throwable Error;

    public TriggerEvent setTriggerDuration(long tick) {
        this.Duration = tick;
        return this;
    }

    public TriggerEvent log(String message) {
        // Appends one newline-terminated line per call; because the field starts empty, the first
        // line is not preceded by "null".
        this.EventLog += message + "\n";
        return this;
    }

    public TriggerEvent setError(Throwable error) {
        this.Error = error;
        return this;
    }

    @Override
    public String getEventLog() {
        return EventLog;
    }

    @Override
    public Throwable getError() {
        return Error;
    }
}
