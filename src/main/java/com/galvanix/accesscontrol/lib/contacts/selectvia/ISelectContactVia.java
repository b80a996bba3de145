package com.galvanix.accesscontrol.lib.contacts.selectvia;

import android.app.Activity;

import com.galvanix.accesscontrol.lib.contacts.Contact;

import java.util.List;

/**
 * A way to choose whom a booking is for: typed in, or picked from the address book. select() starts
 * the choice; an input option answers the callback itself, a picker answers through the activity's
 * onActivityResult (request code 1 for one picked contact, 2 for several). toString() is its tag.
 */
public interface ISelectContactVia {

    interface OnContactSelectionCallback {
        void onContactSelection(List<Contact> contacts);
    }

    /**
     * This is the key in ContactManager, so two kinds with the same tag cannot both be offered.
     */
    String getTag();

    void select(Activity activity, OnContactSelectionCallback callback);

    /** The request code of a picker's activity result. */
    int REQUEST_PICK_CONTACT = 1;
    /**
     * Must stay different from REQUEST_PICK_CONTACT so onActivityResult can tell a single pick
     * from several.
     */
    int REQUEST_PICK_CONTACTS = 2;
}
