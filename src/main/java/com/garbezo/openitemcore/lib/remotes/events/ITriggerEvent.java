package com.garbezo.openitemcore.lib.remotes.events;

/**
 * One attempt made while triggering a remote.
 */
public interface ITriggerEvent {
    String getEventLog();

    /**
     * Null unless an error was set on the attempt.
     */
    Throwable getError();
}
