/*
 * A checked exception with a fixed message for a device without a built-in printer.
 */
package com.galvanix.openitemsdk.lib.printer.exceptions;

public class UnsupportedHardwarePrinterException extends Exception {
    public UnsupportedHardwarePrinterException() {
        super("This device has no built-in printer.");
    }
}
