/*
 * Stand-in for the Intermec AIDC SDK (com.intermec.aidc), which the registry does not serve.
 */
package com.intermec.aidc;

public class BarcodeReaderException extends Exception {
    public BarcodeReaderException(String message) {
        super(message);
    }
}
