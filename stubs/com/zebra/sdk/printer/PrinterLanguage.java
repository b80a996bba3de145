/*
 * Stand-in for the Zebra Link-OS printer SDK (com.zebra.sdk), which the registry does not serve.
 */
package com.zebra.sdk.printer;

public enum PrinterLanguage {
    ZPL, CPCL, LINE_PRINT
}
