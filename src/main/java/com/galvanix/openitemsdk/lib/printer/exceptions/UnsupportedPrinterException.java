/*
 * A checked exception with a fixed message for an unsupported printer model.
 */
package com.galvanix.openitemsdk.lib.printer.exceptions;

public class UnsupportedPrinterException extends Exception {
    public UnsupportedPrinterException() {
        super("Unsupported printer model.");
    }
}
