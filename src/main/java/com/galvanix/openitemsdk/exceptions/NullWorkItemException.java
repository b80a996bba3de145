/*
 * Checked exception for work that needs a current work item when none is set.
 */
package com.galvanix.openitemsdk.exceptions;

public class NullWorkItemException extends Exception {
    public NullWorkItemException() {
        super("There is no current work item");
    }

    public NullWorkItemException(String message) {
        super(message);
    }
}
