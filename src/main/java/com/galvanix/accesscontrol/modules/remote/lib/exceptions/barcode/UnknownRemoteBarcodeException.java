/*
 * Raised for a barcode that matches no remote, which goes into the message.
 */
package com.galvanix.accesscontrol.modules.remote.lib.exceptions.barcode;

public class UnknownRemoteBarcodeException extends Exception {
    public UnknownRemoteBarcodeException(String value) {
        super("Unknown remote barcode: " + value);
    }
}
