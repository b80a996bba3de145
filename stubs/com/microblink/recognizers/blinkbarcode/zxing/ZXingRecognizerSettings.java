/*
 * Stand-in for Microblink BlinkBarcode (com.microblink), which the registry does not serve.
 * Which symbologies the ZXing recognizer reads.
 */
package com.microblink.recognizers.blinkbarcode.zxing;

import com.microblink.recognizers.settings.RecognizerSettings;

import java.util.EnumSet;
import java.util.Set;

public class ZXingRecognizerSettings extends RecognizerSettings {
    private enum Symbology { QR, AZTEC, CODE39, CODE128, EAN8, EAN13, DATA_MATRIX }

    /**
     * This set starts empty and only records choices, and no recognizer here reads it, whereas in
     * BlinkBarcode these settings choose which symbologies are scanned.
     */
    private final Set<Symbology> symbologies = EnumSet.noneOf(Symbology.class);
    private boolean inverseScanning;

    private void set(Symbology symbology, boolean scan) {
        if (scan) symbologies.add(symbology); else symbologies.remove(symbology);
    }

    public void setInverseScanning(boolean inverseScanning) {
        this.inverseScanning = inverseScanning;
    }

    public void setScanQRCode(boolean scan) {
        set(Symbology.QR, scan);
    }

    public void setScanAztecCode(boolean scan) {
        set(Symbology.AZTEC, scan);
    }

    public void setScanCode39(boolean scan) {
        set(Symbology.CODE39, scan);
    }

    public void setScanCode128(boolean scan) {
        set(Symbology.CODE128, scan);
    }

    public void setScanEAN8Code(boolean scan) {
        set(Symbology.EAN8, scan);
    }

    public void setScanEAN13Code(boolean scan) {
        set(Symbology.EAN13, scan);
    }

    public void setScanDataMatrixCode(boolean scan) {
        set(Symbology.DATA_MATRIX, scan);
    }
}
