/*
 * A booking channel whose code, label, description and icon come from an optional purpose of visit
 * set through setPurposeOfBooking. When no purpose is set, it falls back to fixed resources and
 * app configuration. register decides whether the channel is offered at all, and onClick opens the
 * advanced booking screen, passing the purpose code along when one is present. Because every
 * getter reads the purpose fields, setPurposeOfBooking has to be called before the channel is
 * bound to a list row for the row to show the purpose.
 */
package com.galvanix.accesscontrol.modules.booking.channels;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.booking.BookingConfig;
import com.galvanix.accesscontrol.modules.booking.channels.advanced.AdvancedBookingActivity;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.LookupItemContract;
import com.galvanix.openitemsdk.repositories.LookupItemRepository;

public class AdvancedBooking extends BookingChannel {
    /**
     * Set only by setPurposeOfBooking; a null or empty code makes getCode, getDrawable and onClick
     * behave as the generic advanced booking channel.
     */
    private String mPurposeOfVisitCode;
    private String mPurposeOfVisitName;
    private String mPurposeOfVisitDescription;

    public AdvancedBooking(Fragment fragment) {
        super(fragment);
    }

    @Override
    public String getCode() {
        // Returns null for an empty code as well as a null one, so ViewHolder.bind shows the local
        // drawable instead of loading an icon by code.
        if (!StringHelper.isNullOrEmpty(this.mPurposeOfVisitCode)) {
            return this.mPurposeOfVisitCode;
        }
        return null;
    }

    @Override
    public String getLabel() {
        if (!StringHelper.isNullOrEmpty(this.mPurposeOfVisitName)) {
            return this.mPurposeOfVisitName;
        }
        return super.getLabel(R.string.btnBookingsAdvanced);
    }

    @Override
    public String getDescription() {
        if(!StringHelper.isNullOrEmpty(this.mPurposeOfVisitDescription))
        {
            return this.mPurposeOfVisitDescription;
        }

        return AppData.getInstance().getMobileAppAdvancedBookingsTitle();
    }

    @Override
    public BookingChannel register() {
        if (!StringHelper.isNullOrEmpty(this.mPurposeOfVisitCode)) {
            LookupItemContract purposeOfVisit = LookupItemRepository.LookUpPurposeOfVisitByCode(this.mPurposeOfVisitCode);

            // The purpose path registers only if purpose-of-visit lookups exist and the code
            // resolves to an item whose type equals MobileAppPreBook, ignoring case; a code whose
            // item has any other type falls through to the global flag below.
            if (!LookupItemRepository.LookUpPurposeOfVisit().isEmpty() && purposeOfVisit != null && "MobileAppPreBook".equalsIgnoreCase(purposeOfVisit.realmGet$Type())) {
                return this;
            }
        }

        // The app-wide advanced bookings flag is the fallback, so with the flag on the channel
        // registers even for a code that failed the lookup check; returning null tells the caller
        // to leave the channel out.
        if(AppData.getInstance().getMobileAppMobileAdvancedBookings())
        {
            return this;
        }

        return null;
    }

    @Override
    public Drawable getDrawable() {
        if (!StringHelper.isNullOrEmpty(this.mPurposeOfVisitCode)) {
            // Matching is case-sensitive, and any code not listed here falls through to the
            // generic advanced booking icon.
            switch (this.mPurposeOfVisitCode) {
                case "DayVisitor":
                    return super.getDrawable(R.drawable.day_visitor);
                case "Contractor":
                    return super.getDrawable(R.drawable.day_contractor);

                case "MoveInApplication":
                    return super.getDrawable(R.drawable.move_in);

                case "LongTermContractor":
                    return super.getDrawable(R.drawable.contractor);

                case "MoveOutApplication":
                    return super.getDrawable(R.drawable.move_out);

                case "SelfStay":
                    return super.getDrawable(R.drawable.icon_self_stay);
                case "SleepOver":
                    return super.getDrawable(R.drawable.icon_sleep_over);
                case "ShortTermRental":
                    return super.getDrawable(R.drawable.icon_short_term_rental);
            }
        }

        return super.getDrawable(R.drawable.icon_advanced_booking);
    }

    @Override
    public void onClick(View view, BookingConfig config) {
        final Intent i = new Intent(getActivity(), AdvancedBookingActivity.class);

        // Without a code the activity is started with no purpose extra.
        if (!StringHelper.isNullOrEmpty(this.mPurposeOfVisitCode)) {
            i.putExtra("EXTRA_PURPOSE_OF_VISIT_CODE", this.mPurposeOfVisitCode);
        }

        getActivity().startActivity(i);
    }

    /**
     * Returns this so the call can be chained after the constructor; null or empty arguments are
     * stored as given and handled later by each getter's fallback.
     */
    public AdvancedBooking setPurposeOfBooking(final String purposeOfVisitCode, final String purposeOfVisitName, final String purposeOfVisitDescription) {
        this.mPurposeOfVisitCode = purposeOfVisitCode;
        this.mPurposeOfVisitName = purposeOfVisitName;
        this.mPurposeOfVisitDescription = purposeOfVisitDescription;

        return this;
    }
}
