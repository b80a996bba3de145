package com.galvanix.accesscontrol.lib.exceptions;

/**
 * Raised when the app or a gate is below the version the server requires.
 */
public class VersionException extends Exception {
    public VersionException(String message) {
        // The message given becomes getMessage(), for showing to the user.
        super(message);
    }
}
