/*
 * Stand-in for the Chainway device SDK (com.rscja), which the registry does not serve.
 * The base of its device classes: a module's power line.
 */
package com.rscja.deviceapi;

public abstract class Device {
    private boolean powerOn;

    protected void setPowerOn(boolean powerOn) {
        this.powerOn = powerOn;
    }
}
