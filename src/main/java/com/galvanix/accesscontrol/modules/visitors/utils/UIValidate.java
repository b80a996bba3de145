/*
 * A base validator that asks a listener for an error message. A non-empty message is handed to the
 * subclass's setError and turns into a false result.
 */
package com.galvanix.accesscontrol.modules.visitors.utils;

import android.view.View;

import com.galvanix.openitemsdk.helpers.StringHelper;

public abstract class UIValidate implements Validate {
    protected View mView;
    private final UIValidationListener mHandler;

    public UIValidate(View view, UIValidationListener validate) {
        mView = view;
        mHandler = validate;
    }

    @Override
    public boolean onValidate() {
        final String error = mHandler.onValidate();
        // A null or empty message counts as valid, and setError is not called.
        if (!StringHelper.isNullOrEmpty(error)) {
            setError(error);
            return false;
        } else {
            return true;
        }
    }

    public abstract void setError(String error);
}
