/*
 * Stand-in for the Intermec AIDC SDK (com.intermec.aidc), which the registry does not serve.
 */
package com.intermec.aidc;

public class VirtualWedgeException extends Exception {
    public VirtualWedgeException(String message) {
        super(message);
    }
}
