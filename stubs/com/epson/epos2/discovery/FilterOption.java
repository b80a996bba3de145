/*
 * Stand-in for the Epson ePOS2 SDK (com.epson.epos2), which the registry does not serve.
 * What a discovery looks for: its broadcast address limits it.
 */
package com.epson.epos2.discovery;

public class FilterOption {
    private int portType;
    private String broadcast = "255.255.255.255";
    private int deviceModel;
    private int epsonFilter;
    private int deviceType;

    public void setPortType(int portType) {
        this.portType = portType;
    }

    public void setBroadcast(String broadcast) {
        this.broadcast = broadcast;
    }

    public String getBroadcast() {
        return broadcast;
    }

    public void setDeviceModel(int deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setEpsonFilter(int epsonFilter) {
        this.epsonFilter = epsonFilter;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }
}
