package com.galvanix.openitemsdk.helpers.tags;

/** Events of an RFID tag reader. */
public interface TagScannerEventListener {
    interface TagScannedListener {
        /**
         * Receives a decoded DataTag, not the raw strings of ScannerTagEventListener.
         */
        void onTagScanned(DataTag tag);
    }
}
