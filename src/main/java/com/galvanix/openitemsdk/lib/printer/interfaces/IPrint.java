package com.galvanix.openitemsdk.lib.printer.interfaces;

import org.json.JSONObject;

/**
 * What is printed on one slip: header, body, footer, a barcode (QR) and a logo (Base64), and the
 * sizes the printers lay them out with.
 */
public interface IPrint {
    String getHeader();

    String getBody();

    String getFooter();

    String getBarcode();

    int getBarcodeSize();

    /**
     * Returns an IPrint so the call can be chained.
     */
    IPrint setBarcodeSize(int size);

    String getLogo();

    /**
     * Sizes and offsets are in the printer's own units.
     */
    int getImageBlockSize();

    int getHorizontalOffset();

    int getVerticalOffset();

    /**
     * The slip as the built-in (hardware) printer takes it.
     */
    JSONObject getRawPrint();
}
