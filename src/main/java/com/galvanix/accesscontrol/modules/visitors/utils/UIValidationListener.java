package com.galvanix.accesscontrol.modules.visitors.utils;

/**
 * Checks a field's value: returns the error to show, or null or empty when it is valid.
 */
public interface UIValidationListener {
    /**
     * Callers must treat null and an empty string alike, as no error.
     */
    String onValidate();
}
