/*
 * Keeps the wizard's state across configuration changes: the ordered page selectors, the booking
 * the pages edit, and the current page index. Pages call setters to fill in the booking, and
 * next() or cancel() to move on. Outcomes leave as one-shot Events posted to LiveData that the
 * activity observes. steps must be set to the page count before next() can detect the last page.
 */
package com.galvanix.accesscontrol.modules.booking.wizard;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galvanix.accesscontrol.lib.contacts.Contact;
import com.galvanix.accesscontrol.modules.booking.lib.Booking;
import com.galvanix.accesscontrol.utils.Event;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.openitemcore.lib.utils.StringHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BookingWizardViewModel extends ViewModel {
    private static final String TAG = "BookingWizard";

    private Booking mBooking;
    public int currentPageIdx = 0;
    public int steps = 0;

    public MutableLiveData<Event<NavigationEvent>> onNavigate = new MutableLiveData<>();
    public MutableLiveData<Event<Booking>> onComplete = new MutableLiveData<>();
    public MutableLiveData<Event<Booking>> onCancel = new MutableLiveData<>();

    private final List<ISelector> mPages = new ArrayList<>();

    public BookingWizardViewModel addPage(ISelector selector) {
        mPages.add(selector);
        return this;
    }

    public List<ISelector> getPages() {
        return mPages;
    }

    public void init(Booking booking) {
        mBooking = booking;
        if (mPages != null && !mPages.isEmpty()) {
            navigate(currentPageIdx);
        }
    }

    public void addContact(Contact contact) {
        if (mBooking != null) mBooking.addContact(contact);
    }

    public void addContacts(List<Contact> contacts) {
        if (mBooking != null) mBooking.addContacts(contacts);
    }

    /**
     * Null or empty input is ignored, which keeps the booking's previous value.
     */
    public void setSymptom(String symptom) {
        if (mBooking == null) return;
        if (StringHelper.isNullOrEmpty(symptom)) return;

        mBooking.setBookingType(symptom);
    }

    public void setResidence(String id) {
        if (mBooking == null) return;
        if (StringHelper.isNullOrEmpty(id)) return;

        try {
            mBooking.setCustomerID(id);
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
        }
    }

    public void setStartDate(Date startDate) {
        Log.d(TAG, "Start Date: " + startDate);
        if (mBooking != null) mBooking.setBookingStartDate(startDate);
    }

    public void setEndDate(Date endDate) {
        if (mBooking != null) mBooking.setBookingEndDate(endDate);
    }

    public Booking getBooking() {
        return mBooking;
    }

    /**
     * idx must be a valid page index, since mPages.get throws otherwise.
     */
    private void navigate(int idx) {
        final String pageID = mPages.get(idx).getID();
        NavigationEvent event = new NavigationEvent(pageID, null);
        onNavigate.postValue(new Event<>(event));
    }

    /**
     * With steps 3, calls at index 0 and 1 advance to the next page. A call at index 2 posts
     * onComplete without changing the index, so a repeated call completes again.
     */
    public void next() {
        if (currentPageIdx == steps - 1) {
            Log.d(TAG, "Complete");
            onComplete.postValue(new Event<>(mBooking));
        } else {
            Log.d(TAG, "Navigate Next");
            navigate(++currentPageIdx);
        }
    }

    public void cancel() {
        onCancel.postValue(new Event<>(mBooking));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Drops the booking reference when the owning activity finishes for good; after that the
        // setters do nothing.
        mBooking = null;
    }
}
