/*
 * Stand-in for the Honeywell AIDC SDK (com.honeywell.aidc), which the registry does not serve.
 */
package com.honeywell.aidc;

import java.util.EventObject;

public class BarcodeFailureEvent extends EventObject {
    private final String timestamp;

    public BarcodeFailureEvent(Object source, String timestamp) {
        super(source);
        this.timestamp = timestamp;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
