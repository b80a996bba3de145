/*
 * Stand-in for the Zebra Link-OS printer SDK (com.zebra.sdk), which the registry does not serve.
 */
package com.zebra.sdk.comm;

public class ConnectionException extends Exception {
    public ConnectionException(String message) {
        super(message);
    }
}
