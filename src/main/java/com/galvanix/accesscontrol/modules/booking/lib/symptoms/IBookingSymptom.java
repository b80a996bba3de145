package com.galvanix.accesscontrol.modules.booking.lib.symptoms;

import android.content.Context;

import com.galvanix.accesscontrol.config.AppData;

/**
 * A booking type: the symptom sent to the server, its label and icon, and whether the client
 * offers it.
 */
public interface IBookingSymptom {
    String getSymptom();

    String getLabel(Context context);

    int getDrawable();

    /**
     * BookingConfig keeps the type only when this returns true for these settings.
     */
    boolean register(AppData appData);
}
