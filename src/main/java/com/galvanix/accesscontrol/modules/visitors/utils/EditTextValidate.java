/*
 * An EditText validator that shows a non-empty message as the field's inline error, and also
 * stores a label that callers can read.
 */
package com.galvanix.accesscontrol.modules.visitors.utils;

import android.widget.EditText;

import com.galvanix.openitemsdk.helpers.StringHelper;

public class EditTextValidate extends UIValidate {
    private final String mLabel;

    public EditTextValidate(String label, EditText view, UIValidationListener validate) {
        super(view, validate);
        mLabel = label;
    }

    @Override
    public void setError(String error) {
        // A null or empty message leaves the field's current error state as it is.
        if (!StringHelper.isNullOrEmpty(error))
            ((EditText) mView).setError(error);
    }

    public String getLabel() {
        return mLabel;
    }
}
