package com.galvanix.openitemsdk.helpers.fingerprints;

/**
 * What a ScanFingerprintTask does: scan a finger, authorise it against one template, match it
 * against several, or enroll it.
 */
public enum ScanFingerprintTaskAction {
    SCAN,
    AUTHORIZE,
    MATCH,
    ENROLL
}
