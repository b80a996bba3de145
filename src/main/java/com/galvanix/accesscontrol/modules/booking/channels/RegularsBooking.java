/*
 * Booking channel that opens RegularVisitorsActivity when tapped. It registers only when AppData
 * reports regulars as enabled and the regulars tab as hidden.
 */
package com.galvanix.accesscontrol.modules.booking.channels;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.booking.BookingConfig;
import com.galvanix.accesscontrol.modules.regulars.RegularVisitorsActivity;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class RegularsBooking extends BookingChannel {
    private static final String TAG = "RegularsBooking";

    public RegularsBooking(Fragment fragment) {
        super(fragment);
    }

    @Override
    public String getCode() {
        return null;
    }

    @Override
    public Drawable getDrawable() {
        return super.getDrawable(R.drawable.icon_regulars);
    }

    @Override
    public String getLabel() {
        return super.getLabel(R.string.btnBookingsRegulars);
    }

    @Override
    public BookingChannel register() {
        // Both flags must be true; if regulars are enabled but the tab is not hidden, this returns
        // null.
        if(AppData.getInstance().getMobileAppRegulars() && AppData.getInstance().getMobileAppRegularsTabHidden())
            return this;
        return null;
    }

    @Override
    public void onClick(View view, BookingConfig config) {
        try {
            // The activity starts only when getActivity() is non-null and not finishing; any
            // exception is logged and recorded rather than thrown.
            if(!UIHelper.isFinishingOrNull(getActivity())){
                Intent regularsIntent = new Intent(getActivity(), RegularVisitorsActivity.class);

                getActivity().startActivity(regularsIntent);
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            Crashlytics.getInstance().recordException(e);
        }
    }
}
