package com.galvanix.accesscontrol.lib.contacts.selectvia;

import android.app.Activity;
import android.content.Intent;
import android.provider.ContactsContract;

import androidx.annotation.NonNull;

/**
 * An e-mail address picked from the address book; the pick comes back to the activity's
 * onActivityResult with REQUEST_PICK_CONTACT (the address is in the row's data1 column).
 */
public class SelectViaEmailAddressSelect implements ISelectContactVia {
    @Override
    public String getTag() {
        return "Select Email Address";
    }

    @Override
    public void select(Activity activity, OnContactSelectionCallback callback) {
        // Picking from the Email data URI limits the picker to e-mail rows, so one address comes
        // back, not a whole contact.
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Email.CONTENT_URI);
        // The callback is not called here. The caller must keep it and answer it from
        // onActivityResult.
        activity.startActivityForResult(intent, REQUEST_PICK_CONTACT);
    }

    @NonNull
    @Override
    public String toString() {
        return getTag();
    }
}
