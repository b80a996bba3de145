/*
 * A checked exception raised when an operation receives no visitor schedule at all.
 */
package com.galvanix.accesscontrol.modules.visitors.exceptions;

/**
 * No visitor schedule given.
 */
public class NullVisitorScheduleException extends Exception {
    public NullVisitorScheduleException() {
        super("No visitor schedule given");
    }
}
