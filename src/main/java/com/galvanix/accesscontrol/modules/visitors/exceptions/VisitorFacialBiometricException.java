/*
 * Checked exception for facial biometric failures; getMessage returns the given text unchanged
 * from its own field.
 */
package com.galvanix.accesscontrol.modules.visitors.exceptions;

public class VisitorFacialBiometricException extends Exception {

    private final String mMessage;

    public VisitorFacialBiometricException(String message) {

        mMessage = message;
    }

    @Override
    public String getMessage() {

        return mMessage;
    }
}
