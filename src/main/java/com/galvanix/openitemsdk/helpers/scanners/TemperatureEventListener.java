package com.galvanix.openitemsdk.helpers.scanners;

/**
 * Listener for a temperature read by a scanner that has a thermometer.
 */
public class TemperatureEventListener {
    public interface TemperatureListener {
        /**
         * This interface does not fix a unit for the value.
         */
        void onTemperature(float temperature);
    }
}
