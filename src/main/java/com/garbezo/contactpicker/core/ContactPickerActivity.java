package com.garbezo.contactpicker.core;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.SparseBooleanArray;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.garbezo.contactpicker.contact.Contact;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the address book's contacts with check boxes and returns the checked ones as an
 * ArrayList of Contact in the RESULT_CONTACT_DATA extra. Extras read: EXTRA_ONLY_CONTACTS_WITH_PHONE
 * (leave out contacts without a number), EXTRA_SELECT_CONTACTS_LIMIT (at most that many may be
 * checked; 0 or absent: no limit), EXTRA_SHOW_CHECK_ALL (a "check all" box when there is no
 * limit). The list is ordered by display name. Needs the READ_CONTACTS permission.
 */
public class ContactPickerActivity extends AppCompatActivity {
    public static final String RESULT_CONTACT_DATA = "RESULT_CONTACT_DATA";

    private final List<Contact> mContacts = new ArrayList<>();
    private ListView mList;
    private int mLimit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        boolean onlyWithPhone = intent.getBooleanExtra("EXTRA_ONLY_CONTACTS_WITH_PHONE", false);
        // A limit of 0 or less means no limit.
        mLimit = intent.getIntExtra("EXTRA_SELECT_CONTACTS_LIMIT", 0);

        mContacts.addAll(loadContacts(onlyWithPhone));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        mList = new ListView(this);
        mList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        // Row text comes from Contact.toString, which is the display name.
        mList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, mContacts));
        mList.setOnItemClickListener((parent, view, position, id) -> {
            // The tap has already checked the row when this runs, so a check that goes over the
            // limit is undone. Example: with a limit of 3, a fourth check is removed at once.
            if (mLimit > 0 && mList.isItemChecked(position) && mList.getCheckedItemCount() > mLimit) {
                mList.setItemChecked(position, false);
                Toast.makeText(this, "At most " + mLimit, Toast.LENGTH_SHORT).show();
            }
        });

        // Check all is offered only when there is no limit, because it could check more rows than
        // allowed.
        if (intent.getBooleanExtra("EXTRA_SHOW_CHECK_ALL", false) && mLimit <= 0) {
            CheckBox checkAll = new CheckBox(this);
            checkAll.setText(android.R.string.selectAll);
            checkAll.setOnCheckedChangeListener((button, checked) -> {
                // Rows are checked by position, which matches the order of mContacts.
                for (int i = 0; i < mContacts.size(); i++) {
                    mList.setItemChecked(i, checked);
                }
            });
            root.addView(checkAll);
        }

        root.addView(mList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(v -> finishWithSelection());
        root.addView(done);

        setContentView(root);
    }

    private void finishWithSelection() {
        ArrayList<Contact> selected = new ArrayList<>();
        // The array can hold false entries for rows that were unchecked, so each position's value
        // is tested.
        SparseBooleanArray checked = mList.getCheckedItemPositions();
        for (int i = 0; i < mContacts.size(); i++) {
            if (checked.get(i)) {
                selected.add(mContacts.get(i));
            }
        }
        // Contact is Serializable, so the list travels in the Intent as an ArrayList. An empty
        // selection still returns RESULT_OK.
        setResult(Activity.RESULT_OK, new Intent().putExtra(RESULT_CONTACT_DATA, selected));
        finish();
    }

    private List<Contact> loadContacts(boolean onlyWithPhone) {
        Map<Long, Contact> byId = new LinkedHashMap<>();
        // Sorted by display name ignoring case, and the LinkedHashMap keeps that order for the
        // result.
        try (Cursor c = getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME},
                null, null, ContactsContract.Contacts.DISPLAY_NAME + " COLLATE NOCASE ASC")) {
            while (c != null && c.moveToNext()) {
                byId.put(c.getLong(0), new Contact(c.getLong(0), c.getString(1)));
            }
        } catch (SecurityException ex) {
            return new ArrayList<>();
        }
        try (Cursor c = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                        ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.TYPE},
                null, null, null)) {
            while (c != null && c.moveToNext()) {
                // Numbers and addresses of contacts missing from the first query are ignored.
                Contact contact = byId.get(c.getLong(0));
                if (contact != null && c.getString(1) != null) {
                    contact.addPhone(c.getString(1), c.getInt(2));
                }
            }
        }
        try (Cursor c = getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Email.CONTACT_ID,
                        ContactsContract.CommonDataKinds.Email.ADDRESS, ContactsContract.CommonDataKinds.Email.TYPE},
                null, null, null)) {
            while (c != null && c.moveToNext()) {
                Contact contact = byId.get(c.getLong(0));
                if (contact != null && c.getString(1) != null) {
                    contact.addEmail(c.getInt(2), c.getString(1));
                }
            }
        }
        List<Contact> result = new ArrayList<>();
        for (Contact contact : byId.values()) {
            // With onlyWithPhone, contacts without any number are dropped only after all their
            // data has been read.
            if (!onlyWithPhone || !contact.getMapPhone().isEmpty()) {
                result.add(contact);
            }
        }
        return result;
    }
}
