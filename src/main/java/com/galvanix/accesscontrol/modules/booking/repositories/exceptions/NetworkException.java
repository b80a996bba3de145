package com.galvanix.accesscontrol.modules.booking.repositories.exceptions;

/**
 * No usable answer came back from the server.
 */
public class NetworkException extends Exception {
    /**
     * Always the same fixed message, so getMessage can be shown as it stands.
     */
    public NetworkException() {
        super("Unable to reach the server");
    }
}
