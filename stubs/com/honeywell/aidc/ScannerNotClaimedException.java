/*
 * Stand-in for the Honeywell AIDC SDK (com.honeywell.aidc), which the registry does not serve.
 */
package com.honeywell.aidc;

public class ScannerNotClaimedException extends Exception {
    public ScannerNotClaimedException(String message) {
        super(message);
    }
}
