package com.galvanix.accesscontrol.lib.exceptions;

/**
 * Raised when the server answers with a ReturnCode other than success; carries that code and the
 * server's message (702: the user's session has expired).
 */
public class ServerMessageException extends Exception {
    /**
     * The server's ReturnCode, or 0 when the exception was built without one.
     */
    private final int mReturnCode;

    public ServerMessageException(int returnCode, String message) {
        super(message);
        this.mReturnCode = returnCode;
    }

    /** A server message whose code the caller keeps elsewhere. */
    public ServerMessageException(String message) {
        // Code 0 stands for "not given", so such an exception never matches 702.
        this(0, message);
    }

    public int getReturnCode() {
        return mReturnCode;
    }
}
