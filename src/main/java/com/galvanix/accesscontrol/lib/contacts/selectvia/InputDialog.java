/*
 * Shows a one-field dialog for the typed-in contact options. On OK the trimmed text goes through
 * the caller's ContactFactory, and the contact it makes reaches the callback as a one-item list;
 * Cancel closes the dialog without answering.
 */
package com.galvanix.accesscontrol.lib.contacts.selectvia;

import android.app.Activity;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.galvanix.accesscontrol.lib.contacts.Contact;

import java.util.Collections;

/**
 * The dialog of the typed-in options: one field; OK answers the callback with the contact made
 * from the text, an empty field answers nothing.
 */
final class InputDialog {
    /**
     * Turns the trimmed, non-empty text into a contact; each option supplies its own, setting the
     * number or the e-mail address.
     */
    interface ContactFactory {
        Contact make(String text);
    }

    private InputDialog() {
    }

    static void show(Activity activity, String title, int inputType, ContactFactory factory,
                     ISelectContactVia.OnContactSelectionCallback callback) {
        EditText input = new EditText(activity);
        input.setInputType(inputType);
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Trimming first means a field of only spaces counts as empty, so no contact
                    // is made.
                    String text = input.getText().toString().trim();
                    if (!text.isEmpty() && callback != null) {
                        callback.onContactSelection(Collections.singletonList(factory.make(text)));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
