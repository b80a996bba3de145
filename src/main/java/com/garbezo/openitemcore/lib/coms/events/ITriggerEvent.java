package com.garbezo.openitemcore.lib.coms.events;

/**
 * The outcome of one request to a device: the result code it answered and its signal strength.
 */
public interface ITriggerEvent {
    int getResultCode();

    /**
     * Signal strength of the device that answered.
     */
    int getRSSI();
}
