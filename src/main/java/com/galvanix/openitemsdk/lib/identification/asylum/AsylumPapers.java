/*
 * Describes the asylum papers identification option: a fixed label that toString also returns, a
 * new capture fragment built on each getFragment call, and a register method that always returns
 * true.
 */
package com.galvanix.openitemsdk.lib.identification.asylum;

import com.galvanix.openitemsdk.lib.identification.IdentificationCaptureFragment;
import com.galvanix.openitemsdk.lib.identification.IdentificationType;

public class AsylumPapers implements IdentificationType{

    @Override
    public String getLabel() {
        return "Asylum Papers";
    }

    @Override
    public IdentificationCaptureFragment getFragment() {
        return new AsylumPaperCaptureFragment();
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
