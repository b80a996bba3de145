package com.galvanix.openitemsdk.helpers.tags;

/** The tag's data is not in a layout this reader knows. */
public class UnsupportedTagException extends Exception {
    /**
     * Checked, so every caller that reads a tag must handle a layout it does not know.
     */
    public UnsupportedTagException(String message) {
        super(message);
    }
}
