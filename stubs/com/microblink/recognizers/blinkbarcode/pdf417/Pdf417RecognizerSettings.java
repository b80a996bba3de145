/*
 * Stand-in for Microblink BlinkBarcode (com.microblink), which the registry does not serve.
 */
package com.microblink.recognizers.blinkbarcode.pdf417;

import com.microblink.recognizers.settings.RecognizerSettings;

/**
 * These settings are only stored, and nothing here reads them, unlike BlinkBarcode's recognizer,
 * which they configure.
 */
public class Pdf417RecognizerSettings extends RecognizerSettings {
    private boolean inverseScanning;
    private boolean uncertainScanning;
    private boolean nullQuietZoneAllowed;

    public void setInverseScanning(boolean inverseScanning) {
        this.inverseScanning = inverseScanning;
    }

    public void setUncertainScanning(boolean uncertainScanning) {
        this.uncertainScanning = uncertainScanning;
    }

    public void setNullQuietZoneAllowed(boolean nullQuietZoneAllowed) {
        this.nullQuietZoneAllowed = nullQuietZoneAllowed;
    }
}
