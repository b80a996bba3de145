/*
 * Stand-in for the Zebra Link-OS printer SDK (com.zebra.sdk), which the registry does not serve.
 */
package com.zebra.sdk.printer;

public interface ZebraPrinter {
    PrinterLanguage getPrinterControlLanguage();
}
