package com.galvanix.accesscontrol.modules.visitors.utils;

/**
 * A field check: true when the field holds a valid value.
 */
public interface Validate {
    /**
     * False marks the field invalid but gives no message to show.
     */
    boolean onValidate();
}
