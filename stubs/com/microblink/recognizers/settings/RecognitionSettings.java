/*
 * Stand-in for Microblink BlinkBarcode (com.microblink), which the registry does not serve.
 * The recognizers a scan runs.
 */
package com.microblink.recognizers.settings;

import java.io.Serializable;

public class RecognitionSettings implements Serializable {
    private RecognizerSettings[] recognizerSettingsArray = new RecognizerSettings[0];

    public void setRecognizerSettingsArray(RecognizerSettings[] recognizerSettingsArray) {
        this.recognizerSettingsArray = recognizerSettingsArray;
    }
}
