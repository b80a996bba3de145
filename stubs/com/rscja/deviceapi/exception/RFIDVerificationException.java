/*
 * Stand-in for the Chainway device SDK (com.rscja), which the registry does not serve.
 */
package com.rscja.deviceapi.exception;

public class RFIDVerificationException extends Exception {
    public RFIDVerificationException() {
    }
}
