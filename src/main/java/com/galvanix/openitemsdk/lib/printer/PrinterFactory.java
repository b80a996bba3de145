/*
 * Chooses the concrete printer driver for a model name and connection identifier, with a
 * hardware-printer build overriding any requested model; unknown models raise
 * UnsupportedPrinterException.
 */
package com.galvanix.openitemsdk.lib.printer;

import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.scanners.ScannerBase;
import com.galvanix.openitemsdk.lib.printer.exceptions.UnsupportedPrinterException;
import com.galvanix.openitemsdk.lib.printer.interfaces.IPrinter;
import com.galvanix.openitemsdk.lib.printer.printers.chainway_c75.ChainwayC75;
import com.galvanix.openitemsdk.lib.printer.printers.epos_tm20III.EposTM20III;
import com.galvanix.openitemsdk.lib.printer.printers.epos_tm70II.EposTM70II;
import com.galvanix.openitemsdk.lib.printer.printers.zebra_zq210.ZebraZQ210;

public class PrinterFactory {

    public static IPrinter getPrinter(ScannerBase scanner, String modelName, String connectionIdentifier) throws UnsupportedPrinterException {
        // On hardware-printer builds the model and identifier are ignored and the scanner is
        // passed through, which is null when the two-argument overload is used.
        if (BuildHelper.isHardwarePrinter()) {
            return new ChainwayC75(scanner);
        }
        // Model names match case-insensitively and a null name matches nothing; a ZQ210 with a
        // null or empty identifier is not built and ends in the exception below.
        if ("ZQ210".equalsIgnoreCase(modelName) && !StringHelper.isNullOrEmpty(connectionIdentifier)) {
            return new ZebraZQ210().setMacAddress(connectionIdentifier);
        }
        if ("EposTM70II".equalsIgnoreCase(modelName)) {
            // The Epos models accept a missing identifier and are then built without an IP
            // address.
            if (!StringHelper.isNullOrEmpty(connectionIdentifier)) {
                return new EposTM70II().setIPAddress(connectionIdentifier);
            } else {
                return new EposTM70II();
            }
        }
        if ("EposTM20III".equalsIgnoreCase(modelName)) {
            if (!StringHelper.isNullOrEmpty(connectionIdentifier)) {
                return new EposTM20III().setIPAddress(connectionIdentifier);
            } else {
                return new EposTM20III();
            }
        }
        throw new UnsupportedPrinterException();
    }

    public static IPrinter getPrinter(String modelName, String connectionIdentifier) throws UnsupportedPrinterException {
        return getPrinter(null, modelName, connectionIdentifier);
    }
}
