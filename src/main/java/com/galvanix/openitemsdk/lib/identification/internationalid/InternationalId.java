/*
 * Describes the international identification card option: the fixed label is also what toString
 * returns, getFragment creates a fresh capture fragment every time it is called, and register
 * always returns true.
 */
package com.galvanix.openitemsdk.lib.identification.internationalid;

import com.galvanix.openitemsdk.lib.identification.IdentificationCaptureFragment;
import com.galvanix.openitemsdk.lib.identification.IdentificationType;

public class InternationalId implements IdentificationType{

    @Override
    public String getLabel() {
        return "International Identification Card";
    }

    @Override
    public IdentificationCaptureFragment getFragment() {
        return new InternationalIdentifcationCaptureFragment();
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
