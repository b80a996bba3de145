/*
 * Stand-in for the Epson ePOS2 SDK (com.epson.epos2), which the registry does not serve.
 * A printer found by a discovery.
 */
package com.epson.epos2.discovery;

public class DeviceInfo {
    private final int deviceType;
    private final String deviceName;
    private final String ipAddress;

    public DeviceInfo(int deviceType, String deviceName, String ipAddress) {
        this.deviceType = deviceType;
        this.deviceName = deviceName;
        this.ipAddress = ipAddress;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getIpAddress() {
        return ipAddress;
    }
}
