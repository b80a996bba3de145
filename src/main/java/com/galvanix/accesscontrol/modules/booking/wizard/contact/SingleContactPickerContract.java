/*
 * Lets the user pick one contact and turns the result into the app's Contact. createIntent starts
 * from the system pick action over phone numbers. It swaps that for the in-app
 * ContactPickerActivity, limited to one selection, when no activity on the device handles the
 * action or when the member number contains either of two listed values. parseResult handles both
 * sources: a system pick returns a content URI that is queried for the number and name, while the
 * in-app picker returns a serializable list whose first entry is mapped, with fallbacks for the
 * phone and an optional email. Failures are logged and lead to null or a partly filled contact.
 */
package com.galvanix.accesscontrol.modules.booking.wizard.contact;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.Log;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvanix.accesscontrol.AccessControlApplication;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.contacts.Contact;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.LogHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.contactpicker.contact.ContactDescription;
import com.garbezo.contactpicker.contact.ContactSortOrder;
import com.garbezo.contactpicker.core.ContactPickerActivity;
import com.garbezo.contactpicker.picture.ContactPictureType;
import com.garbezo.openitemcore.lib.utils.ContactHelper;
import com.garbezo.openitemcore.lib.utils.StringHelper;

import java.util.List;
import java.util.Map;

public class SingleContactPickerContract extends ActivityResultContract<Void, Contact> {

    static private final String TAG = "SingleContact";

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, Void input) {
        // Picking from the Contacts URI with the phone content type asks the system picker for a
        // phone number entry, whose data URI parseResult later queries.
        Intent result = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        result.setDataAndType(ContactsContract.Contacts.CONTENT_URI, ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);

        String memberNumber = OpenItemData.getInstance().getMemberNumber();

        Log.d("SingleContact", "MemberNumber: " + memberNumber);

        try {
            //If no Contacts Activity, or for specific members...Use Alternative
            PackageManager packageManager = context.getPackageManager();

            // This first check only logs; the same check is repeated below to choose the intent.
            if (result.resolveActivity(packageManager) == null) {
                LogHelper.log(AppData.getInstance().getMemberNumber(), 0, TAG, "Default contact picker not available, switching to alternate.");
            }

            // Either no handler for the system pick or a member number containing one of the two
            // listed values selects the in-app picker.
            if (result.resolveActivity(packageManager) == null ||
                    (!StringHelper.isNullOrEmpty(memberNumber) && (memberNumber.contains("555000111") || memberNumber.contains("555000222")))) {
                LogHelper.log(AppData.getInstance().getMemberNumber(), 0, "SingleContactSelection", "Using Alternate Contact Selection");
                // EXTRA_SELECT_CONTACTS_LIMIT of 1 keeps the in-app picker to a single choice,
                // matching this contract's single Contact result.
                result = new Intent(context, ContactPickerActivity.class)
                        .putExtra("EXTRA_CONTACT_BADGE_TYPE", ContactPictureType.ROUND.name())
                        .putExtra("EXTRA_SHOW_CHECK_ALL", true)
                        .putExtra("EXTRA_CONTACT_DESCRIPTION", ContactDescription.ADDRESS.name())
                        .putExtra("EXTRA_CONTACT_DESCRIPTION_TYPE", ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                        .putExtra("EXTRA_CONTACT_SORT_ORDER", ContactSortOrder.AUTOMATIC.name())
                        .putExtra("EXTRA_SELECT_CONTACTS_LIMIT", 1)
                        .putExtra("EXTRA_ONLY_CONTACTS_WITH_PHONE", true);

                LogHelper.log(AppData.getInstance().getMemberNumber(), 0, TAG, "Intent Extras: " + result.getExtras());
            } else {
                LogHelper.log(AppData.getInstance().getMemberNumber(), 0, "SingleContactSelection", "Default contact picker available");
            }
        } catch (Exception ex) {
            // On an exception the intent built so far is returned, which is the system pick intent
            // unless the swap had already happened.
            Log.e(TAG, "Exception during contact selection process", ex);
            Crashlytics.getInstance().recordException(ex);
        }

        return result;
    }

    @Override
    public Contact parseResult(int code, @Nullable Intent intent) {
        // Stays null for a non-OK result, a null intent, or an in-app result with no contacts.
        Contact result = null;

        if (code == Activity.RESULT_OK) {
            if (intent != null) {
                try {
                    Contact contact = new Contact();
                    ContentResolver cr = AccessControlApplication.getAppContext().getContentResolver();

                    // A data URI means a system pick; without one, the code falls through to the
                    // in-app picker's extras below.
                    Uri uri = intent.getData();

                    if (uri != null) {
                        // Only the first row is read. The contact is returned even when the cursor
                        // is empty, and then it has neither number nor name set.
                        try (Cursor cursor = cr.query(uri, null, null, null, null)) {
                            if (cursor != null && cursor.moveToFirst()) {
                                int phoneIdx = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                                int nameIdx = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);

                                // getColumnIndex returns -1 for a missing column, so only
                                // non-negative indexes are read.
                                if (phoneIdx >= 0) {
                                    // The raw number goes through ContactHelper.getContactNumber,
                                    // and an empty result leaves the number unset.
                                    String value = ContactHelper.getContactNumber(cursor.getString(phoneIdx));

                                    if (!StringHelper.isNullOrEmpty(value)) {
                                        contact.setContactNumber(value);
                                    }
                                }

                                if (nameIdx >= 0) {
                                    String name = cursor.getString(nameIdx);

                                    if (!StringHelper.isNullOrEmpty(name)) {
                                        contact.setContactName(name);
                                    }
                                }
                            }

                            return contact;
                        } catch (Exception ex) {
                            // A query failure is logged, and the code falls through to try the
                            // result extras instead.
                            LogHelper.log(AppData.getInstance().getMemberNumber(), 0, "SingleContactSelectionPicker", "Exception: " + ex);
                        }
                    }
                } catch (Exception ex) {
                    LogHelper.log(AppData.getInstance().getMemberNumber(), 0, "SingleContactSelectionPicker", "Exception: " + ex);
                }

                List<com.garbezo.contactpicker.contact.Contact> _contacts = null;

                try {
                    // A failure while reading or casting this extra is recorded and leaves the
                    // list null, which is then logged below.
                    _contacts = (List<com.garbezo.contactpicker.contact.Contact>) intent.getSerializableExtra("RESULT_CONTACT_DATA");
                } catch (Exception ex) {
                    Crashlytics.getInstance().recordException(ex);
                }

                if (_contacts != null) {
                    try {
                        // Only the first contact is used: the loop stores it in result and breaks.
                        for (com.garbezo.contactpicker.contact.Contact _pickerCont : _contacts) {
                            // The phone lookup falls back in order: entry 4, then the key of the
                            // first phone-map entry, then entry 2, then entry 1. Each step runs
                            // only if the previous ones left the phone empty, and an exception in
                            // one step is recorded without stopping the rest.
                            String _phone = _pickerCont.getPhone(4);

                            try {
                                if (StringHelper.isNullOrEmpty(_phone) && !_pickerCont.getMapPhone().isEmpty()) {
                                    _phone = (String) ((Map.Entry) _pickerCont.getMapPhone().entrySet().iterator().next()).getKey();
                                }
                            } catch (Exception ex) {
                                Crashlytics.getInstance().recordException(ex);
                            }

                            try {
                                if (StringHelper.isNullOrEmpty(_phone)) {
                                    _phone = _pickerCont.getPhone(2);

                                    if (StringHelper.isNullOrEmpty(_phone)) {
                                        _phone = _pickerCont.getPhone(1);
                                    }
                                }
                            } catch (Exception ex) {
                                Crashlytics.getInstance().recordException(ex);
                            }

                            String _email = "";

                            try {
                                if (StringHelper.isNullOrEmpty(_email) && !_pickerCont.getMapEmail().isEmpty()) {
                                    // The email is the value of the first email-map entry, whereas
                                    // the phone fallback above takes the key of its map entry.
                                    _email = (String) ((Map.Entry) _pickerCont.getMapEmail().entrySet().iterator().next()).getValue();
                                }
                            } catch (Exception ex) {
                                Crashlytics.getInstance().recordException(ex);
                            }

                            Contact _newContact = new Contact();
                            _newContact.setContactName(_pickerCont.getDisplayName());

                            if (!StringHelper.isNullOrEmpty(_phone)) {
                                _newContact.setContactNumber(_phone);
                            } else {
                                // A contact with no phone is still returned with its name; the
                                // missing number is only reported to Crashlytics.
                                Crashlytics.getInstance().recordException(new Exception("Unable to find contact number for " + _pickerCont.getDisplayName()));
                            }

                            if (!StringHelper.isNullOrEmpty(_email)) {
                                _newContact.setContactEmail(_email);
                            }

                            result = _newContact;
                            break;
                        }
                    } catch (Exception ex) {
                        Crashlytics.getInstance().recordException(ex);
                    }
                } else {
                    LogHelper.log(AppData.getInstance().getMemberNumber(), 0, "SingleContactSelectionPicker", "_contacts is null");
                }
            } else {
                LogHelper.log(AppData.getInstance().getMemberNumber(), 0, "SingleContactSelectionPicker", "Intent is null");
            }
        } else {
            // A non-OK result code is treated as a cancel: it is logged together with the intent,
            // and null is returned.
            LogHelper.log(AppData.getInstance().getMemberNumber(), 0, "ContactSelectionCancelled", "Contact Selection Cancelled: " + intent);
        }

        return result;
    }
}
