/*
 * Rx contract for fetching booking pins by pin type and symptoms, and for updating, clearing or
 * deleting stored pins by case id.
 */
package com.galvanix.accesscontrol.modules.booking.repositories;

import com.galvanix.openitemsdk.helpers.communication.BookingPin;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * Where booking pins are fetched from and kept.
 */
public interface IBookingDataSource {
    Single<List<BookingPin>> FetchBookingPins(String PinType, List<String> Symptoms);

    Completable DeletePins();

    Completable UpdatePins(List<BookingPin> bookingPinList);

    Completable DeletePin(String CaseId);
}
