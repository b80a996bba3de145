/*
 * Collects up to four optional page selectors (symptom, date, residence, contact) around one
 * Booking, and travels as a Parcelable inside an intent to the wizard activity. A Builder wraps
 * one wizard instance, forwards each add call to it and hands that same instance back from
 * build(). The no-argument Builder starts from a booking obtained from BookingManager. launch()
 * packs the wizard under a fixed extra key and targets BookingWizardActivity, which reads it back
 * by the same key. Writing to and reading from a Parcel keep one fixed field order.
 */
package com.galvanix.accesscontrol.modules.booking.wizard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.galvanix.accesscontrol.lib.contacts.Contact;
import com.galvanix.accesscontrol.modules.booking.lib.Booking;
import com.galvanix.accesscontrol.modules.booking.lib.BookingManager;
import com.galvanix.openitemsdk.helpers.communication.CustomerContract;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.openitemcore.lib.utils.UIHelper;

import java.util.Date;

public class BookingWizard implements Parcelable {

    public static class Builder {

        /**
         * build() returns this same object, so add calls made on the Builder after build() still
         * change the wizard that was returned.
         */
        private final BookingWizard mInstance;

        public Builder() {
            this(BookingManager.createBooking());
        }
        public Builder(Booking booking) {
            mInstance = new BookingWizard(booking);
        }

        public Builder addSymptomSelector(ISelector<String> selector) {
            mInstance.addSymptomSelector(selector);
            return this;
        }

        public Builder addContactSelector(ISelector<Contact> selector) {
            mInstance.addContactSelector(selector);
            return this;
        }

        public Builder addResidenceSelector(ISelector<CustomerContract> selector) {
            mInstance.addResidenceSelector(selector);
            return this;
        }

        public Builder addDateSelector(ISelector<Date> selector) {
            mInstance.addDateSelector(selector);
            return this;
        }

        public BookingWizard build() {
            return mInstance;
        }
    }

    public static final Creator<BookingWizard> CREATOR = new Creator<BookingWizard>() {
        @Override
        public BookingWizard createFromParcel(Parcel in) {
            return new BookingWizard(in);
        }

        @Override
        public BookingWizard[] newArray(int size) {
            return new BookingWizard[size];
        }
    };

    /**
     * Set once at construction. Any selector may stay null, and the activity adds no page for a
     * null selector.
     */
    private final Booking mBooking;
    private ISelector<String> mSymptomSelector;
    private ISelector<Date> mDateSelector;
    private ISelector<CustomerContract> mResidenceSelector;
    private ISelector<Contact> mContactSelector;

    private BookingWizard(Booking booking) {
        mBooking = booking;
    }

    public Booking getBooking() {
        return mBooking;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: the four selectors, then the
     * booking. Reordering either side without the other would hand values to the wrong fields.
     */
    protected BookingWizard(Parcel in) {
        mSymptomSelector = in.readParcelable(ISelector.class.getClassLoader());
        mDateSelector = in.readParcelable(ISelector.class.getClassLoader());
        mResidenceSelector = in.readParcelable(ISelector.class.getClassLoader());
        mContactSelector = in.readParcelable(ISelector.class.getClassLoader());
        mBooking = in.readParcelable(Booking.class.getClassLoader());
    }

    /**
     * Each add method replaces any earlier selector of the same kind; it does not add a second
     * page of that kind.
     */
    public BookingWizard addContactSelector(ISelector<Contact> selector) {
        mContactSelector = selector;
        return this;
    }

    public BookingWizard addResidenceSelector(ISelector<CustomerContract> selector) {
        mResidenceSelector = selector;
        return this;
    }

    public BookingWizard addDateSelector(ISelector<Date> selector) {
        mDateSelector = selector;
        return this;
    }

    public BookingWizard addSymptomSelector(ISelector<String> selector) {
        mSymptomSelector = selector;
        return this;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(mSymptomSelector, i);
        parcel.writeParcelable(mDateSelector, i);
        parcel.writeParcelable(mResidenceSelector, i);
        parcel.writeParcelable(mContactSelector, i);
        parcel.writeParcelable(mBooking, i);
    }

    public ISelector<String> getSymptomSelector() {
        return mSymptomSelector;
    }

    public ISelector<Date> getDateSelector() {
        return mDateSelector;
    }

    public ISelector<Contact> getContactSelector() {
        return mContactSelector;
    }

    public ISelector<CustomerContract> getResidenceSelector() {
        return mResidenceSelector;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns null instead of an intent when the context is finishing or null, or when building
     * the intent throws; the exception is only recorded. The extra key must match the one
     * BookingWizardActivity reads.
     */
    public Intent launch(Context context) {
        try {
            if (!UIHelper.isFinishingOrNull(context)) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("EXTRA_BOOKING_WIZARD_BUILDER", this);

                Intent intent = new Intent(context, BookingWizardActivity.class);
                intent.putExtras(bundle);
                return intent;
            }
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
        }
        return null;
    }
}
