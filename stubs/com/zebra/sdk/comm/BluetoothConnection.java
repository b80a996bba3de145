/*
 * Stand-in for the Zebra Link-OS printer SDK (com.zebra.sdk), which the registry does not serve.
 * No Zebra printer is paired with this host: opening the connection fails.
 */
package com.zebra.sdk.comm;

public class BluetoothConnection {
    private final String macAddress;

    public BluetoothConnection(String macAddress) {
        this.macAddress = macAddress;
    }

    public void open() throws ConnectionException {
        throw new ConnectionException("Could not connect to device " + macAddress);
    }

    public void close() throws ConnectionException {
    }

    public boolean isConnected() {
        return false;
    }

    public void write(byte[] data) throws ConnectionException {
        throw new ConnectionException("The connection is not open");
    }
}
