/*
 * Stand-in for the Zebra Link-OS printer SDK (com.zebra.sdk), which the registry does not serve.
 * A printer is only made for an open connection, which cannot be had here.
 */
package com.zebra.sdk.printer;

import com.zebra.sdk.comm.BluetoothConnection;
import com.zebra.sdk.comm.ConnectionException;

public class ZebraPrinterFactory {
    private ZebraPrinterFactory() {
    }

    public static ZebraPrinter getInstance(BluetoothConnection connection) throws ConnectionException {
        throw new ConnectionException("The connection is not open");
    }
}
