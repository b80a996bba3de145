/*
 * Stand-in for the Epson ePOS2 SDK (com.epson.epos2), which the registry does not serve.
 */
package com.epson.epos2.printer;

public interface ReceiveListener {
    void onPtrReceive(Printer printerObj, int code, PrinterStatusInfo status, String printJobId);
}
