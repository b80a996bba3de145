/*
 * Accepts foreign document numbers of 5 to 20 letters, digits, "/" or "-", checked after spaces go
 * and letters are upper-cased; "x 12 34" becomes "X1234" and passes.
 */
package com.galvanix.openitemsdk.lib.identification.internationalid;

import com.galvanix.openitemsdk.lib.identification.IdentificationCaptureFragment;

/** Captures the number of a foreign identity document. */
public class InternationalIdentifcationCaptureFragment extends IdentificationCaptureFragment {
    @Override
    protected String getHint() {
        return "Document Number";
    }

    @Override
    protected boolean isValidNumber(String number) {
        return number.matches("[A-Z0-9/-]{5,20}");
    }
}
