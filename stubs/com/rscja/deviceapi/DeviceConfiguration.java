/*
 * Stand-in for the Chainway device SDK (com.rscja), which the registry does not serve.
 * The device model is the one the platform reports (Build.MODEL); a module's port settings are
 * the handheld's usual ones.
 */
package com.rscja.deviceapi;

import android.os.Build;

public class DeviceConfiguration {
    private final String deviceName;
    private final String uart;
    private final int baudrate;

    private DeviceConfiguration(String deviceName, String uart, int baudrate) {
        this.deviceName = deviceName;
        this.uart = uart;
        this.baudrate = baudrate;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static DeviceConfiguration builderPrinterConfiguration() {
        return new DeviceConfiguration(getModel(), "/dev/ttyMT1", 9600);
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getUart() {
        return uart;
    }

    public int getBaudrate() {
        return baudrate;
    }
}
