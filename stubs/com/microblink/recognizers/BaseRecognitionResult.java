/*
 * Stand-in for Microblink BlinkBarcode (com.microblink), which the registry does not serve.
 * One recognizer's result: the barcode's text and bytes.
 */
package com.microblink.recognizers;

import com.microblink.results.barcode.BarcodeDetailedData;

public abstract class BaseRecognitionResult {
    private final String stringData;
    private final byte[] rawData;

    protected BaseRecognitionResult(String stringData, byte[] rawData) {
        this.stringData = stringData;
        this.rawData = rawData;
    }

    public String getStringData() {
        return stringData;
    }

    public BarcodeDetailedData getRawData() {
        return rawData == null ? null : new BarcodeDetailedData(rawData);
    }
}
