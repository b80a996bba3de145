/*
 * Stand-in for Huawei Mobile Services (com.huawei), which the registry does not serve. This host has no
 * HMS Core: an HMS call's failure.
 */
package com.huawei.hms.common;

public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
