/*
 * Wraps a value so it is handed out once: the first getEvent call returns it and marks it handled.
 */
package com.galvanix.accesscontrol.modules.inbox.lib;

public class Event<T> {

    private T mEvent;
    private boolean mHandled = false;

    public Event(T event) {
        this.mEvent = event;
    }

    /**
     * Later calls return null; peek reads the value whatever the handled state.
     */
    public T getEvent() {
        if (!mHandled) {
            mHandled = true;
            return mEvent;
        }

        return null;
    }

    public boolean isHandled() {
        return mHandled;
    }
    public T peek() {
        return mEvent;
    }

}
