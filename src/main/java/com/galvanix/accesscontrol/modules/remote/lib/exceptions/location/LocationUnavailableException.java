/*
 * Raised when the last location cannot be read.
 */
package com.galvanix.accesscontrol.modules.remote.lib.exceptions.location;

public class LocationUnavailableException extends Exception {
    public LocationUnavailableException() {
        super("Unable to retrieve the last location.");
    }
}
