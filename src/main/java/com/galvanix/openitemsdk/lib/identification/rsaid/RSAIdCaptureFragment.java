/*
 * Accepts South African ID numbers of exactly 13 characters once spaces are removed; the length
 * test short-circuits, so StringHelper.isValidSAID only ever sees 13-character input.
 */
package com.galvanix.openitemsdk.lib.identification.rsaid;

import com.galvanix.openitemsdk.lib.identification.IdentificationCaptureFragment;
import com.galvanix.openitemsdk.helpers.StringHelper;

/** Captures the number of a South African identity document. */
public class RSAIdCaptureFragment extends IdentificationCaptureFragment {
    @Override
    protected String getHint() {
        return "ID Number";
    }

    @Override
    protected boolean isValidNumber(String number) {
        return number.length() == 13 && StringHelper.isValidSAID(number);
    }
}
