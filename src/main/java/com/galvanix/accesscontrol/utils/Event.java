/*
 * Single-use wrapper: the first getEvent returns the value and marks it handled, and later calls
 * return null. peek returns the value without marking it.
 */
package com.galvanix.accesscontrol.utils;

public class Event<T> {

    private final T mEvent;

    private boolean mHandled = false;

    public Event(T event){
        mEvent = event;
    }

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

    public T peek(){
        return mEvent;
    }
}
