/*
 * Offers typing in a visitor's phone number: select opens the shared input dialog, titled with the
 * tag, on a phone keypad, and the contact made carries only that number.
 */
package com.galvanix.accesscontrol.lib.contacts.selectvia;

import android.app.Activity;
import android.text.InputType;

import androidx.annotation.NonNull;

import com.galvanix.accesscontrol.lib.contacts.Contact;

/** The visitor's number, typed in. */
public class SelectViaContactNumberInput implements ISelectContactVia {
    @Override
    public String getTag() {
        return "Enter Contact Number";
    }

    @Override
    public void select(Activity activity, OnContactSelectionCallback callback) {
        InputDialog.show(activity, getTag(), InputType.TYPE_CLASS_PHONE,
                text -> new Contact().setContactNumber(text), callback);
    }

    @NonNull
    @Override
    public String toString() {
        // The tag is also the text that ContactManager's list adapter shows in its rows.
        return getTag();
    }
}
