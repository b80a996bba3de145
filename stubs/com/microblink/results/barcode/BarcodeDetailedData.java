/*
 * Stand-in for Microblink BlinkBarcode (com.microblink), which the registry does not serve.
 * The raw bytes of a decoded barcode.
 */
package com.microblink.results.barcode;

public class BarcodeDetailedData {
    private final byte[] allData;

    public BarcodeDetailedData(byte[] allData) {
        this.allData = allData;
    }

    public byte[] getAllData() {
        return allData;
    }
}
