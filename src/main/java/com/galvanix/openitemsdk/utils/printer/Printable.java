/*
 * Pairs the printer a job targets with the Print content that PrintHelper.Print renders. The
 * second constructor builds a Print holding only a body.
 */
package com.galvanix.openitemsdk.utils.printer;

import android.content.Context;

public class Printable {
    private final PrinterInfo mDevice;
    private final Print mPrint;

    public Printable(PrinterInfo device, Print print) {
        mDevice = device;
        mPrint = print;
    }

    public Printable(Context context, PrinterInfo device, String body) {
        mDevice = device;
        mPrint = new Print(context)
                .addBody(body);
    }

    public PrinterInfo.Device getDevice() {
        // Returns null when no printer info was given; switching on that null in PrintHelper.Print
        // throws NullPointerException.
        return mDevice != null ? mDevice.getDevice() : null;
    }

    public PrinterInfo getPrinterInfo() {
        return mDevice;
    }

    public Print getPrint() {
        return mPrint;
    }

}
