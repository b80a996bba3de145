package com.galvanix.accesscontrol.lib.exceptions;

/**
 * Raised when the server answers with an error or no usable result.
 */
public class InternalServerException extends Exception {
    public InternalServerException(String message) {
        // The message given becomes getMessage(), for showing to the user.
        super(message);
    }
}
