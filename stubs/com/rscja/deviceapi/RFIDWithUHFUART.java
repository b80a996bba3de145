/*
 * Stand-in for the Chainway device SDK (com.rscja), which the registry does not serve.
 * The UHF reader is not there: init() fails and no tag answers.
 */
package com.rscja.deviceapi;

import com.rscja.deviceapi.entity.UHFTAGInfo;
import com.rscja.deviceapi.exception.ConfigurationException;

public class RFIDWithUHFUART {
    private static final RFIDWithUHFUART INSTANCE = new RFIDWithUHFUART();

    public static RFIDWithUHFUART getInstance() throws ConfigurationException {
        return INSTANCE;
    }

    public boolean init() {
        return false;
    }

    public boolean free() {
        return true;
    }

    public boolean setPower(int power) {
        return false;
    }

    public UHFTAGInfo inventorySingleTag() {
        return null;
    }

    public boolean startInventoryTag() {
        return false;
    }

    public boolean stopInventory() {
        return true;
    }

    public UHFTAGInfo readTagFromBuffer() {
        return null;
    }
}
