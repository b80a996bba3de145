/*
 * Stand-in for the Intermec AIDC SDK (com.intermec.aidc), which the registry does not serve.
 */
package com.intermec.aidc;

public interface BarcodeReadListener {
    void barcodeRead(BarcodeReadEvent event);
}
