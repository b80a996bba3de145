/*
 * Asks for an identity number typed by hand and turns it into a credential for the listener set on
 * the dialog. OK passes the text through toCredential, which strips spaces, upper-cases the text
 * and lets StringHelper.GetCredential recognise it. When GetCredential does not recognise the
 * number, toCredential builds a credential of document type Manual. Cancel only dismisses.
 */
package com.galvanix.openitemsdk.controls;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.galvanix.openitemsdk.helpers.CredentialBase;
import com.galvanix.openitemsdk.helpers.StringHelper;

/**
 * Typing a person's identity number when the document cannot be scanned. A valid South African
 * ID becomes a credential as if its barcode was read; any other number is taken as a passport
 * or other document number.
 */
public class OpenItemPersonManualCaptureDialog extends DialogFragment {

    public interface PersonManualCaptureListener {
        void onPersonCaptured(CredentialBase credentialBase);
    }

    /**
     * Set this before the dialog is shown; while it is null, OK still closes the dialog but the
     * entry is dropped.
     */
    private PersonManualCaptureListener listener;

    public void setPersonManualCaptureListener(PersonManualCaptureListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        EditText input = new EditText(requireContext());
        input.setHint("ID or passport number");
        // Cap-characters input keeps letters upper case as typed; toCredential upper-cases again,
        // so pasted or lowercase text gives the same number.
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        return new AlertDialog.Builder(requireContext())
                .setTitle("Enter Identity Manually")
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (listener != null) {
                        listener.onPersonCaptured(toCredential(input.getText().toString()));
                    }
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .create();
    }

    // Null for an empty entry.
    static CredentialBase toCredential(String text) {
        // The root locale keeps the upper-casing independent of the device language; with spaces
        // removed, "ab 1234" becomes "AB1234".
        String number = StringHelper.removeSpaces(text).toUpperCase(java.util.Locale.ROOT);
        if (number.isEmpty()) return null;
        CredentialBase credential = StringHelper.GetCredential(number);
        if (credential == null) {
            credential = new CredentialBase();
            // The typed number fills the identification, document and display fields alike, since
            // nothing tells which kind of number it is.
            credential.PersonIdentificationNumber = number;
            credential.DocumentNumber = number;
            credential.DocumentType = "Manual";
            credential.DisplayName = number;
        }
        return credential;
    }
}
