/*
 * A booking channel for inviting a visitor to a future visit, offered when app configuration
 * enables future invites. A click creates a visitor booking and lets the user choose, through
 * ChooseNumberActionSheet, between entering a number and picking a contact. It then assembles a
 * BookingWizard whose steps depend on that choice and on how many customers the member is linked
 * to. The built wizard goes to the launcher supplied by the owning fragment, which holds the
 * registration and its result callback.
 */
package com.galvanix.accesscontrol.modules.booking.channels;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.booking.BookingConfig;
import com.galvanix.accesscontrol.modules.booking.lib.Booking;
import com.galvanix.accesscontrol.modules.booking.lib.BookingManager;
import com.galvanix.accesscontrol.modules.booking.lib.symptoms.VisitorSymptom;
import com.galvanix.accesscontrol.modules.booking.wizard.BookingWizard;
import com.galvanix.accesscontrol.modules.booking.wizard.contact.AnonymousContactSelector;
import com.galvanix.accesscontrol.modules.booking.wizard.contact.SingleContactSelector;
import com.galvanix.accesscontrol.modules.booking.wizard.date.SingleDateSelector;
import com.galvanix.accesscontrol.modules.booking.wizard.residence.ResidenceSelector;
import com.galvanix.accesscontrol.modules.booking.wizard.type.SymptomSelector;
import com.garbezo.openitemcore.lib.utils.UIHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

public class FutureBooking extends BookingChannel {
    /**
     * Supplied by the caller; this class only launches it and never handles the result.
     */
    private final ActivityResultLauncher<BookingWizard> mLauncher;

    public FutureBooking(Fragment fragment, ActivityResultLauncher<BookingWizard> launcher) {
        super(fragment);

        this.mLauncher = launcher;
    }

    @Override
    public Drawable getDrawable() {
        return super.getDrawable(R.drawable.icon_calender);
    }

    @Override
    public String getCode() {
        // A null code makes bind show the local calendar drawable rather than a remote icon.
        return null;
    }

    @Override
    public String getLabel() {
        return super.getLabel(R.string.btnBookingsAddFutureBookingViaContactList);
    }

    @Override
    public BookingChannel register() {
        if (AppData.getInstance().getMobileAppInviteFuture()) {
            return this;
        }

        return null;
    }

    @Override
    public void onClick(View view, BookingConfig config) {
        // Created before the sheet is shown, so the sheet callback and the fallback path both use
        // this same booking.
        final Booking booking = BookingManager.createBooking().setBookingType(new VisitorSymptom().getSymptom());

        FragmentActivity activity = null;

        try {
            // The view's context is cast to reach a fragment manager; if it is not a
            // FragmentActivity, the failure is recorded and activity stays null.
            activity = (FragmentActivity) view.getContext();
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }

        // With a live activity the user picks the contact method; otherwise the wizard starts at
        // once with the contact-list selector.
        if (!UIHelper.isFinishingOrNull(activity)) {
            try {
                new ChooseNumberActionSheet(anonymous -> {
                    // Runs only when a sheet option is chosen; closing the sheet with its dismiss
                    // button launches nothing.
                    launchBookingWizard(anonymous, booking);
                }).show(activity.getSupportFragmentManager(), "ActionSheetBottomSheetDialog");
            } catch (Exception ex) {
                Crashlytics.getInstance().recordException(ex);
            }
        } else {
            launchBookingWizard(false, booking);
        }


    }

    private void launchBookingWizard(boolean anonymous, final Booking booking) {
        final BookingWizard.Builder wizardBuilder = new BookingWizard.Builder(booking);

        // Steps are added in this order: symptom, date, optional residence, then contact.
        wizardBuilder.addSymptomSelector(new SymptomSelector());
        wizardBuilder.addDateSelector(new SingleDateSelector(30, TimeUnit.DAYS));

        final JSONArray linkedToCustomers = AppData.getInstance().getLinkedToCustomers();

        // The residence step is added only when the member is linked to more than one customer.
        // This throws if getLinkedToCustomers returns null.
        if(linkedToCustomers.length()>1) {
            wizardBuilder.addResidenceSelector(new ResidenceSelector());
        }

        // true comes from the sheet's enter-number option and selects AnonymousContactSelector;
        // false, from the contacts option or the no-activity path, selects SingleContactSelector.
        if (anonymous) {
            wizardBuilder.addContactSelector(new AnonymousContactSelector());
        } else {
            wizardBuilder.addContactSelector(new SingleContactSelector());
        }

        mLauncher.launch(wizardBuilder.build());
    }
}
