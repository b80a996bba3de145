/*
 * Holds a contact's name, number and e-mail plus string extras, moves it between components as a
 * Parcelable, and turns it into the JSON a booking request sends. The parcel constructor reads the
 * fields in exactly the order writeToParcel writes them: name, number, e-mail, the number of
 * extras, then each key followed by its value. Extras keep insertion order, so the parcel and the
 * JSON list them in the order they were put.
 */
package com.galvanix.accesscontrol.lib.contacts;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A person a booking is made for: name, number and e-mail, plus extras sent with the booking.
 * Setters return the contact so they can be chained.
 */
public class Contact implements Parcelable {
    /**
     * Defaults to an empty string rather than null, so an unset name prints as empty; a parcel can
     * still bring back null.
     */
    private String mContactName = "";
    public String mContactNumber = "";
    private String mContactEmail = "";
    /**
     * A LinkedHashMap keeps extras in insertion order; putting an existing key again replaces its
     * value without moving it.
     */
    private final Map<String, String> mExtras = new LinkedHashMap<>();

    public Contact() {
    }

    protected Contact(Parcel in) {
        mContactName = in.readString();
        mContactNumber = in.readString();
        mContactEmail = in.readString();
        // The extra count written first tells how many key and value pairs follow; reading out of
        // step with writeToParcel would shift every later string.
        int extras = in.readInt();
        for (int i = 0; i < extras; i++) {
            mExtras.put(in.readString(), in.readString());
        }
    }

    public static final Creator<Contact> CREATOR = new Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel in) {
            return new Contact(in);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mContactName);
        dest.writeString(mContactNumber);
        dest.writeString(mContactEmail);
        // The count goes before the pairs so the parcel constructor knows when to stop reading.
        dest.writeInt(mExtras.size());
        for (Map.Entry<String, String> e : mExtras.entrySet()) {
            dest.writeString(e.getKey());
            dest.writeString(e.getValue());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getContactName() {
        return mContactName;
    }

    public Contact setContactName(String contactName) {
        this.mContactName = contactName;
        return this;
    }

    public String getContactNumber() {
        return mContactNumber;
    }

    public Contact setContactNumber(String contactNumber) {
        this.mContactNumber = contactNumber;
        return this;
    }

    public String getContactEmail() {
        return mContactEmail;
    }

    public Contact setContactEmail(String contactEmail) {
        this.mContactEmail = contactEmail;
        return this;
    }

    /** Where the invitation goes: the number, or the e-mail address when there is no number. */
    public String getContact() {
        return mContactNumber != null && !mContactNumber.isEmpty() ? mContactNumber : mContactEmail;
    }

    public Contact putExtra(String key, Object value) {
        // Any value is stored as its String.valueOf text, so 5 is kept as "5"; a null value is
        // stored as null.
        mExtras.put(key, value == null ? null : String.valueOf(value));
        return this;
    }

    public String getExtra(String key) {
        return mExtras.get(key);
    }

    public Map<String, String> getExtras() {
        // Returns the map itself, so changes made through it change this contact.
        return mExtras;
    }

    /** The contact as the booking request sends it. */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("name", mContactName);
            json.put("cellphone", mContactNumber);
            json.put("email", mContactEmail);
            // Extras are put after the fixed keys, so an extra named name, cellphone or email
            // replaces that field in the JSON; a null value leaves its key out.
            for (Map.Entry<String, String> e : mExtras.entrySet()) {
                json.put(e.getKey(), e.getValue());
            }
        } catch (JSONException ignored) {
            // keys are never null
        }
        return json;
    }

    @NonNull
    @Override
    public String toString() {
        // Joins the name with whichever contact getContact picks, the number or else the e-mail.
        return mContactName + " " + getContact();
    }
}
