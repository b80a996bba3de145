/*
 * Builds a form from views, each paired with a callback that returns an error message, or null or
 * empty when the view is valid. validate() runs every callback in the order the views were
 * appended. It puts each failing view into a FormValidation and shows the message on plain
 * EditText and TextInputLayout views. A TextInputEditText is only collected; no error is set on
 * it.
 */
package com.galvanix.accesscontrol.modules.visitors.utils;

import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galvanix.openitemsdk.helpers.StringHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class UIForm {
    ArrayList<FormElement> mElements = new ArrayList<>();

    public UIForm append(View view, OnValidate onValidate) {
        mElements.add(new FormElement(view, onValidate));
        return UIForm.this;
    }

    public FormValidation validate() {
        FormValidation formValidation = new FormValidation();

        for (FormElement element : mElements) {
            // Views are held weakly, so a view that has been garbage-collected is skipped silently
            // instead of failing validation.
            if (element.mView == null || element.mView.get() == null) {
                continue;
            }

            final String error = element.mOnValidate.validate(element.mView.get());
            if (!StringHelper.isNullOrEmpty(error)) {
                Log.d("UIFORM", "Error Validating Form: " + error);
                // The view is collected before the error is shown. A TextInputEditText is tested
                // before EditText because it is also an EditText.
                formValidation.addException(element.mView.get());
                if (element.mView.get() instanceof TextInputEditText) {
                    // No error is set on a TextInputEditText itself
                } else if (element.mView.get() instanceof EditText) {
                    ((EditText)element.mView.get()).setError(error);
                } else if (element.mView.get() instanceof TextInputLayout) {
                    ((TextInputLayout)element.mView.get()).setError(error);
                }
            }
        }
        return formValidation;
    }

    private class FormElement {
        private final WeakReference<View> mView;
        private final OnValidate mOnValidate;

        public FormElement(View view, OnValidate onValidate) {
            super();
            // The weak reference keeps the form from holding on to views after their screen is
            // gone.
            mView = new WeakReference<>(view);
            mOnValidate = onValidate;
        }
    }

    public interface OnValidate {
        String validate(View view);
    }
}
