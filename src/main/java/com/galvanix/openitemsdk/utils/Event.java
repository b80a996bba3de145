package com.galvanix.openitemsdk.utils;

/**
 * Wraps a value that is handed out by getEvent only once; peek always returns it.
 */
public class Event<T> {
    private final T mEvent;
    private boolean mHandled = false;

    /**
     * Hands a value to one consumer only, e.g. so an observer reacting again to the same wrapper
     * does not repeat the action.
     */
    public Event(T event){mEvent = event;}

    /**
     * Returns the value on the first call and null afterwards, also when the wrapped value is
     * itself null.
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
