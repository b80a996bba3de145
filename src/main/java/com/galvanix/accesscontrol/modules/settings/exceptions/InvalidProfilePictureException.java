/*
 * Exception that carries a reason string and prefixes it with the class name in getMessage; a
 * reason of "too large" gives "InvalidProfilePictureException: too large".
 */
package com.galvanix.accesscontrol.modules.settings.exceptions;

public class InvalidProfilePictureException extends Exception {
    private final String mReason;

    public InvalidProfilePictureException(String reason) {
        mReason = reason;
    }

    @Override
    public String getMessage() {
        return "InvalidProfilePictureException: " + mReason;
    }
}
