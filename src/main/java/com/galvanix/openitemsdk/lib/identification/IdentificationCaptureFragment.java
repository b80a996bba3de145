package com.galvanix.openitemsdk.lib.identification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galvanix.openitemsdk.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Captures the number of one identity document; each document type says what it asks for and
 * which numbers it takes.
 */
public abstract class IdentificationCaptureFragment extends Fragment {
    private TextInputLayout mInputLayout;
    private EditText mInput;

    /** What the field asks for. */
    protected abstract String getHint();

    /** Whether a number is one this document can have. */
    protected abstract boolean isValidNumber(String number);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_identification_capture, container, false);
        mInputLayout = view.findViewById(R.id.tilIdentification);
        mInput = view.findViewById(R.id.etIdentification);
        // getHint is read once, when the view is created.
        mInputLayout.setHint(getHint());
        return view;
    }

    /** The number entered, upper case and without spaces. */
    public String getIdentification() {
        // Empty before the view exists. Spaces are removed and the text is upper-cased, so "ab 12"
        // is checked as "AB12".
        return mInput == null ? "" : mInput.getText().toString().replace(" ", "").toUpperCase();
    }

    /** Checks the number entered, showing why it is not taken. */
    public boolean validate() {
        // Subclasses only ever see the normalised number.
        boolean valid = isValidNumber(getIdentification());
        if (mInputLayout != null) {
            // A null error clears the message left by an earlier failed check.
            mInputLayout.setError(valid ? null : getString(R.string.identification_invalid, getHint()));
        }
        return valid;
    }
}
