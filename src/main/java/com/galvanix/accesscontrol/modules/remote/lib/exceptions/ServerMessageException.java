/*
 * Carries a message from the server as the exception message.
 */
package com.galvanix.accesscontrol.modules.remote.lib.exceptions;

public class ServerMessageException extends Exception {
    public ServerMessageException(String message) {
        super(message);
    }
}
