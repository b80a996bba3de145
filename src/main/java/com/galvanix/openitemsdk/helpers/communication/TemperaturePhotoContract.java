package com.galvanix.openitemsdk.helpers.communication;

/**
 * A temperature reading taken as a scan: the photo text shows it, Metadata tells the band
 * (Normal, Fever ...), and the offset added to the sensor's value is kept with it.
 */
public class TemperaturePhotoContract extends PhotoContract {
    public double Temperature;
    /**
     * Temperature already includes this offset. For example, a sensor value of 36.2 with offset
     * 0.5 is stored as 36.7.
     */
    public double temperatureOffset;
}
