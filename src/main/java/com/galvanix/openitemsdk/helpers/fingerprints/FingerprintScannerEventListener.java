package com.galvanix.openitemsdk.helpers.fingerprints;

/**
 * Listener for a fingerprint reader's events (a finger scanned, matched, enrolled ...) and its
 * messages.
 */
public class FingerprintScannerEventListener {
    public interface FingerprintScannedListener {
        void onFingerprintScanned(FingerEventType eventType, FingerprintTemplate template);

        /**
         * Text for the user, sent apart from the scan events.
         */
        void onFingerprintMessage(String message);
    }
}
