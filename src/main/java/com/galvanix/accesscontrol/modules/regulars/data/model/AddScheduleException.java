/*
 * An exception whose getMessage and toString both return exactly the message passed to the
 * constructor, with no class-name prefix.
 */
package com.galvanix.accesscontrol.modules.regulars.data.model;

public class AddScheduleException extends Exception {

    private String mMessage;

    public AddScheduleException(String message) {

        mMessage = message;
    }

    @Override
    public String getMessage() {

        return mMessage;
    }

    @Override
    public String toString() {

        return mMessage;
    }

}
