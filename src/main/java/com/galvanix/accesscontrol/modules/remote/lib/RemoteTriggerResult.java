/*
 * Carries the outcome of one remote trigger: the Remote it belongs to, its type, an optional
 * message, an optional error and a response code. Instances are created only through Builder. Its
 * build step writes the message and error into the Remote's log before returning the result.
 */
package com.galvanix.accesscontrol.modules.remote.lib;

public class RemoteTriggerResult {
    public RemoteStrategy.RemoteType mRemoteType;
    public Remote mRemote;

    public String mMessage;

    public Throwable mError;

    /**
     * Builder never sets this, so it stays 0 until setResponseCode is called.
     */
    private int mResponseCode;

    public enum Result {
        RESULT_OK,
        RESULT_EXCEPTION
    }

    public static class Builder {

        private final RemoteTriggerResult mInstance;

        public Builder(Remote pRemote) { mInstance = new RemoteTriggerResult(pRemote); }

        public Builder setException(Throwable pThrowable) {
            mInstance.setException(pThrowable);
            return this;
        }

        public Builder setMessage(String pMessage) {
            mInstance.setMessage(pMessage);
            return this;
        }

        public Builder setType(RemoteStrategy.RemoteType pRemoteType) {
            mInstance.mRemoteType = pRemoteType;
            return this;
        }

        /**
         * Dereferences the Remote given to the constructor, so a null Remote throws
         * NullPointerException here. A null message is logged as the text null, and a missing
         * exception as an empty string.
         */
        public RemoteTriggerResult build() {
            String exceptionString = (mInstance.getException() != null) ? mInstance.getException().toString() : "";
            mInstance.getRemote().log("Message: " + mInstance.getMessage() + " Exception: " + exceptionString);
            return mInstance;
        }
    }

    private RemoteTriggerResult(Remote pRemote) {
        mRemote = pRemote;
    }

    public void setException(Throwable pThrowable) {
        mError = pThrowable;
    }

    public void setMessage(String pValue) {
        mMessage = pValue;
    }

    public String getMessage() {
        return mMessage;
    }

    public RemoteStrategy.RemoteType getType() {
        return mRemoteType;
    }

    /**
     * Success depends only on whether an error was set; the message and response code play no
     * part.
     */
    public Result getResult() {
        if (mError != null) {
            return Result.RESULT_EXCEPTION;
        }

        return Result.RESULT_OK;
    }

    public void setResponseCode(int pHttpResponseCode) {
        this.mResponseCode = pHttpResponseCode;
    }

    public int getResponseCode() {
        return mResponseCode;
    }

    public Throwable getException() {
        return mError;
    }

    public Remote getRemote() { return mRemote; }
}
