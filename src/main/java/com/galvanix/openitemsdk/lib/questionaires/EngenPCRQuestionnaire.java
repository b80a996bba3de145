/*
 * Validates a questionnaire screen by reading the PCRAntigen radio button from the given activity.
 * An answer of "no", in any case, fails, while any other answer or an empty one passes. The result
 * is passed to the optional listener with an empty message and also returned. A null or finishing
 * activity returns false without calling the listener.
 */
package com.galvanix.openitemsdk.lib.questionaires;

import android.app.Activity;

import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.controls.OpenItemRadioButton;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;

/**
 * Questionaire for ENGEN PCR
 * questionaire
 */
public class EngenPCRQuestionnaire implements IQuestionnaire {
    @Override
    public boolean validate(Activity activity, onValidation listener) {

        // check if activity is null or finishing
        if (!UIHelper.isFinishingOrNull(activity)) {

            boolean result = true;

            // get the radio button control view
            OpenItemRadioButton PCRAntigen = activity.findViewById(R.id.PCRAntigen);
            // The value is read twice here; an empty value counts as passing.
            if (!StringHelper.isNullOrEmpty(PCRAntigen.getValueAsString())) {
                if ("no".equalsIgnoreCase(PCRAntigen.getValueAsString())) {
                    // a "no" answer fails validation
                    result = false;
                }
            } else {
                result = true;
            }

            // if a listener is specified
            if (listener != null) {
                listener.onValidate(result, "");
            }

            return result;
        }

        return false;
    }
}
