/*
 * Holds one contact's name, phone numbers and email addresses, and lets it pass between Android
 * components as a Parcelable. Numbers and emails build up in lists through the add methods, and
 * the first value added becomes the preferred one while no preferred value is set. The parcel
 * constructor reads the name, the preferred number, the preferred email and then the two lists in
 * the same order that writeToParcel writes them, so these two methods must change together.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvanix.openitemsdk.helpers.StringHelper;

import java.util.ArrayList;
import java.util.List;

public class Contact implements Parcelable {

    private String mName;
    private String mPreferredContactNumber = "";
    private String mPreferredEmailAddress = "";
    private String mIdentifier = "";

    /**
     * Each constructor creates these lists, and the getters return them directly, so a caller that
     * changes a returned list changes this contact.
     */
    private final List<String> mContactNumbers;
    private final List<String> mContactEmails;

    public Contact() {
        mContactEmails = new ArrayList<>();
        mContactNumbers = new ArrayList<>();
    }

    /**
     * Reads values in exactly the order writeToParcel writes them; reordering either side shifts
     * every later value into the wrong field.
     */
    private Contact(Parcel in) {
        mName = in.readString();
        mPreferredContactNumber = in.readString();
        mPreferredEmailAddress = in.readString();
        mContactNumbers = new ArrayList<>();
        mContactEmails = new ArrayList<>();
        in.readList(mContactNumbers, List.class.getClassLoader());
        in.readList(mContactEmails, List.class.getClassLoader());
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
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mName);
        dest.writeString(mPreferredContactNumber);
        dest.writeString(mPreferredEmailAddress);
        dest.writeList(mContactNumbers);
        dest.writeList(mContactEmails);
    }

    public void setName(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public void addContactNumber(String contactNumber) {
        // A number becomes preferred only while the preferred number is null or empty: adding
        // "111" and then "222" leaves "111" preferred and the list as ["111","222"]. Duplicates
        // are added to the list again.
        if (StringHelper.isNullOrEmpty(mPreferredContactNumber)) {
            mPreferredContactNumber = contactNumber;
        }
        mContactNumbers.add(contactNumber);
    }

    public void addEmailAddress(String emailAddress) {
        // Follows the same rule as numbers: the first email becomes preferred unless
        // setPreferredEmailAddress already set one.
        if (StringHelper.isNullOrEmpty(getPreferredEmailAddress())) {
            setPreferredEmailAddress(emailAddress);
        }
        mContactEmails.add(emailAddress);
    }

    /**
     * Each call replaces the previous identifier instead of collecting several.
     */
    public void addPersonIdentifier(String personIdentifier) {
        setmIdentifier(personIdentifier);
    }

    public List<String> getContactNumbers() {
        return mContactNumbers;
    }

    public List<String> getEmailAddresses() {
        return mContactEmails;
    }

    public void setPreferredContactNumber(String preferredContactNumber) {
        mPreferredContactNumber = preferredContactNumber;
    }

    public void setPreferredEmailAddress(String preferredEmailAddress) {
        mPreferredEmailAddress = preferredEmailAddress;
    }

    public String getPreferredContactNumber() {
        return mPreferredContactNumber;
    }

    public String getPreferredEmailAddress() {
        return mPreferredEmailAddress;
    }

    public String getmIdentifier() {
        return mIdentifier;
    }

    public void setmIdentifier(String mIdentifier) {
        this.mIdentifier = mIdentifier;
    }
}
