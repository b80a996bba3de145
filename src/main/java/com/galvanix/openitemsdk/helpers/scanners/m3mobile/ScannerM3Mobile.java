/*
 * Supplies no scanner: getScanner returns null to every caller.
 */
package com.galvanix.openitemsdk.helpers.scanners.m3mobile;

import com.galvanix.openitemsdk.helpers.scanners.ScannerBase;

public class ScannerM3Mobile {

    public ScannerBase getScanner() {
        return null;
    }
}
