/*
 * Stand-in for the Intermec AIDC SDK (com.intermec.aidc), which the registry does not serve.
 * There is no scan engine: an enabled reader hands its listeners the codes given to deliver()
 * (this stand-in's own hook, standing for the engine).
 */
package com.intermec.aidc;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BarcodeReader {
    private static final List<BarcodeReader> READERS = new CopyOnWriteArrayList<>();

    private final List<BarcodeReadListener> listeners = new CopyOnWriteArrayList<>();
    private boolean enabled;

    public BarcodeReader() throws BarcodeReaderException {
        READERS.add(this);
    }

    public static void deliver(String barcodeData) {
        for (BarcodeReader reader : READERS) {
            if (!reader.enabled) continue;
            BarcodeReadEvent event = new BarcodeReadEvent(reader, barcodeData);
            for (BarcodeReadListener l : reader.listeners) l.barcodeRead(event);
        }
    }

    /**
     * Only stores the flag that deliver() checks; a reader that is never enabled receives no
     * codes.
     */
    public void setScannerEnable(boolean enable) throws BarcodeReaderException {
        this.enabled = enable;
    }

    public void addBarcodeReadListener(BarcodeReadListener listener) throws BarcodeReaderException {
        listeners.add(listener);
    }

    public void removeBarcodeReadListener(BarcodeReadListener listener) throws BarcodeReaderException {
        listeners.remove(listener);
    }

    public void close() {
        READERS.remove(this);
    }
}
