/*
 * A checked exception with a fixed message for a slip that cannot be formatted.
 */
package com.galvanix.openitemsdk.lib.printer.exceptions;

public class InvalidPrintFormatException extends Exception {
    public InvalidPrintFormatException() {
        super("The print could not be put into the printer's format.");
    }
}
