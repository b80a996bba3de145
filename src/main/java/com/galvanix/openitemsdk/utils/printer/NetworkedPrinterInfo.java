package com.galvanix.openitemsdk.utils.printer;

import com.garbezo.openitemcore.lib.coms.printer.NetworkedPrinter;

import java.util.Collections;

/**
 * A network printer by its IP address; discovered is false for the saved default address, which
 * was not found by a live search.
 */
public class NetworkedPrinterInfo extends PrinterInfo implements NetworkedPrinter {
    private final String mIPAddress;
    private final boolean mDiscovered;

    /**
     * Used for printers found by a live search; the saved default address goes through the
     * three-argument constructor with discovered false.
     */
    public NetworkedPrinterInfo(Device device, String ipAddress) {
        this(device, ipAddress, true);
    }

    public NetworkedPrinterInfo(Device device, String ipAddress, boolean discovered) {
        // The address is also passed up as the printer's only detail, under the key "IP", in an
        // immutable map.
        super(device, Collections.singletonMap("IP", ipAddress));
        mIPAddress = ipAddress;
        mDiscovered = discovered;
    }

    @Override
    public String getIPAddress() {
        return mIPAddress;
    }

}
