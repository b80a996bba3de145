/*
 * Stand-in for the Intermec AIDC SDK (com.intermec.aidc), which the registry does not serve.
 * The keyboard wedge: the stand-in types nothing either way.
 */
package com.intermec.aidc;

public class VirtualWedge {
    private boolean enabled = true;

    public VirtualWedge() throws VirtualWedgeException {
    }

    public void setEnable(boolean enable) throws VirtualWedgeException {
        this.enabled = enable;
    }
}
