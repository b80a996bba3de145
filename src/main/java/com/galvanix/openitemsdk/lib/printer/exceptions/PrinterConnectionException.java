/*
 * A checked exception for a failed printer connection, with a fixed message or a caller's own.
 */
package com.galvanix.openitemsdk.lib.printer.exceptions;

public class PrinterConnectionException extends Exception {
    public PrinterConnectionException() {
        super("Unable to connect to the printer.");
    }

    public PrinterConnectionException(String message) {
        super(message);
    }
}
