package com.galvanix.openitemsdk.helpers.auth.managers;

/** Another authentication is already showing; this one was not started. */
public class ConcurrentAuthException extends Exception {
    public ConcurrentAuthException() {
        // The message never changes, and no cause or detail is carried with it.
        super("An authentication is already in progress");
    }
}
