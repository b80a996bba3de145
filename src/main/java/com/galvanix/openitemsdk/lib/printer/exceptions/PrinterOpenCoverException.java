/*
 * A checked exception with a fixed message for an open printer cover.
 */
package com.galvanix.openitemsdk.lib.printer.exceptions;

public class PrinterOpenCoverException extends Exception {
    public PrinterOpenCoverException() {
        super("The printer cover is open.");
    }
}
