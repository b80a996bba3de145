/*
 * Booking channel that invites a single contact through the booking wizard; it registers only when
 * AppData enables contact invites. onClick prepares a booking that starts now and decides whether
 * the wizard asks for a booking type. It then adds a SingleContactSelector and, when needed, a
 * residence step, and hands the wizard to the launcher the fragment supplied.
 */
package com.galvanix.accesscontrol.modules.booking.channels;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.booking.BookingConfig;
import com.galvanix.accesscontrol.modules.booking.lib.Booking;
import com.galvanix.accesscontrol.modules.booking.lib.BookingManager;
import com.galvanix.accesscontrol.modules.booking.lib.symptoms.VisitorSymptom;
import com.galvanix.accesscontrol.modules.booking.wizard.BookingWizard;
import com.galvanix.accesscontrol.modules.booking.wizard.contact.SingleContactSelector;
import com.galvanix.accesscontrol.modules.booking.wizard.residence.ResidenceSelector;
import com.galvanix.accesscontrol.modules.booking.wizard.type.SymptomSelector;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.util.Date;

public class InviteViaContact extends BookingChannel {
    private final static String TAG = "InviteViaContact";

    private final ActivityResultLauncher<BookingWizard> mLauncher;

    public InviteViaContact(Fragment fragment, ActivityResultLauncher<BookingWizard> launcher) {
        super(fragment);

        mLauncher = launcher;
    }

    @Override
    public String getCode() {
        return null;
    }

    @Override
    public Drawable getDrawable() {
        return super.getDrawable(R.drawable.icon_addressbook);
    }

    @Override
    public String getLabel() {
        return super.getLabel(R.string.btnBookingsAddEventContactViaListText);
    }

    @Override
    public BookingChannel register() {
        if(AppData.getInstance().getMobileAppInviteContact())
            return this;
        return null;
    }

    @Override
    public void onClick(View view, BookingConfig config) {

        try {
            // Any exception while building or launching is logged and recorded; in that case no
            // wizard opens and nothing is thrown to the caller.
            Booking booking = BookingManager.createBooking();

            booking.setBookingStartDate(new Date());

            BookingWizard.Builder builder = new BookingWizard.Builder(booking);

            // When the config does not ask for a type picker, the booking type is set to the
            // visitor symptom here, so the booking already has a type without a wizard step.
            if(config.shouldPromptSymptomPicker()) {
                builder.addSymptomSelector(new SymptomSelector());
            } else {
                booking.setBookingType(new VisitorSymptom().getSymptom());
            }

            builder.addContactSelector(new SingleContactSelector());

            //check for linked residences
            if (AppData.getInstance().getLinkedToCustomers().length() > 1) {
                builder.addResidenceSelector(new ResidenceSelector());
            }

            mLauncher.launch(builder.build());

        } catch (Exception e) {
            Log.e(TAG, e.toString());
            Crashlytics.getInstance().recordException(e);
        }
    }

    public Booking parse(){
        return null;
    }
}
