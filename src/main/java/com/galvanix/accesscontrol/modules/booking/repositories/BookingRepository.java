/*
 * Passes pin storage calls to whichever IBookingDataSource the caller supplies, logging first, and
 * sends booking requests to the IRequestBooking given at construction. The requestBooking
 * overloads narrow down to the seven-argument form. That form builds a Booking for the current
 * customer and hands it to the single-Booking form. Pin operations keep no state of their own;
 * only the booking path uses the stored mRequestBooking.
 */
package com.galvanix.accesscontrol.modules.booking.repositories;

import android.util.Log;

import com.galvanix.accesscontrol.api.booking.interfaces.IRequestBooking;
import com.galvanix.accesscontrol.api.booking.results.RequestBookingResult;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.contacts.Contact;
import com.galvanix.accesscontrol.modules.booking.lib.Booking;
import com.galvanix.openitemsdk.helpers.communication.BookingPin;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Date;
import java.util.List;

public class BookingRepository implements IBookingRepository {
    private static final String TAG = BookingRepository.class.getSimpleName();

    /**
     * Set only by the one-argument constructor and left null by the no-argument one. Build the
     * repository with the one-argument constructor if requestBooking will be called.
     */
    private IRequestBooking mRequestBooking;

    public BookingRepository() {

    }

    public BookingRepository(IRequestBooking requestBooking) {
        mRequestBooking = requestBooking;
    }

    @Override
    public Single<List<BookingPin>> FetchBookingPins(IBookingDataSource dataSource, String PinType, List<String> Symptoms) {
        Log.d(TAG, "[Fetch Pins]: Symptom List: " + _symptomsAsString(Symptoms));
        return dataSource.FetchBookingPins(PinType, Symptoms);
    }

    /**
     * Joins the symptoms with commas and no spaces, for the log line only. For example,
     * ["pre-book-Golf", "pre-book-Email"] gives "pre-book-Golf,pre-book-Email". The separator
     * starts empty, so no leading comma appears, and an empty list gives an empty string.
     */
    private String _symptomsAsString(List<String> symptoms) {
        StringBuilder result = new StringBuilder();
        String separator = "";
        for (String symptom : symptoms) {
            result.append(separator).append(symptom);
            separator = ",";
        }

        return result.toString();
    }

    @Override
    public Completable UpdatePins(IBookingDataSource dataSource, List<BookingPin> bookingPinList) {
        Log.d(TAG, "[Update Pins]: " + bookingPinList.size());
        return dataSource.UpdatePins(bookingPinList);
    }

    @Override
    public Completable DeletePins(IBookingDataSource dataSource) {
        Log.d(TAG, "[Delete Pins]");
        return dataSource.DeletePins();
    }

    @Override
    public Completable DeletePin(IBookingDataSource dataSource, String CaseId) {
        // Unlike the other pin operations, this one writes no log line.
        return dataSource.DeletePin(CaseId);
    }

    @Override
    public Single<RequestBookingResult> requestBooking(Booking booking) {
        return mRequestBooking.requestBooking(booking);
    }

    @Override
    public Single<RequestBookingResult> requestBooking(String bookingType, String ownerNumber, String CC, String name,
                                                       Date startDate, Date endDate, boolean isMultiUsePin) {
        // The owner number goes on the Booking's own Contact, and the name with the CC number
        // becomes an extra contact added to it. The customer ID is read from the AppData singleton
        // at call time.
        return requestBooking(
                new Booking(AppData.getInstance().getCustomerIDOnly(), new Contact().setContactNumber(ownerNumber))
                        .setBookingType(bookingType)
                        .setBookingStartDate(startDate)
                        .setBookingEndDate(endDate)
                        .setMultiUsePin(isMultiUsePin)
                        .addContact(new Contact().setContactName(name).setContactNumber(CC))
        );
    }

    public Single<RequestBookingResult> requestBooking(String bookingType, String ownerNumber, String CC, String name,
                                                       Date startDate, boolean isMultiUsePin) {
        // With no end date given, the start date is also used as the end date.
        return requestBooking(bookingType, ownerNumber, CC, name, startDate, startDate, isMultiUsePin);
    }

    public Single<RequestBookingResult> requestBooking(String bookingType, String ownerNumber, String CC, String name,
                                                       Date startDate) {
        // Uses the start date for both ends and makes the pin single-use.
        return requestBooking(bookingType, ownerNumber, CC, name, startDate, startDate, false);
    }

    public Single<RequestBookingResult> requestBooking(String bookingType, String ownerNumber, String CC, String name,
                                                       Date startDate, Date endDate) {
        // Keeps the given date range and makes the pin single-use.
        return requestBooking(bookingType, ownerNumber, CC, name, startDate, endDate, false);
    }
}
