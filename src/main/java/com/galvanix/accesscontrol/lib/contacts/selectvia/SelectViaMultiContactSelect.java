/*
 * Opens the contact picker activity for choosing several people. The picker's settings travel as
 * intent extras, and its answer arrives through onActivityResult rather than through the callback
 * handed to select.
 */
package com.galvanix.accesscontrol.lib.contacts.selectvia;

import android.app.Activity;
import android.content.Intent;
import android.provider.ContactsContract;

import androidx.annotation.NonNull;

import com.garbezo.contactpicker.contact.ContactDescription;
import com.garbezo.contactpicker.contact.ContactSortOrder;
import com.garbezo.contactpicker.core.ContactPickerActivity;
import com.garbezo.contactpicker.picture.ContactPictureType;

/**
 * Several contacts picked with the contact picker; they come back to the activity's
 * onActivityResult with REQUEST_PICK_CONTACTS.
 */
public class SelectViaMultiContactSelect implements ISelectContactVia {
    @Override
    public String getTag() {
        return "Select Contacts";
    }

    @Override
    public void select(Activity activity, OnContactSelectionCallback callback) {
        // Enum settings are passed by name, as strings. The picker shows round pictures and a
        // check-all control, describes each contact by its address with mobile as the description
        // type, sorts automatically, and lists only contacts that have a phone number.
        Intent intent = new Intent(activity, ContactPickerActivity.class)
                .putExtra("EXTRA_CONTACT_BADGE_TYPE", ContactPictureType.ROUND.name())
                .putExtra("EXTRA_SHOW_CHECK_ALL", true)
                .putExtra("EXTRA_CONTACT_DESCRIPTION", ContactDescription.ADDRESS.name())
                .putExtra("EXTRA_CONTACT_DESCRIPTION_TYPE", ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                .putExtra("EXTRA_CONTACT_SORT_ORDER", ContactSortOrder.AUTOMATIC.name())
                .putExtra("EXTRA_ONLY_CONTACTS_WITH_PHONE", true);
        // Request code 2 lets onActivityResult tell this answer apart from a single pick, which
        // uses code 1.
        activity.startActivityForResult(intent, REQUEST_PICK_CONTACTS);
    }

    @NonNull
    @Override
    public String toString() {
        return getTag();
    }
}
