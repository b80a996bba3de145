package com.garbezo.openitemcore.lib.coms.printer;

/**
 * A printer reached over the network, by its IP address.
 */
public interface NetworkedPrinter {
    /**
     * Returns the printer's address as text.
     */
    String getIPAddress();
}
