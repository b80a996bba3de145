/*
 * Accepts international driving permit numbers of 5 to 20 letters, digits, "/" or "-", checked
 * after spaces are removed and letters upper-cased; "IDP-12" passes.
 */
package com.galvanix.openitemsdk.lib.identification.internationaldrivers;

import com.galvanix.openitemsdk.lib.identification.IdentificationCaptureFragment;

/** Captures the number of an international driving permit. */
public class InternationalDriversCaptureFragment extends IdentificationCaptureFragment {
    @Override
    protected String getHint() {
        return "Permit Number";
    }

    @Override
    protected boolean isValidNumber(String number) {
        return number.matches("[A-Z0-9/-]{5,20}");
    }
}
