/*
 * Booking channel whose wizard uses an AnonymousContactSelector for its contact step, and which
 * registers only when AppData's invite-number flag is set. onClick builds a booking that starts
 * now, adds either a type step or a fixed visitor type, adds an optional residence step and then
 * the contact step, and launches the wizard through the supplied launcher.
 */
package com.galvanix.accesscontrol.modules.booking.channels;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.booking.BookingConfig;
import com.galvanix.accesscontrol.modules.booking.lib.Booking;
import com.galvanix.accesscontrol.modules.booking.lib.BookingHelper;
import com.galvanix.accesscontrol.modules.booking.lib.BookingManager;
import com.galvanix.accesscontrol.modules.booking.lib.symptoms.VisitorSymptom;
import com.galvanix.accesscontrol.modules.booking.wizard.BookingWizard;
import com.galvanix.accesscontrol.modules.booking.wizard.contact.AnonymousContactSelector;
import com.galvanix.accesscontrol.modules.booking.wizard.residence.ResidenceSelector;
import com.galvanix.accesscontrol.modules.booking.wizard.type.SymptomSelector;

import java.util.Date;

public class InviteViaNumber extends BookingChannel {
    public static final String TAG = "InviteViaNumber";

    private final ActivityResultLauncher<BookingWizard> mLauncher;

    public InviteViaNumber(Fragment fragment, ActivityResultLauncher<BookingWizard> launcher) {
        super(fragment);

        mLauncher = launcher;
    }

    @Override
    public String getCode() {
        return null;
    }

    @Override
    public Drawable getDrawable() {
        return super.getDrawable(R.drawable.icon_enternumber);
    }

    @Override
    public String getLabel() {
        return super.getLabel(R.string.btnBookingsAddEventEnterCellNumberViaListText);
    }

    @Override
    public BookingChannel register() {
        if(AppData.getInstance().getMobileAppInviteNumber())
            return this;
        return null;
    }

    @Override
    public void onClick(View v, BookingConfig config) {

        // There is no try/catch here, so an exception from creating the booking or launching the
        // wizard propagates to whoever called onClick.
        Booking booking = BookingManager.createBooking();

        booking.setBookingStartDate(new Date());

        BookingWizard.Builder builder = new BookingWizard.Builder(booking);

        // Without a type picker, the booking type is fixed to the visitor symptom before launch.
        if(config.shouldPromptSymptomPicker()) {
            builder.addSymptomSelector(new SymptomSelector());
        } else {
            booking.setBookingType(new VisitorSymptom().getSymptom());
        }

        //check for linked residences
        if (AppData.getInstance().getLinkedToCustomers().length() > 1) {
            // Unlike the contact-invite channel, the residence step is added before the contact
            // step.
            builder.addResidenceSelector(new ResidenceSelector());
        }

        builder.addContactSelector(new AnonymousContactSelector());

        mLauncher.launch(builder.build());
    }

    @Override
    public BookingChannel setOnResultListener(BookingHelper.OnResultListener onResultListener) {
        super.setOnResultListener(onResultListener);

        return this;
    }
}
