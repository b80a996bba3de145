package com.galvanix.accesscontrol.modules.registration.lib.exception;

/**
 * The client's server refused to enrol the number (it answered 702); the message says why.
 */
public class EnrollmentException extends Exception {
    /**
     * The message is kept as given, with no default text.
     */
    public EnrollmentException(String message) {
        super(message);
    }
}
