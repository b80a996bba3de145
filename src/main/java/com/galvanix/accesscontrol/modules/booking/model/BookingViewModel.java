/*
 * Sends booking requests through a repository built over RequestBooking and holds two pieces of
 * shared state. One is a public disposable container that is cleared when the view model goes
 * away. The other is a LiveData of results that the bookings screen observes.
 */
package com.galvanix.accesscontrol.modules.booking.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galvanix.accesscontrol.api.booking.RequestBooking;
import com.galvanix.accesscontrol.api.booking.results.RequestBookingResult;
import com.galvanix.accesscontrol.modules.booking.lib.Booking;
import com.galvanix.accesscontrol.modules.booking.repositories.BookingRepository;
import com.galvanix.accesscontrol.utils.Event;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Sends the bookings that the wizard returns and hands each result once to the bookings screen.
 */
public class BookingViewModel extends ViewModel {
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<Event<RequestBookingResult>> onVisitorBooking = new MutableLiveData<>();

    private final BookingRepository mRepository = new BookingRepository(new RequestBooking());

    public Single<RequestBookingResult> requestBooking(Booking booking) {
        return mRepository.requestBooking(booking);
    }

    public void onBooking(RequestBookingResult result) {
        // postValue may be called from any thread; several posts before the main thread runs leave
        // only the last value.
        onVisitorBooking.postValue(new Event<>(result));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
