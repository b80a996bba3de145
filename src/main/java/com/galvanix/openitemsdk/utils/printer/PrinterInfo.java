/*
 * Names the printer a job targets, optionally with a map of extra details, and renders a short
 * text description of it.
 */
package com.galvanix.openitemsdk.utils.printer;

import java.util.Map;

public class PrinterInfo {
    private final Device mDevice;
    private Map<String, Object> mInfo;

    private void setDeviceInfo(Map<String, Object> deviceInfo) {
        mInfo = deviceInfo;
    }


    public PrinterInfo(Device device) {
        mDevice = device;
    }

    public PrinterInfo(Device device, Map<String, Object> deviceInfo) {
        mDevice = device;
        setDeviceInfo(deviceInfo);
    }


    public Device getDevice() {
        return mDevice;
    }

    /**
     * Example: for EpsonTM20lll with an IP entry x, this gives "Network Printer: x". Without that
     * entry the address part is left empty.
     */
    public String getPrinterInfo() {
        switch (mDevice) {
            case ChainwayC75:
                return "Hardware Printer";
            case EpsonTM20lll:
                if (mInfo != null && mInfo.containsKey("IP"))
                    return "Network Printer: " + (String) mInfo.get("IP");
                else
                    return "Network Printer: ";
        }

        // Unreachable for the two current constants; only a new constant would fall through to the
        // empty string.
        return "";

    }

    public enum Device {
        ChainwayC75,
        EpsonTM20lll;
    }


}
