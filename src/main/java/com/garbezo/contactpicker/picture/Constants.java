/*
 * Shared constants for contact picking: source labels, an intent extra key, integer tokens for
 * phone and email lookups, and projection arrays with the column positions used to read them.
 */
package com.garbezo.contactpicker.picture;

import android.provider.ContactsContract;

public class Constants {

    public static final String c_AddressBook = "Address Book";
    public static final String c_Whatsapp = "Whatsapp";
    public static final String c_VisitorType = "Visitor";
    static final String EXTRA_URI_CONTENT = "uri_content";
    static final int TOKEN_PHONE_LOOKUP = 1;
    static final int TOKEN_EMAIL_LOOKUP = 0;
    /**
     * Each index matches its projection below, with the contact ID at position 0 and the lookup
     * key at position 1.
     */
    static final int PHONE_ID_COLUMN_INDEX = 0;
    static final int EMAIL_ID_COLUMN_INDEX = 0;
    static final int PHONE_LOOKUP_STRING_COLUMN_INDEX = 1;
    static final int EMAIL_LOOKUP_STRING_COLUMN_INDEX = 1;
    static final String[] EMAIL_LOOKUP_PROJECTION = {ContactsContract.CommonDataKinds.Email.CONTACT_ID, ContactsContract.Contacts.LOOKUP_KEY};
    static final String[] PHONE_LOOKUP_PROJECTION = {ContactsContract.PhoneLookup._ID, ContactsContract.Contacts.LOOKUP_KEY};
    /**
     * The four token values 0 to 3 are all distinct.
     */
    static final int TOKEN_PHONE_LOOKUP_AND_TRIGGER = 3;
    static final int TOKEN_EMAIL_LOOKUP_AND_TRIGGER = 2;

    public Constants() {
    }
}
