/*
 * Stand-in for Microblink BlinkBarcode (com.microblink), which the registry does not serve.
 */
package com.microblink.recognizers.blinkbarcode.pdf417;

import com.microblink.recognizers.BaseRecognitionResult;

public class Pdf417ScanResult extends BaseRecognitionResult {
    public Pdf417ScanResult(String stringData, byte[] rawData) {
        super(stringData, rawData);
    }
}
