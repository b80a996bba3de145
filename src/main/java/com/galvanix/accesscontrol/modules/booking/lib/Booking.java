/*
 * Holds the details of an access booking: member, customer ID, visitor fields, contacts, date
 * range, type, purpose, multi-use PIN flag and free-form extras. These are filled through
 * chainable setters and passed between components as a Parcelable. The parcel constructor must
 * read fields in the same order writeToParcel writes them, with -1 standing for a missing date.
 * The sharing method, the BookingType field and the contact-selection callback stay in memory
 * only, and the callback is fired through onContactsSelection. toString gives a readable key-value
 * summary.
 */
package com.galvanix.accesscontrol.modules.booking.lib;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.galvanix.accesscontrol.lib.contacts.Contact;
import com.galvanix.accesscontrol.lib.contacts.selectvia.ISelectContactVia;
import com.galvanix.accesscontrol.lib.sharing.sharevia.IShareVia;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.openitemcore.lib.utils.DateHelper;
import com.garbezo.openitemcore.lib.utils.StringHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;

public class Booking implements Parcelable {

    private static final String TAG = "Booking";

    public static final String BOOKING_EVENT_TIME = "EventTime";
    public static final String BOOKING_REASON = "Reason";
    public static final String BOOKING_PURPOSE_OF_VISIT = "PurposeOfVisit";
    public static final String BOOKING_MAX_NUMBER_OF_PEOPLE = "TotalAdults";
    public static final String BOOKING_MAX_NUMBER_OF_MINORS = "TotalMinors";

    public static final String BOOKING_CLEANING_SERVICE_CODE = "CleaningServicesCode";
    public static final String BOOKING_CLEANING_STANDARD_DAILY_CODE = "CleaningServiceStandardDailyServiceCode";
    public static final String BOOKING_CLEANING_Full_DAILY_CODE = "CleaningServiceFullDayServiceCode";
    public static final String BOOKING_CLEANING_TOWEL_CHANGE_CODE = "CleaningServiceTowelChangeCode";
    public static final String BOOKING_CLEANING_LINEN_CHANGE_CODE = "CleaningServiceLinenChangeCode";
    public static final String BOOKING_CLEANING_SERVICE_INTERVAL_CODE = "CleaningServiceServiceIntervalCode";
    public static final String BOOKING_CLEANING_SERVICE_NUMBER_OF_ROOMS = "CleaningServiceNumberOfRoomCode";

    public String VisitorName;
    public String VisitorPhoneNumber;
    public String BookingType;
    public String VisitorEmail;

    public IShareVia mShareVia;
    public Contact mMember;
    /**
     * mBookingType holds the value from setBookingType and is the one parcelled and returned by
     * getBookingType. The separate BookingType field only appears in toString.
     */
    public String mBookingType;
    public Date mBookingStartDate;
    public Date mBookingEndDate;
    public Boolean mIsMultiUsePin;
    public String mPurposeOfVisit;
    public String mCustomerID;
    public HashMap<String, String> mExtras;
    /**
     * Initialised here so that both constructors start with a non-null list.
     */
    public List<Contact> mContacts = new ArrayList<>();
    public ISelectContactVia.OnContactSelectionCallback mOnContactSelectionCallback;


    /**
     * Field order here mirrors writeToParcel step for step; reordering either side misreads every
     * later value.
     */
    public Booking(Parcel in) {
        mMember = in.readParcelable(Contact.class.getClassLoader());

        // Only elements that are Contact instances are kept, and a null array leaves the list
        // empty.
        Parcelable[] parcels = in.readParcelableArray(Contact.class.getClassLoader());
        if (parcels != null) {
            for (Parcelable parcel : parcels) {
                if (parcel instanceof Contact)
                    mContacts.add((Contact) parcel);
            }
        }

        VisitorName = in.readString();
        VisitorPhoneNumber = in.readString();
        mBookingType = in.readString();

        // -1 marks a date that was null when written, so in that case the field stays null.
        long startDate = in.readLong();
        if (startDate != -1)
            mBookingStartDate = new Date(startDate);

        long endDate = in.readLong();
        if (endDate != -1)
            mBookingEndDate = new Date(endDate);

        VisitorEmail = in.readString();
        // A null flag was written as 0, so it comes back as false rather than null.
        mIsMultiUsePin = in.readInt() == 1;
        mCustomerID = in.readString();
        // mShareVia, BookingType and the selection callback are not parcelled.
        mPurposeOfVisit = in.readString();
        mExtras = new HashMap<>();
        in.readMap(mExtras, String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mMember, flags);
        // The list is copied into an array because writeParcelableArray takes an array.
        dest.writeParcelableArray(mContacts.toArray(new Contact[0]), flags);
        dest.writeString(VisitorName);
        dest.writeString(VisitorPhoneNumber);
        dest.writeString(mBookingType);
        if (mBookingStartDate != null)
            dest.writeLong(mBookingStartDate.getTime());
        else
            dest.writeLong(-1);
        if (mBookingEndDate != null)
            dest.writeLong(mBookingEndDate.getTime());
        else
            dest.writeLong(-1);
        dest.writeString(VisitorEmail);
        // Null or false writes 0, and true writes 1.
        dest.writeInt(mIsMultiUsePin == null ? 0 : mIsMultiUsePin ? 1 : 0);
        dest.writeString(mCustomerID);
        dest.writeString(mPurposeOfVisit);
        dest.writeMap(mExtras);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds a Booking from a parcel through the parcel constructor.
     */
    public static final Creator<Booking> CREATOR = new Creator<Booking>() {
        @Override
        public Booking createFromParcel(Parcel in) {
            return new Booking(in);
        }

        @Override
        public Booking[] newArray(int size) {
            return new Booking[size];
        }
    };


    /**
     * A booking for a customer and member.
     *
     * @param customerID Customer ID
     * @param member     Member
     */
    public Booking(String customerID, Contact member) {
        // This constructor starts with empty extras.
        mExtras = new HashMap<>();
        // Unlike setCustomerID, this path accepts a null or empty ID.
        mCustomerID = customerID;
        mMember = member;
    }


    @Override
    public String toString() {
        // Only year, month and day are printed, so any time of day on the stored dates does not
        // appear.
        SimpleDateFormat sdfDay = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        StringBuilder stringbuilder = new StringBuilder();

        stringbuilder.append("VisitorName" + ": " + VisitorName + "\n");
        stringbuilder.append("VisitorPhoneNumber" + ": " + VisitorPhoneNumber + "\n");
        stringbuilder.append("VisitorType: " + mBookingType + "\n");
        stringbuilder.append("BookingType: " + BookingType + "\n");

        if (mExtras != null) {
            // Extras print in HashMap iteration order, which is not insertion order.
            for (String key : mExtras.keySet()) {
                stringbuilder.append(key + ": " + mExtras.get(key) + "\n");
            }
        }

        if (mBookingStartDate != null) {
            try {
                stringbuilder.append("BookingDateTime" + ": " + sdfDay.format(mBookingStartDate) + "\n");
            } catch (Exception e) {
                Crashlytics.getInstance().recordException(e);
            }
        }

        if (mBookingEndDate != null) {
            try {
                stringbuilder.append("BookingEndDateTime" + ": " + sdfDay.format(mBookingEndDate) + "\n");
            } catch (Exception e) {
                Crashlytics.getInstance().recordException(e);
            }
        }

        // If the share method's toString throws, the key is still added, but without a value or
        // newline.
        if (mShareVia != null) {
            try {
                stringbuilder.append("ShareVia" + ": " + mShareVia.toString() + "\n");
            } catch (Exception e) {
                stringbuilder.append("ShareVia" + ": ");
                Crashlytics.getInstance().recordException(e);
            }
        }

        stringbuilder.append("VisitorEmail" + ": " + VisitorEmail + "\n");

        return stringbuilder.toString();
    }

    /**
     * Setters return this so calls can be chained, e.g. new Booking(id,
     * member).setBookingType(type).setMultiUsePin(true).
     */
    public Booking setShareVia(IShareVia shareVia) {
        mShareVia = shareVia;
        return this;
    }

    public Booking setBookingType(String bookingType) {
        // Singular types are stored in plural form, e.g. "Visitor" becomes "Visitors". Other
        // values, including ones already plural, are kept as given. A null argument makes the
        // String switch throw NullPointerException.
        switch (bookingType) {
            case "Contractor":
                mBookingType = "Contractors";
                break;
            case "Visitor":
                mBookingType = "Visitors";
                break;
            case "Pedestrian":
                mBookingType = "Pedestrians";
                break;
            default:
                mBookingType = bookingType;
        }
        return this;
    }

    public Booking setPurposeOfVisit(String purposeOfVisit) {
        mPurposeOfVisit = purposeOfVisit;
        return this;
    }


    public String getPurposeOfVisit() {
        return mPurposeOfVisit;
    }

    public Booking setCustomerID(String customerID) {
        // throw null raises a NullPointerException, so a null or empty ID is rejected and the
        // previous ID is kept.
        if (StringHelper.isNullOrEmpty(customerID))
            throw null;
        mCustomerID = customerID;
        return this;
    }


    public Booking setBookingStartDate(Date bookingStartDate) {
        // Stores the value returned by DateHelper.setTimeToMidnight, not the date as passed in.
        mBookingStartDate = DateHelper.setTimeToMidnight(bookingStartDate);
        return this;
    }

    public Booking setBookingEndDate(Date bookingEndDate) {
        Log.d(TAG, "End Date: " + bookingEndDate);
        // Stores the value returned by DateHelper.setTimeToJustBeforeMidnight, not the date as
        // passed in.
        mBookingEndDate = DateHelper.setTimeToJustBeforeMidnight(bookingEndDate);
        return this;
    }


    public Booking setExtras(String valueName, String value) {
        // A repeated key replaces the earlier value. Extras are written to the parcel, so they
        // survive transfer.
        mExtras.put(valueName, value);
        return this;
    }

    public Booking setMultiUsePin(Boolean enable) {
        mIsMultiUsePin = enable;
        return this;
    }


    public Booking addContact(Contact contact) {
        mContacts.add(contact);
        return this;
    }


    public void addContacts(List<Contact> contacts) {
        // Appends without removing duplicates, and a null list throws NullPointerException.
        mContacts.addAll(contacts);
    }

    public void setOnContactSelectionListener(ISelectContactVia.OnContactSelectionCallback onContactSelectionCallback) {
        mOnContactSelectionCallback = onContactSelectionCallback;
    }

    public void onContactsSelection(List<Contact> contacts) {
        // Does nothing until setOnContactSelectionListener has been called.
        if (mOnContactSelectionCallback != null)
            mOnContactSelectionCallback.onContactSelection(contacts);
    }

    public IShareVia getShareVia() {
        return mShareVia;
    }

    /**
     * Returns the live list, so changes show up in this booking and in the next parcel written.
     */
    public List<Contact> getContacts() {
        return mContacts;
    }

    public Date getBookingStartDate() {
        return mBookingStartDate;
    }

    public Date getBookingEndDate() {
        return mBookingEndDate;
    }

    public HashMap<String, String> getExtras() {
        return mExtras;
    }

    public Contact getMember() {
        return mMember;
    }

    /**
     * Returns the customer ID; no separate member ID is stored.
     */
    public String getMemberId() {
        return mCustomerID;
    }

    public boolean isMultiUsePin() {
        // A null flag counts as false.
        return mIsMultiUsePin != null && mIsMultiUsePin;
    }

    public String getBookingType() {
        return mBookingType;
    }

    public JSONArray getContactsAsJSONArray() {
        JSONArray array = new JSONArray();
        for (Contact contact : mContacts) {
            // Each element is whatever Contact.toJson returns for that contact, in list order.
            array.put(contact.toJson());
        }
        return array;
    }
}
