package com.galvanix.openitemsdk.helpers.scanners;

/**
 * Listeners a screen hands a hardware scanner: decoded barcodes, and whether the barcode reader
 * opened.
 */
public class ScannerEventListener {
    public interface BarcodeScannedListener {
        void onBarcodeEvent(ScannerBaseEventArgs event);
    }

    public interface BarcodeReaderOpenedListener {
        void onSuccess();
    }

    public interface BarcodeReaderErrorListener {
        /**
         * Carries no cause. Opening and failure are separate listeners, so a screen can set either
         * one alone.
         */
        void onFailedToOpen();
    }
}
