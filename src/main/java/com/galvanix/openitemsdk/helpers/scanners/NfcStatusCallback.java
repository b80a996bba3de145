package com.galvanix.openitemsdk.helpers.scanners;

/**
 * Told by a scanner that reads NFC when the device's NFC is switched off.
 */
public interface NfcStatusCallback {
    /**
     * Takes no arguments, and this interface has no callback for NFC being switched back on.
     */
    void onNfcDisabled();
}
