package com.galvanix.openitemsdk.helpers.fingerprints;

import android.app.Activity;

/**
 * A fingerprint reader: opened for an activity, it scans, enrolls, authorises a finger against one
 * template or matches it against the templates added, and reports through its listener.
 */
public interface IFingerprintScanner {
    /**
     * Opens the API only. initScanner then opens the reader itself.
     */
    void initAPI(Activity activity);

    boolean getAPIInitialized();

    boolean initScanner(Activity activity) throws Exception;

    boolean getScannerInitialized();

    void stopScanner() throws Exception;

    void setFingerEventListener(FingerprintScannerEventListener.FingerprintScannedListener listener);

    void scanFingerprint() throws Exception;

    void enrollFingerprint(String userId, FingerTemplateType type);

    /**
     * Checks the finger against toMatch alone.
     */
    void scanAuthFingerprint(int[] fingerTypes, FingerprintTemplate toMatch) throws Exception;

    /**
     * Matches the finger against the templates given to addFingerprint.
     */
    void scanMatchFingerprint(int[] fingerTypes) throws Exception;

    void addFingerprint(FingerprintTemplate template) throws Exception;

    /**
     * Looks up a template added earlier, by its id.
     */
    FingerprintTemplate getFingerprint(String id);

    void removeFingerprint(String id);

    void clearFingerprints();
}
