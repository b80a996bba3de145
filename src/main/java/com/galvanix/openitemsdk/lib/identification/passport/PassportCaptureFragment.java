/*
 * Accepts passport numbers of 6 to 9 letters or digits only, so "A-123456" fails on its hyphen and
 * "a1234567", checked as "A1234567", passes.
 */
package com.galvanix.openitemsdk.lib.identification.passport;

import com.galvanix.openitemsdk.lib.identification.IdentificationCaptureFragment;

/** Captures the number of a passport. */
public class PassportCaptureFragment extends IdentificationCaptureFragment {
    @Override
    protected String getHint() {
        return "Passport Number";
    }

    @Override
    protected boolean isValidNumber(String number) {
        return number.matches("[A-Z0-9]{6,9}");
    }
}
