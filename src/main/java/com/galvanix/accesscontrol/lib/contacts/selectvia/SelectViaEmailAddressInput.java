/*
 * Offers typing in a visitor's e-mail address through the shared input dialog, titled with the
 * tag; the field uses an e-mail keyboard, and the contact made carries only the address.
 */
package com.galvanix.accesscontrol.lib.contacts.selectvia;

import android.app.Activity;
import android.text.InputType;

import androidx.annotation.NonNull;

import com.galvanix.accesscontrol.lib.contacts.Contact;

/** The visitor's e-mail address, typed in. */
public class SelectViaEmailAddressInput implements ISelectContactVia {
    @Override
    public String getTag() {
        return "Enter Email Address";
    }

    @Override
    public void select(Activity activity, OnContactSelectionCallback callback) {
        InputDialog.show(activity, getTag(), InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                text -> new Contact().setContactEmail(text), callback);
    }

    @NonNull
    @Override
    public String toString() {
        // The tag is also the text that ContactManager's list adapter shows in its rows.
        return getTag();
    }
}
