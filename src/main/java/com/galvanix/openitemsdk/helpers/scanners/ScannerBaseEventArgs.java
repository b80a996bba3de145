/*
 * Carries one scan result to listeners: the raw bytes and their decoded text, both as passed in.
 */
package com.galvanix.openitemsdk.helpers.scanners;

public class ScannerBaseEventArgs {

    public byte[] BarcodeRaw;
    public String BarcodeData;

    public ScannerBaseEventArgs(byte[] BarcodeRaw, String BarcodeData) {
        this.BarcodeRaw = BarcodeRaw;
        this.BarcodeData = BarcodeData;
    }
}
