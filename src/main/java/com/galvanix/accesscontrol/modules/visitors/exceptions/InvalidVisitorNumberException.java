/*
 * Checked exception for a rejected visitor number; getMessage prefixes the class name, so "bad"
 * becomes "InvalidVisitorNumberException: bad".
 */
package com.galvanix.accesscontrol.modules.visitors.exceptions;

public class InvalidVisitorNumberException extends Exception {

    private final String  mMessage;

    public InvalidVisitorNumberException(String message) {

        mMessage = message;
    }

    @Override
    public String getMessage() {

        return "InvalidVisitorNumberException: " + mMessage;
    }
}
