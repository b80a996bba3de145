package com.garbezo.openitemcore.lib.coms.barcode.dto;

/**
 * A scanned barcode: its text, the image of the scan (Base64) and, from the camera scanner, the
 * path of the saved scan image.
 */
public class Barcode {
    private final String mData;
    private final String mImage;
    private final String mBarcodeImagePath;

    public Barcode(String data, String image) {
        // Scans without a saved image leave the path null.
        this(data, image, null);
    }

    public Barcode(String data, String image, String barcodeImagePath) {
        mData = data;
        mImage = image;
        mBarcodeImagePath = barcodeImagePath;
    }

    public String getData() {
        return mData;
    }

    public String getImage() {
        return mImage;
    }

    public String getBarcodeImagePath() {
        return mBarcodeImagePath;
    }
}
