/*
 * Adds progress callbacks to IAsyncActivity: a support check, then start, message updates and
 * stop.
 */
package com.galvanix.openitemsdk;

public interface IAsyncActivityProgress
        extends IAsyncActivity{

    public boolean isProgressSupported();

    public void onProgressStarted();

    public void onProgressUpdated(String message);

    public void onProgressStopped(String message);

}
