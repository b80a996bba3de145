/*
 * Stand-in for the Chainway device SDK (com.rscja), which the registry does not serve.
 * The 2D imager module is not there: open() fails and a scan reads nothing.
 */
package com.rscja.deviceapi;

import com.rscja.deviceapi.exception.ConfigurationException;

public class Barcode2D {
    private static final Barcode2D INSTANCE = new Barcode2D();
    private int timeOut;

    public static Barcode2D getInstance() throws ConfigurationException {
        return INSTANCE;
    }

    public boolean setTimeOut(int timeOut) {
        this.timeOut = timeOut;
        return true;
    }

    public boolean open() {
        return false;
    }

    public byte[] scanBarcode() {
        return null;
    }

    public boolean close() {
        return true;
    }
}
