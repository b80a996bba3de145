/*
 * Stand-in for the Epson ePOS2 SDK (com.epson.epos2), which the registry does not serve.
 * A discovery finds the printers attached to the stand-in Printer (none unless a caller attached
 * one) whose address the filter's broadcast address covers (255.255.255.255 covers all).
 */
package com.epson.epos2.discovery;

import android.content.Context;

import com.epson.epos2.Epos2Exception;
import com.epson.epos2.printer.Printer;

public class Discovery {
    private static boolean running;

    private Discovery() {
    }

    public static void start(Context context, FilterOption filter, DiscoveryListener listener) throws Epos2Exception {
        synchronized (Discovery.class) {
            if (running) throw new Epos2Exception(Epos2Exception.ERR_ILLEGAL);
            running = true;
        }
        // Reports within start; ePOS2 reports later, on its own thread.
        for (String address : Printer.attachedAddresses()) {
            if ("255.255.255.255".equals(filter.getBroadcast()) || address.equals(filter.getBroadcast())) {
                listener.onDiscovery(new DeviceInfo(0, "TM printer", address));
            }
        }
    }

    public static synchronized void stop() throws Epos2Exception {
        running = false;
    }
}
