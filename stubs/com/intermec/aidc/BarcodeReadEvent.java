/*
 * Stand-in for the Intermec AIDC SDK (com.intermec.aidc), which the registry does not serve.
 */
package com.intermec.aidc;

import java.util.EventObject;

public class BarcodeReadEvent extends EventObject {
    private final String barcodeData;

    public BarcodeReadEvent(Object source, String barcodeData) {
        super(source);
        this.barcodeData = barcodeData;
    }

    public String getBarcodeData() {
        return barcodeData;
    }
}
