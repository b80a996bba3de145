/*
 * Raised when a server response fits no known form.
 */
package com.galvanix.accesscontrol.modules.remote.lib.exceptions;

public class UnknownServerException extends Exception {
    public UnknownServerException() {
        super("Unknown server response.");
    }
}
