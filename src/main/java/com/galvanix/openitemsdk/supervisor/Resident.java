/*
 * Carries a contact's name, number, customer and photo ids as strings that are never null when
 * built from a contact, and passes them between screens as a Parcelable. The ContactContract
 * constructor fills every field, and CREATOR rebuilds a copy from whatever writeToParcel wrote.
 */
package com.galvanix.openitemsdk.supervisor;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvanix.openitemsdk.helpers.communication.ContactContract;

/** A contact of a residence that the supervisor can call or send a PIN to. */
public class Resident implements Parcelable {
    public String contactName = "";
    public String contactNumber = "";
    public String customerID = "";
    public String customerName = "";
    public String customerAddress = "";
    public String photoGuid = "";
    private String searchString = "";

    public Resident(ContactContract contact) {
        // orEmpty turns each null from the contact into "", so toString and search never see null;
        // toString would otherwise print the word null.
        contactName = orEmpty(contact._ContactName());
        contactNumber = orEmpty(contact._ContactNumber());
        customerID = orEmpty(contact._CustomerID());
        customerName = orEmpty(contact._CustomerName());
        customerAddress = orEmpty(contact._CustomerAddress());
        photoGuid = orEmpty(contact.realmGet$PhotoGuid());
        searchString = orEmpty(contact._toSearchString());
    }

    /**
     * Reads the seven strings in exactly the order writeToParcel writes them; adding or moving a
     * field needs the same change in both methods.
     */
    protected Resident(Parcel in) {
        contactName = in.readString();
        contactNumber = in.readString();
        customerID = in.readString();
        customerName = in.readString();
        customerAddress = in.readString();
        photoGuid = in.readString();
        searchString = in.readString();
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    /** The text a search of the residents matches: the contact's, without spaces. */
    public String toSearchString() {
        return searchString;
    }

    @Override
    public String toString() {
        // For example, name Ann, number 555 and customer Oak Street give "Ann (555), Oak Street".
        return contactName + " (" + contactNumber + "), " + customerName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(contactName);
        dest.writeString(contactNumber);
        dest.writeString(customerID);
        dest.writeString(customerName);
        dest.writeString(customerAddress);
        dest.writeString(photoGuid);
        dest.writeString(searchString);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written to the parcel.
        return 0;
    }

    public static final Creator<Resident> CREATOR = new Creator<Resident>() {
        @Override
        public Resident createFromParcel(Parcel in) {
            return new Resident(in);
        }

        @Override
        public Resident[] newArray(int size) {
            return new Resident[size];
        }
    };
}
