/*
 * Stand-in for the Honeywell AIDC SDK (com.honeywell.aidc), which the registry does not serve.
 * There is no scan engine: a claimed reader hands its listeners the codes given to deliver()
 * (this stand-in's own hook, standing for the engine); a reader not claimed reads nothing.
 */
package com.honeywell.aidc;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BarcodeReader {
    private static final List<BarcodeReader> CLAIMED = new CopyOnWriteArrayList<>();

    private final List<BarcodeListener> barcodeListeners = new ArrayList<>();
    private final List<TriggerListener> triggerListeners = new ArrayList<>();
    private boolean closed;

    BarcodeReader() {
    }

    public interface BarcodeListener {
        void onBarcodeEvent(BarcodeReadEvent event);

        void onFailureEvent(BarcodeFailureEvent event);
    }

    public interface TriggerListener {
        void onTriggerEvent(TriggerStateChangeEvent event);
    }

    public static void deliver(String barcodeData) {
        for (BarcodeReader reader : CLAIMED) {
            BarcodeReadEvent event = new BarcodeReadEvent(reader, barcodeData);
            for (BarcodeListener l : new ArrayList<>(reader.barcodeListeners)) l.onBarcodeEvent(event);
        }
    }

    public void addBarcodeListener(BarcodeListener listener) {
        barcodeListeners.add(listener);
    }

    public void removeBarcodeListener(BarcodeListener listener) {
        barcodeListeners.remove(listener);
    }

    public void addTriggerListener(TriggerListener listener) {
        triggerListeners.add(listener);
    }

    public void removeTriggerListener(TriggerListener listener) {
        triggerListeners.remove(listener);
    }

    /**
     * These three overloads ignore every property and never throw, unlike the Honeywell SDK, which
     * throws UnsupportedPropertyException for a property it does not support.
     */
    public void setProperty(String name, boolean value) throws UnsupportedPropertyException {
    }

    public void setProperty(String name, int value) throws UnsupportedPropertyException {
    }

    public void setProperty(String name, String value) throws UnsupportedPropertyException {
    }

    public void claim() throws ScannerUnavailableException {
        if (closed) throw new IllegalStateException("reader is closed");
        if (!CLAIMED.contains(this)) CLAIMED.add(this);
    }

    public void release() {
        CLAIMED.remove(this);
    }

    /**
     * This only checks the claim and starts nothing, unlike the SDK, where passing true starts a
     * scan.
     */
    public void softwareTrigger(boolean state) throws ScannerNotClaimedException, ScannerUnavailableException {
        if (!CLAIMED.contains(this)) throw new ScannerNotClaimedException("reader is not claimed");
    }

    public void close() {
        release();
        closed = true;
    }
}
