/*
 * Adapts the in-app multi-select contact picker to the Activity Result API and turns its result
 * into a list of the app's own Contact. createIntent asks the picker to list only contacts that
 * have a phone number, with a select-all option. parseResult maps each chosen picker contact to a
 * Contact with its display name and phone entry 2. A result other than RESULT_OK comes back as
 * null rather than an empty list, which callers use to tell a cancel apart from a choice.
 */
package com.galvanix.accesscontrol.modules.booking.wizard.contact;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvanix.accesscontrol.lib.contacts.Contact;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.contactpicker.contact.ContactDescription;
import com.garbezo.contactpicker.contact.ContactSortOrder;
import com.garbezo.contactpicker.core.ContactPickerActivity;
import com.garbezo.contactpicker.picture.ContactPictureType;

import java.util.ArrayList;
import java.util.List;

public class MultiContactPickerContract extends ActivityResultContract<Void, List<Contact>> {

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, Void input) {
        return new Intent(context, ContactPickerActivity.class)
                .putExtra("EXTRA_CONTACT_BADGE_TYPE", ContactPictureType.ROUND.name())
                .putExtra("EXTRA_SHOW_CHECK_ALL", true)
                .putExtra("EXTRA_CONTACT_DESCRIPTION", ContactDescription.ADDRESS.name())
                .putExtra("EXTRA_CONTACT_DESCRIPTION_TYPE", Phone.TYPE_MOBILE)
                .putExtra("EXTRA_CONTACT_SORT_ORDER", ContactSortOrder.AUTOMATIC.name())
                .putExtra("EXTRA_ONLY_CONTACTS_WITH_PHONE", true);
    }

    @Override
    public List<Contact> parseResult(int resultCode, @Nullable Intent intent) {
        // Stays null unless the picker returned RESULT_OK.
        List<Contact> _contacts = null;

        if (resultCode == Activity.RESULT_OK) {
            _contacts = new ArrayList<>();

            // The picker returns its selection as a serializable list under this key; the cast is
            // unchecked.
            List<com.garbezo.contactpicker.contact.Contact> _pickerContacts = (List<com.garbezo.contactpicker.contact.Contact>)
                    intent.getSerializableExtra("RESULT_CONTACT_DATA");

            for (com.garbezo.contactpicker.contact.Contact _pCont : _pickerContacts) {
                // A contact that throws while being mapped is recorded to Crashlytics and left
                // out, so the list can be shorter than the selection.
                try {
                    Contact _newContact = new Contact()
                            .setContactName(_pCont.getDisplayName())
                            .setContactNumber(_pCont.getPhone(2));
                    _contacts.add(_newContact);
                } catch (Exception ex) {
                    Crashlytics.getInstance().recordException(ex);
                }
            }
        }

        return _contacts;
    }
}
