package com.galvanix.openitemsdk.lib.printer.printers.zebra_zq210;

import com.zebra.sdk.comm.BluetoothConnection;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

/**
 * A Bluetooth link to a Zebra printer by its MAC address; opening, writing and closing run off the
 * main thread.
 */
public class ZebraBluetoothConnection {
    private final BluetoothConnection mConnection;

    public ZebraBluetoothConnection(String macAddress) {
        mConnection = new BluetoothConnection(macAddress);
    }

    public Completable open() {
        // fromAction defers the blocking call until subscription, and subscribeOn(io) keeps it off
        // the main thread. Each subscription opens again.
        return Completable.fromAction(mConnection::open).subscribeOn(Schedulers.io());
    }

    public Completable write(byte[] data) {
        return Completable.fromAction(() -> mConnection.write(data)).subscribeOn(Schedulers.io());
    }

    public Completable close() {
        return Completable.fromAction(mConnection::close).subscribeOn(Schedulers.io());
    }

    /**
     * Unlike open, write and close, this runs on the caller's thread.
     */
    public boolean isConnected() {
        return mConnection.isConnected();
    }

    public BluetoothConnection getConnection() {
        return mConnection;
    }
}
