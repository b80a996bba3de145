/*
 * The message gives the accuracy rounded to whole metres; for example, 12.6 becomes 13 m.
 */
package com.galvanix.accesscontrol.modules.remote.lib.exceptions.location;

public class LocationAccuracyException extends Exception {
    public LocationAccuracyException(float accuracy) {
        super("Location accuracy out of range: " + Math.round(accuracy) + " m");
    }
}
