/*
 * Holds one invitee's name plus lists of phone numbers and email addresses, and can be passed
 * between components as a Parcelable. The first number and the first email added become the
 * preferred ones unless a preferred value is already set. The setters can override that choice at
 * any time.
 */
package com.galvanix.accesscontrol.modules.booking.dialogs.invite.utils;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvanix.openitemsdk.helpers.StringHelper;

import java.util.ArrayList;
import java.util.List;

public class Contact implements Parcelable {

    private String mName;

    private final List<String> mContactEmails;
    private final List<String> mContactNumbers;
    /**
     * These start as empty strings, so the first add call sees them as unset and promotes its
     * value.
     */
    private String mPreferredContactNumber = "";
    private String mPreferredEmailAddress = "";


    public Contact() {
        mContactEmails = new ArrayList<>();
        mContactNumbers = new ArrayList<>();
    }

    /**
     * Reads in exactly the order writeToParcel writes: name, preferred number, preferred email,
     * numbers, emails. Changing one side without the other misreads the data.
     */
    private Contact(Parcel in) {
        mName = in.readString();
        mPreferredContactNumber = in.readString();
        mPreferredEmailAddress = in.readString();
        mContactNumbers = new ArrayList<String>();
        mContactEmails = new ArrayList<String>();
        in.readList(mContactNumbers, List.class.getClassLoader());
        in.readList(mContactEmails, List.class.getClassLoader());

    }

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

    public static final Parcelable.Creator<Contact> CREATOR
            = new Parcelable.Creator<Contact>() {
        public Contact createFromParcel(Parcel in) {
            return new Contact(in);
        }

        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };

    public void setName(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public void addContactNumber(String number) {
        // Example: adding "111" then "222" leaves "111" preferred, with both in the list.
        if (StringHelper.isNullOrEmpty(mPreferredContactNumber)) {
            mPreferredContactNumber = number;
        }
        mContactNumbers.add(number);
    }

    public void addEmailAddress(String email) {
        // Duplicates are not checked, so the same address added twice appears twice in the list.
        if (StringHelper.isNullOrEmpty(getPreferredEmailAddress())) {
            setPreferredEmailAddress(email);
        }
        mContactEmails.add(email);
    }

    /**
     * Returns the live list, so a caller's changes affect this contact.
     */
    public List<String> getContactNumbers() {
        return mContactNumbers;
    }

    public List<String> getEmailAddresses() {
        return mContactEmails;
    }

    public void setPreferredContactNumber(String mPreferredContactNumber) {
        this.mPreferredContactNumber = mPreferredContactNumber;
    }

    public void setPreferredEmailAddress(String mPreferredEmailAddress) {
        this.mPreferredEmailAddress = mPreferredEmailAddress;
    }

    public String getPreferredContactNumber() {
        return mPreferredContactNumber;
    }

    public String getPreferredEmailAddress() {
        return mPreferredEmailAddress;
    }
}
