/*
 * Declares one asynchronous call: sending a non-null Booking gives an RxJava Single that completes
 * with a RequestBookingResult or with an error.
 */
package com.galvanix.accesscontrol.api.booking.interfaces;

import androidx.annotation.NonNull;

import com.galvanix.accesscontrol.api.booking.results.RequestBookingResult;
import com.galvanix.accesscontrol.modules.booking.lib.Booking;

import io.reactivex.Single;

/**
 * Sends a booking to the server.
 */
public interface IRequestBooking {
    Single<RequestBookingResult> requestBooking(@NonNull Booking booking);
}
