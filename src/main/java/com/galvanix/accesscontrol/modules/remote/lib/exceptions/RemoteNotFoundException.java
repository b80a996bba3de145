/*
 * Raised when no remote matches the given value, which goes into the message.
 */
package com.galvanix.accesscontrol.modules.remote.lib.exceptions;

public class RemoteNotFoundException extends Exception {
    public RemoteNotFoundException(String value) {
        super("Remote not found: " + value);
    }
}
