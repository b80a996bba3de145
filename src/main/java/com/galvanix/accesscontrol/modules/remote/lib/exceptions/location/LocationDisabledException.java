/*
 * Raised when location services are turned off.
 */
package com.galvanix.accesscontrol.modules.remote.lib.exceptions.location;

public class LocationDisabledException extends Exception {
    public LocationDisabledException() {
        super("Location services are disabled.");
    }
}
