package com.galvanix.accesscontrol.modules.registration.lib.exception;

/**
 * The phone number belongs to no client, or is unknown to the chosen one.
 */
public class UserNotFoundException extends Exception {
    /**
     * One type covers both cases; only the message tells them apart.
     */
    public UserNotFoundException(String message) {
        super(message);
    }
}
