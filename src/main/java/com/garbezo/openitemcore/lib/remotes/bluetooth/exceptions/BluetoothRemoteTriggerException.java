/*
 * Exception raised for a failed remote trigger, which logs the event's result, remote ID,
 * transaction ID, event log, duration and full text at error level when it is built.
 */
package com.garbezo.openitemcore.lib.remotes.bluetooth.exceptions;

import android.util.Log;

import com.garbezo.openitemcore.lib.remotes.events.IRemoteTriggerEvent;

public class BluetoothRemoteTriggerException extends Exception {

    private final IRemoteTriggerEvent triggerEvent;
    /**
     * The event, its result and its TID must be non-null, as each is dereferenced before the event
     * is stored.
     */
    public BluetoothRemoteTriggerException(IRemoteTriggerEvent event) {
        Log.e("RemoteTriggerException", "Result: " + event.getResult().toString());
        Log.e("RemoteTriggerException", "Remote ID: " + event.getRemoteId());
        Log.e("RemoteTriggerException", "TID: " + event.getTID().toString());
        Log.e("RemoteTriggerException", "Event Log: " + event.getEventLog());
        Log.e("RemoteTriggerException", "Duration: " + event.getDuration());
        Log.e("RemoteTriggerException", "Complete Trigger Event: " + event);
        this.triggerEvent = event;
    }
}
