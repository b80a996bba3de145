/*
 * Accepts asylum permit numbers of 6 to 20 letters, digits, "/" or "-"; "ab 12/345" is checked as
 * "AB12/345" and passes.
 */
package com.galvanix.openitemsdk.lib.identification.asylum;

import com.galvanix.openitemsdk.lib.identification.IdentificationCaptureFragment;

/** Captures the number of an asylum seeker permit. */
public class AsylumPaperCaptureFragment extends IdentificationCaptureFragment {
    @Override
    protected String getHint() {
        return "Permit Number";
    }

    @Override
    protected boolean isValidNumber(String number) {
        return number.matches("[A-Z0-9/-]{6,20}");
    }
}
