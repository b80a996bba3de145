/*
 * Stand-in for the Honeywell AIDC SDK (com.honeywell.aidc), which the registry does not serve.
 */
package com.honeywell.aidc;

public class UnsupportedPropertyException extends Exception {
    public UnsupportedPropertyException(String message) {
        super(message);
    }
}
