/*
 * Collects the choices made on the advanced booking screen into one Booking and turns date strings
 * back into Date values. Each setter writes straight through to the booking, and a few values are
 * also kept on the view model so they can be read back. formatBookingDate tries two date patterns
 * in turn and falls back to the current time.
 */
package com.galvanix.accesscontrol.modules.booking.channels.advanced;

import androidx.lifecycle.ViewModel;

import com.galvanix.accesscontrol.lib.ResidenceManager;
import com.galvanix.accesscontrol.lib.contacts.Contact;
import com.galvanix.accesscontrol.lib.sharing.sharevia.IShareVia;
import com.galvanix.accesscontrol.modules.booking.lib.Booking;
import com.galvanix.accesscontrol.modules.booking.lib.BookingManager;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AdvancedBookingViewModel extends ViewModel {

    /**
     * Created once per view model, so every setter builds up the same Booking that getBooking
     * hands out.
     */
    private final Booking mBooking = BookingManager.createBooking();

    public AdvancedBookingViewModel(){
    }

    public void setIsMultiUsePin(boolean isMultiUsePin) {
        mBooking.setMultiUsePin(isMultiUsePin);
    }

    public void setResidence(String residence){
        // Any exception from setting the customer ID is recorded to Crashlytics and swallowed, so
        // the booking keeps its previous ID and the caller is not told.
        try{
            mBooking.setCustomerID(residence);
        }
        catch (Exception ex){
            Crashlytics.getInstance().recordException(ex);
        }
    }

    public String getResidence(){
        // The ID set on the booking wins; when it is null or empty, the CustomerID of the
        // residence that ResidenceManager reports as active is used instead.
        if(mBooking != null && !StringHelper.isNullOrEmpty(mBooking.mCustomerID)){
            return mBooking.mCustomerID;
        }

        return ResidenceManager.getActiveResidence().realmGet$CustomerID();

    }

    public void setContacts(List<Contact> mContacts) {
        mBooking.addContacts(mContacts);
    }

    public Booking getBooking(){
        return mBooking;
    }

    /**
     * Kept here as well as in the booking so the chosen start date can be read back directly.
     */
    public Date mStartDate;
    public void setStartDate(Date startDate){
        mStartDate = startDate;
        mBooking.setBookingStartDate(startDate);
    }

    public void setVisitorType(String bookingType){
        mBooking.setBookingType(bookingType);
    }

    public void setShareVia(IShareVia shareVia){
        mBooking.setShareVia(shareVia);
    }

    public Date mEndDate;
    public void setEndDate(Date EndDate){
        mEndDate = EndDate;
        mBooking.setBookingEndDate(EndDate);
    }

    public void setPurposeOfVisit(String purposeOfVisit){
        mBooking.setPurposeOfVisit(purposeOfVisit);
    }

    public String getPurposeOfVisit(){
        return mBooking.getPurposeOfVisit();
    }


    /**
     * Tries a month/day/year parse first and then a weekday-and-time parse. If the input is blank
     * or both attempts fail, it returns the Date created on the next line, which is the current
     * time.
     */
    public Date formatBookingDate(String bookingDate){

        Date formattedBookingDate = new Date();

        try {
            if(!StringHelper.isNullOrWhitespace(bookingDate)){
                // Keep the month and day, then append the year from the end of the string
                String bookingFirstPart = bookingDate.substring(4, 11);
                String bookingSecondPart = bookingDate.substring(bookingDate.length() - 4);
                String shortBookingDate = bookingFirstPart + bookingSecondPart;
                // Month names are parsed in English, matching the month abbreviations of
                // Date.toString().
                SimpleDateFormat sdapi = new SimpleDateFormat("MMM/dd/yyyy", Locale.US);
                formattedBookingDate = sdapi.parse(shortBookingDate.replace(" ", "/"));
                return formattedBookingDate;
            }

        }
        catch (Exception ex){
            Crashlytics.getInstance().recordException(ex);
        }

        try {
            if(!StringHelper.isNullOrWhitespace(bookingDate))
            {
                // SimpleDateFormat.parse ignores text after the matched pattern, and with no year
                // in the pattern the year defaults to 1970.
                SimpleDateFormat sdf = new SimpleDateFormat("EEE MMM dd HH:mm:ss", Locale.getDefault());
                formattedBookingDate = sdf.parse(bookingDate);
                return  formattedBookingDate;
            }


        }
        catch (Exception ex){
            Crashlytics.getInstance().recordException(ex);
        }

        return formattedBookingDate;
    }
}
