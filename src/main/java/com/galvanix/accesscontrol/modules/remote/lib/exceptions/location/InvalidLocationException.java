/*
 * Raised when a location cannot be used.
 */
package com.galvanix.accesscontrol.modules.remote.lib.exceptions.location;

public class InvalidLocationException extends Exception {
    public InvalidLocationException() {
        super("Invalid location.");
    }
}
