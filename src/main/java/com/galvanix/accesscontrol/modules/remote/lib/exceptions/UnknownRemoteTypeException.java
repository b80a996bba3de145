/*
 * Raised for a remote type that is not known, which goes into the message.
 */
package com.galvanix.accesscontrol.modules.remote.lib.exceptions;

public class UnknownRemoteTypeException extends Exception {
    public UnknownRemoteTypeException(String value) {
        super("Unknown remote type: " + value);
    }
}
