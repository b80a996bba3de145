/*
 * Stand-in for the Chainway device SDK (com.rscja), which the registry does not serve.
 * The native calls to the handheld's modules; on this host there is no printer module, so each call
 * fails (-1).
 */
package com.rscja.deviceapi;

public class DeviceAPI {
    private static final int NO_DEVICE = -1;
    private static final DeviceAPI INSTANCE = new DeviceAPI();

    public static DeviceAPI getInstance() {
        return INSTANCE;
    }

    public int PrinterInit(String device, String uart, int baudrate) {
        return NO_DEVICE;
    }

    public int PrinterSerialPortOpen(String device, String uart, int baudrate) {
        return NO_DEVICE;
    }

    public int PrinterFree(String device) {
        return NO_DEVICE;
    }

    public int PrinterSend(byte[] data, int length) {
        return NO_DEVICE;
    }

    public int PrinterReceive(byte[] buffer, int length) {
        return NO_DEVICE;
    }

    public int PrinterSendAndReceive(byte[] data, int length, byte[] buffer, int bufferLength) {
        return NO_DEVICE;
    }
}
