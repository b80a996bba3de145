package com.garbezo.openitem_facial_enrollment_sdk.lib;

public class StringHelper {
    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
