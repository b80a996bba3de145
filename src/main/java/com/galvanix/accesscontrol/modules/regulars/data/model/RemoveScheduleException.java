/*
 * An exception whose getMessage returns the message it was built with; the no-argument constructor
 * sets an empty string rather than null.
 */
package com.galvanix.accesscontrol.modules.regulars.data.model;

public class RemoveScheduleException extends Exception{

    private String mMessage;

    public RemoveScheduleException() {

        mMessage = "";
    }

    public RemoveScheduleException(String message) {

        mMessage = message;
    }

    @Override
    public String getMessage() {
        return mMessage;
    }
}
