/*
 * Pin operations take the data source as an argument, so one repository can work against several
 * sources. A booking can be requested as a prepared Booking, or as a type, owner number, CC, name,
 * date range and multi-use flag given separately. Each form yields a single RequestBookingResult.
 */
package com.galvanix.accesscontrol.modules.booking.repositories;

import com.galvanix.accesscontrol.api.booking.results.RequestBookingResult;
import com.galvanix.accesscontrol.modules.booking.lib.Booking;
import com.galvanix.openitemsdk.helpers.communication.BookingPin;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Date;
import java.util.List;

/**
 * Booking requests and the pins they produce.
 */
public interface IBookingRepository {
    Single<List<BookingPin>> FetchBookingPins(IBookingDataSource dataSource, String PinType, List<String> Symptoms);

    Completable UpdatePins(IBookingDataSource dataSource, List<BookingPin> bookingPinList);

    Completable DeletePins(IBookingDataSource dataSource);

    Completable DeletePin(IBookingDataSource dataSource, String CaseId);

    Single<RequestBookingResult> requestBooking(Booking booking);

    Single<RequestBookingResult> requestBooking(String bookingType, String ownerNumber, String CC, String name,
                                                Date startDate, Date endDate, boolean isMultiUsePin);
}
