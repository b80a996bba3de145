/*
 * Checked exception for a facial image that cannot be used, with a default or caller-given
 * message.
 */
package com.galvanix.openitemsdk.exceptions;

public class InvalidFacialImageException extends Exception {
    public InvalidFacialImageException() {
        super("The facial image is not usable");
    }

    public InvalidFacialImageException(String message) {
        super(message);
    }
}
