package com.galvanix.openitemsdk.lib.questionaires;

import android.app.Activity;

/** Questions a work item asks before it may be submitted. */
public interface IQuestionnaire {
    /** Whether the answers on the activity's screen pass; the listener hears the outcome. */
    boolean validate(Activity activity, onValidation listener);

    /**
     * Hears whether the answers passed, with a message.
     */
    interface onValidation {
        void onValidate(boolean valid, String message);
    }
}
