/*
 * Describes the South African ID number option: its label is constant and also serves as toString,
 * getFragment hands back a newly built capture fragment each time, and register always returns
 * true.
 */
package com.galvanix.openitemsdk.lib.identification.rsaid;

import com.galvanix.openitemsdk.lib.identification.IdentificationCaptureFragment;
import com.galvanix.openitemsdk.lib.identification.IdentificationType;

public class RSAID implements IdentificationType{

    @Override
    public String getLabel() {
        return "South African ID Number";
    }

    @Override
    public IdentificationCaptureFragment getFragment() {
        return new RSAIdCaptureFragment();
    }

    @Override
    public String toString() {
        return this.getLabel();
    }

    @Override
    public boolean register() {
        return true;
    }
}
