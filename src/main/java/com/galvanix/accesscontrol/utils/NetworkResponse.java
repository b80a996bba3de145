package com.galvanix.accesscontrol.utils;

import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;

/**
 * The outcome of a request for a LiveData: the server's answer, or the error that stopped it.
 */
public class NetworkResponse {
    private final HttpResponseResult mResult;
    private final Throwable mError;

    public NetworkResponse(HttpResponseResult result) {
        mResult = result;
        mError = null;
    }

    public NetworkResponse(Throwable error) {
        mResult = null;
        mError = error;
    }

    /**
     * Success needs a result and no error. A null result passed to the first constructor counts as
     * failure, and getError is then null too.
     */
    public boolean didSucceed() {
        return mError == null && mResult != null;
    }

    public HttpResponseResult getResult() {
        return mResult;
    }

    public Throwable getError() {
        return mError;
    }
}
