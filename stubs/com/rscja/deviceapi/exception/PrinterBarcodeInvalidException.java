/*
 * Stand-in for the Chainway device SDK (com.rscja), which the registry does not serve.
 */
package com.rscja.deviceapi.exception;

public class PrinterBarcodeInvalidException extends Exception {
    public PrinterBarcodeInvalidException(String message) {
        super(message);
    }
}
