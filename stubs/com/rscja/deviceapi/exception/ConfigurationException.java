/*
 * Stand-in for the Chainway device SDK (com.rscja), which the registry does not serve.
 */
package com.rscja.deviceapi.exception;

public class ConfigurationException extends Exception {
    public ConfigurationException(String message) {
        super(message);
    }
}
