/*
 * Stand-in for the soft-decoder API of Chainway handhelds (com.zebra.adc.decoder), which the registry
 * does not serve. The decoder opens, but there is no imager: an open reader hands its scan callback
 * the codes given to deliver() (this stand-in's own hook, standing for a decoded image).
 */
package com.zebra.adc.decoder;

import android.content.Context;

public class Barcode2DWithSoft {
    private static final Barcode2DWithSoft INSTANCE = new Barcode2DWithSoft();
    private boolean open;
    private ScanCallback scanCallback;
    private Context context;

    public interface ScanCallback {
        void onScanComplete(int symbology, int length, byte[] data);
    }

    public static Barcode2DWithSoft getInstance() {
        return INSTANCE;
    }

    public static void deliver(byte[] data) {
        ScanCallback callback = INSTANCE.scanCallback;
        if (INSTANCE.open && callback != null) callback.onScanComplete(0, data.length, data.clone());
    }

    public synchronized boolean open(Context context) {
        this.context = context;
        open = true;
        return true;
    }

    public synchronized void close() {
        open = false;
        scanCallback = null;
    }

    public boolean isPowerOn() {
        return open;
    }

    public boolean setParameter(int parameter, int value) {
        return open;
    }

    public void setScanCallback(ScanCallback callback) {
        this.scanCallback = callback;
    }

    public void scan() {
    }

    public void stopScan() {
    }
}
