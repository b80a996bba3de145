package com.galvanix.accesscontrol.modules.registration.lib.exception;

/**
 * The chosen client has no config key, so its details cannot be asked for.
 */
public class UnspecifiedClientException extends Exception {
    /**
     * Takes no arguments; the message is always the same fixed text.
     */
    public UnspecifiedClientException() {
        super("No client was specified.");
    }
}
