/*
 * Describes the international driver's license identification option: its fixed label doubles as
 * the toString text, each getFragment call builds a new capture fragment, and register always
 * returns true.
 */
package com.galvanix.openitemsdk.lib.identification.internationaldrivers;

import com.galvanix.openitemsdk.lib.identification.IdentificationCaptureFragment;
import com.galvanix.openitemsdk.lib.identification.IdentificationType;

public class InternationalDrivers implements IdentificationType{

    @Override
    public String getLabel() {
        return "International Drivers License";
    }

    @Override
    public IdentificationCaptureFragment getFragment() {
        return new InternationalDriversCaptureFragment();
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
