/*
 * Adapts the booking wizard to the Activity Result API: a configured wizard becomes the launch
 * intent, and the finished activity's result becomes a Booking. A non-OK result code, a missing
 * intent or a failed read all yield null, so callers receive null on cancel.
 */
package com.galvanix.accesscontrol.modules.booking.wizard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.galvanix.accesscontrol.modules.booking.lib.Booking;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class BookingWizardContract extends ActivityResultContract<BookingWizard, Booking> {

    @Override
    public Intent createIntent(Context context, BookingWizard wizard) {
        return wizard.launch(context);
    }

    @Override
    public Booking parseResult(int resultCode, Intent intent) {
        Booking result = null;
        if (resultCode == Activity.RESULT_OK && intent != null) {
            try {
                result = intent.getParcelableExtra("EXTRA_BOOKING_WIZARD_RESULT");
            } catch (Exception e) {
                Crashlytics.getInstance().recordException(e);
            }
        }
        return result;
    }
}
