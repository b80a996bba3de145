/*
 * Carries a numeric code and message for a failed online validation, and reports its own simple
 * class name and a fixed readable label through the RemoteException accessors.
 */
package com.galvanix.accesscontrol.modules.remote.remotes.online.exceptions;

import com.galvanix.accesscontrol.modules.remote.exceptions.RemoteException;

/**
 * Remote exception thrown when online validation fails.
 */
@SuppressWarnings("unused")
public class OnlineValidationException extends RemoteException {
    
    public OnlineValidationException(int code, String message) {
        super(code, message);
    }
    
    
    @Override
    public String getException() {
        // Uses the class literal, so a subclass still reports this class's name.
        return OnlineValidationException.class.getSimpleName();
    }
    
    @Override
    public String getType() {
        return "Online Validation Exception";
    }
}
