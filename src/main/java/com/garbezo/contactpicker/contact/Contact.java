package com.garbezo.contactpicker.contact;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A contact picked in ContactPickerActivity, sent back in RESULT_CONTACT_DATA. Phone numbers are
 * kept as number -> type and e-mail addresses as type -> address, the types being those of
 * ContactsContract (1 home, 2 mobile, 3 work, 4 work fax, 7 other ...).
 */
public class Contact implements Serializable {
    private static final long serialVersionUID = 1L;

    private final long mId;
    private final String mDisplayName;
    /**
     * Insertion order is kept. Keyed by number, a repeated number keeps one entry with the last
     * type. Keyed by type, a second address of the same type replaces the first.
     */
    private final LinkedHashMap<String, Integer> mMapPhone = new LinkedHashMap<>();
    private final LinkedHashMap<Integer, String> mMapEmail = new LinkedHashMap<>();

    public Contact(long id, String displayName) {
        this.mId = id;
        this.mDisplayName = displayName;
    }

    public long getId() {
        return mId;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public void addPhone(String number, int type) {
        mMapPhone.put(number, type);
    }

    public void addEmail(int type, String address) {
        mMapEmail.put(type, address);
    }

    /** The first number of that type, or null. */
    public String getPhone(int type) {
        for (Map.Entry<String, Integer> e : mMapPhone.entrySet()) {
            // The null check guards the unboxing before the int comparison.
            if (e.getValue() != null && e.getValue() == type) {
                return e.getKey();
            }
        }
        return null;
    }

    /**
     * Returns the contact's own map, so changes to it change the contact.
     */
    public Map<String, Integer> getMapPhone() {
        return mMapPhone;
    }

    public Map<Integer, String> getMapEmail() {
        return mMapEmail;
    }

    @NonNull
    @Override
    public String toString() {
        // Never null, so an adapter shows an empty row for a contact without a name.
        return mDisplayName == null ? "" : mDisplayName;
    }
}
