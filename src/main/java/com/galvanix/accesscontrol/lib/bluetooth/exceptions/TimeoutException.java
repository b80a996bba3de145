package com.galvanix.accesscontrol.lib.bluetooth.exceptions;

/**
 * Raised when a Bluetooth gate does not answer in time.
 */
public class TimeoutException extends Exception {
    public TimeoutException() {
        super();
    }

    /**
     * The message can say which step timed out.
     */
    public TimeoutException(String message) {
        super(message);
    }
}
