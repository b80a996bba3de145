package com.galvanix.openitemsdk.utils.printer;

/**
 * No printer was found (none discovered and no default printer address set).
 */
public class PrinterNotFoundException extends Exception {
    /**
     * Carries only this fixed message and no cause.
     */
    public PrinterNotFoundException() {
        super("Printer not found.");
    }
}
