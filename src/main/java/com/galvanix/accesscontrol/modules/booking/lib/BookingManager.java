/*
 * Stores per-device booking defaults (visitor type, share method, contact-selection method, start
 * and end dates) as strings in AppPreferences, behind a singleton that init must create before
 * getInstance returns anything but null. Static helpers read live values from AppData: group
 * booking limits and the multi-use PIN flag. Other static helpers build a fresh Booking for the
 * active residence and member number, and list the booking type strings.
 */
package com.galvanix.accesscontrol.modules.booking.lib;

import android.content.Context;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.ResidenceManager;
import com.galvanix.accesscontrol.lib.contacts.Contact;
import com.galvanix.accesscontrol.modules.booking.lib.symptoms.AppAuthSymptom;
import com.galvanix.accesscontrol.modules.booking.lib.symptoms.CollectionsDeliveriesSymptom;
import com.galvanix.accesscontrol.modules.booking.lib.symptoms.ContractorSymptom;
import com.galvanix.accesscontrol.modules.booking.lib.symptoms.EmailSymptom;
import com.galvanix.accesscontrol.modules.booking.lib.symptoms.GolfSymptom;
import com.galvanix.accesscontrol.modules.booking.lib.symptoms.ImportCollectionDeliveriesSymptom;
import com.galvanix.accesscontrol.modules.booking.lib.symptoms.ImportSymptom;
import com.galvanix.accesscontrol.modules.booking.lib.symptoms.PedestrianSymptom;
import com.galvanix.accesscontrol.modules.booking.lib.symptoms.PermanentContractorsPersonIdentifier;
import com.galvanix.accesscontrol.modules.booking.lib.symptoms.PermanentIdentifierSymptom;
import com.galvanix.accesscontrol.modules.booking.lib.symptoms.PermanentLongTermContractorSymptom;
import com.galvanix.accesscontrol.modules.booking.lib.symptoms.PermanentShortTermRentalSymptom;
import com.galvanix.accesscontrol.modules.booking.lib.symptoms.PermanentSymptom;
import com.galvanix.accesscontrol.modules.booking.lib.symptoms.ShortTermRentalSymptom;
import com.galvanix.accesscontrol.modules.booking.lib.symptoms.VehiclesSymptom;
import com.galvanix.accesscontrol.modules.booking.lib.symptoms.VisitorSymptom;
import com.galvanix.openitemsdk.config.AppPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Holder class for booking information
 */
@SuppressWarnings("unused")
public class BookingManager {
    /**
     * Preference keys; each setter writes one key and the matching getter reads it back with its
     * own default.
     */
    public static final String DEFAULT_VISITOR_TYPE = "DEFAULT_VISITOR_TYPE";
    public static final String DEFAULT_SHARE_VIA_METHOD = "DEFAULT_SHARE_VIA_METHOD";
    public static final String DEFAULT_SELECT_CONTACT_VIA_METHOD = "DEFAULT_SELECT_CONTACT_VIA_METHOD";
    public static final String DEFAULT_BOOKING_START_DATE = "DEFAULT_BOOKING_START_DATE";
    public static final String DEFAULT_BOOKING_END_DATE = "DEFAULT_BOOKING_END_DATE";

    /**
     * Null until init runs, so getInstance callers before that get null.
     */
    private static BookingManager mInstance;
    private final AppPreferences mPreferences;

    private BookingManager(Context context) {
        // Keeps only the application context, so the singleton does not hold on to the activity
        // passed in.
        mPreferences = AppPreferences.getInstance(context.getApplicationContext());
    }

    public static void init(Context context) {
        // Only the first call builds the instance; later calls, even with another context, are
        // ignored.
        if (mInstance == null) {
            mInstance = new BookingManager(context);
        }
    }

    /**
     * Read from AppData on every call, so a later change in AppData shows up here.
     */
    public static int getMaxGroupBooking() {
        return AppData.getInstance().getMobileAppGroupBookingsMax();
    }

    public static boolean allowMultiUsePins() {
        return AppData.getInstance().getMobileAppAdvancedBookingsMultiEntryPins();
    }

    public static int getMinGroupBooking() {
        return AppData.getInstance().getMobileAppGroupBookingsMin();
    }

    public static BookingManager getInstance() {
        return mInstance;
    }

    private Booking mBooking;

    /**
     * Static and independent of the stored booking: each call needs an active residence and builds
     * a new Booking with a Contact carrying the member number.
     */
    public static Booking createBooking() {
        return new Booking(ResidenceManager.getActiveResidence().CustomerID, new Contact().setContactNumber(AppData.getInstance().getMemberNumber()));
    }

    public Booking getBooking() {
        return mBooking;
    }

    public static List<String> getBookingTypes() {
        // A new list is built on every call: 16 strings in this fixed order, each from a fresh
        // instance, with no duplicate check.
        List<String> bookingTypes = new ArrayList<>();
        bookingTypes.add(new AppAuthSymptom().getSymptom());
        bookingTypes.add(new CollectionsDeliveriesSymptom().getSymptom());
        bookingTypes.add(new ContractorSymptom().getSymptom());
        bookingTypes.add(new EmailSymptom().getSymptom());
        bookingTypes.add(new GolfSymptom().getSymptom());
        bookingTypes.add(new ImportSymptom().getSymptom());
        bookingTypes.add(new PedestrianSymptom().getSymptom());
        bookingTypes.add(new PermanentContractorsPersonIdentifier().getSymptom());
        bookingTypes.add(new PermanentIdentifierSymptom().getSymptom());
        bookingTypes.add(new PermanentShortTermRentalSymptom().getSymptom());
        bookingTypes.add(new PermanentSymptom().getSymptom());
        bookingTypes.add(new ShortTermRentalSymptom().getSymptom());
        bookingTypes.add(new ImportCollectionDeliveriesSymptom().getSymptom());
        bookingTypes.add(new VehiclesSymptom().getSymptom());
        bookingTypes.add(new VisitorSymptom().getSymptom());
        bookingTypes.add(new PermanentLongTermContractorSymptom().getSymptom());
        return bookingTypes;
    }

    public void showPrebookActivity() {
    }

    public void setDefaultSelectContactViaMethod(String method) {
        // Values are stored as given, with no check against the known method names.
        mPreferences.putString(DEFAULT_SELECT_CONTACT_VIA_METHOD, method);
    }

    public void setDefaultShareViaMethod(String method) {
        mPreferences.putString(DEFAULT_SHARE_VIA_METHOD, method);
    }

    public void setDefaultVisitorType(String type) {
        mPreferences.putString(DEFAULT_VISITOR_TYPE, type);
    }

    public void setDefaultBookingStartDate(String date) {
        mPreferences.putString(DEFAULT_BOOKING_START_DATE, date);
    }

    public String getDefaultBookingStartDate() {
        // Returns "" when no start date was saved, so callers must treat an empty string as no
        // default.
        return mPreferences.getString(DEFAULT_BOOKING_START_DATE, "");
    }

    public void setDefaultBookingEndDate(String date) {
        mPreferences.putString(DEFAULT_BOOKING_END_DATE, date);
    }

    public String getDefaultBookingEndDate() {
        return mPreferences.getString(DEFAULT_BOOKING_END_DATE, "");
    }
    public String getDefaultShareViaMethod() {
        // Returns "Whatsapp" until a share method has been saved.
        return mPreferences.getString(DEFAULT_SHARE_VIA_METHOD, "Whatsapp");
    }

    public String getDefaultSelectContactViaMethod() {
        // Returns "Address Book" until a contact-selection method has been saved.
        return mPreferences.getString(DEFAULT_SELECT_CONTACT_VIA_METHOD, "Address Book");
    }

    public String getDefaultVisitorType() {
        // Returns "Visitor" until a visitor type has been saved.
        return mPreferences.getString(DEFAULT_VISITOR_TYPE, "Visitor");
    }
}
