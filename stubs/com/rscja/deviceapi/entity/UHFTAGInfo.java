/*
 * Stand-in for the Chainway device SDK (com.rscja), which the registry does not serve.
 * A tag found by the UHF reader: its EPC.
 */
package com.rscja.deviceapi.entity;

public class UHFTAGInfo {
    private final String epc;

    public UHFTAGInfo(String epc) {
        this.epc = epc;
    }

    public String getEPC() {
        return epc;
    }
}
