/*
 * A checked exception raised when an operation receives no regular visitor at all.
 */
package com.galvanix.accesscontrol.modules.visitors.exceptions;

/**
 * No regular visitor given.
 */
public class NullRegularVisitorException extends Exception {
    public NullRegularVisitorException() {
        super("No regular visitor given");
    }
}
