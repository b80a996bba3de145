/*
 * Describes the passport identification option: a constant label reused by toString, a new
 * PassportCaptureFragment per getFragment call, and a register method that unconditionally returns
 * true.
 */
package com.galvanix.openitemsdk.lib.identification.passport;

import com.galvanix.openitemsdk.lib.identification.IdentificationCaptureFragment;
import com.galvanix.openitemsdk.lib.identification.IdentificationType;

public class Passport implements IdentificationType {

    @Override
    public String getLabel() {
        return "Passport";
    }

    @Override
    public IdentificationCaptureFragment getFragment() {
        return new PassportCaptureFragment();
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
