/*
 * Checked exception raised when a scan cannot start, carrying an integer reason. IN_PROGRESS is
 * the only reason defined, and discover uses it when another scan holds the scan lock.
 */
package com.garbezo.openitemcore.lib.coms.bluetooth.exceptions;

import com.garbezo.openitemcore.lib.utils.StringHelper;

public class DiscoveryException extends Exception {

    public final static int IN_PROGRESS = 0b01;

    private final int mReason;

    public DiscoveryException(final int reasonCode){
        this.mReason = reasonCode;
    }

    public int getReason(){
        return this.mReason;
    }

    @Override
    public String getMessage(){
        // Any reason other than IN_PROGRESS yields the bare prefix.
        return this.mReason == IN_PROGRESS ? "Discover Exception: Scan In Progress" : "Discover Exception: ";
    }

    @Override
    public String toString(){
        // Returns the message text alone, without the class name that Throwable.toString would put
        // in front.
        return !StringHelper.isNullOrEmpty(getMessage()) ? "" + getMessage() : "";
    }
}
