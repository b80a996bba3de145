/*
 * Stand-in for the Epson ePOS2 SDK (com.epson.epos2), which the registry does not serve.
 * There is no Epson printer on this host's network: a discovery runs and finds nothing.
 */
package com.epson.epos2.discovery;

import android.content.Context;

import com.epson.epos2.Epos2Exception;

public class Discovery {
    private static boolean running;

    private Discovery() {
    }

    public static synchronized void start(Context context, FilterOption filter, DiscoveryListener listener) throws Epos2Exception {
        if (running) throw new Epos2Exception(Epos2Exception.ERR_ILLEGAL);
        running = true;
    }

    public static synchronized void stop() throws Epos2Exception {
        running = false;
    }
}
