/*
 * Checks whether a string is null or has zero length; whitespace counts as content.
 */
package com.garbezo.openitem_facial_sdk.lib.utils;

public class StringHelper {
    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
