/*
 * A checked exception with a fixed message for an unavailable printer.
 */
package com.galvanix.openitemsdk.lib.printer.exceptions;

public class PrinterDisabledException extends Exception {
    public PrinterDisabledException() {
        super("The printer is not available.");
    }
}
