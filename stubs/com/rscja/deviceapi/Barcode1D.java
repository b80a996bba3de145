/*
 * Stand-in for the Chainway device SDK (com.rscja), which the registry does not serve.
 * The 1D laser module is not there: open() fails and a scan reads nothing.
 */
package com.rscja.deviceapi;

import com.rscja.deviceapi.exception.ConfigurationException;

public class Barcode1D {
    private static final Barcode1D INSTANCE = new Barcode1D();

    public static Barcode1D getInstance() throws ConfigurationException {
        return INSTANCE;
    }

    public boolean open() {
        return false;
    }

    public String scan() {
        return "";
    }

    public boolean close() {
        return true;
    }
}
