/*
 * A checked exception with a fixed message for a busy printer.
 */
package com.galvanix.openitemsdk.lib.printer.exceptions;

public class PrinterBusyException extends Exception {
    public PrinterBusyException() {
        super("The printer is busy.");
    }
}
