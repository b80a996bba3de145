/*
 * Base checked exception for remote failures, carrying a numeric error code plus subclass-supplied
 * type and exception text that RemoteController reports.
 */
package com.galvanix.accesscontrol.modules.remote.exceptions;

public abstract class RemoteException extends Exception {

    private int mErrorCode;

    public RemoteException(int errorCode, String message){

        super(message);
        mErrorCode = errorCode;

    }

    public int getErrorCode() {

        return mErrorCode;
    }

    public abstract String getType();
    public abstract String getException();

}
