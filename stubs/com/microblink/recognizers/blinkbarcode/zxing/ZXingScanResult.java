/*
 * Stand-in for Microblink BlinkBarcode (com.microblink), which the registry does not serve.
 */
package com.microblink.recognizers.blinkbarcode.zxing;

import com.microblink.recognizers.BaseRecognitionResult;

public class ZXingScanResult extends BaseRecognitionResult {
    public ZXingScanResult(String stringData, byte[] rawData) {
        super(stringData, rawData);
    }
}
