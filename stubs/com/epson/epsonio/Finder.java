/*
 * Stand-in for the Epson ePOS-Print I/O library (com.epson.epsonio), which the registry does not serve.
 * There is no Epson printer on this host's network: the list is empty.
 */
package com.epson.epsonio;

public class Finder {
    private Finder() {
    }

    public static DeviceInfo[] getDeviceInfoList(int filter) throws EpsonIoException {
        return new DeviceInfo[0];
    }
}
