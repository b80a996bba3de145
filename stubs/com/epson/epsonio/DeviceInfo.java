/*
 * Stand-in for the Epson ePOS-Print I/O library (com.epson.epsonio), which the registry does not serve:
 * a printer that the Finder listed.
 */
package com.epson.epsonio;

public class DeviceInfo {
    private final int deviceType;
    private final String deviceName;
    private final String printerName;
    private final String ipAddress;

    public DeviceInfo(int deviceType, String deviceName, String printerName, String ipAddress) {
        this.deviceType = deviceType;
        this.deviceName = deviceName;
        this.printerName = printerName;
        this.ipAddress = ipAddress;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getPrinterName() {
        return printerName;
    }

    public String getIpAddress() {
        return ipAddress;
    }
}
