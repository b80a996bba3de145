/*
 * Describes the booking symptom with key "App-Auth" and label "Auth". A fetched pin with this key
 * does not start with "pre-book", so the RealmBookingDataSource prefix filter skips it.
 */
package com.galvanix.accesscontrol.modules.booking.lib.symptoms;

import android.content.Context;

import com.galvanix.accesscontrol.config.AppData;

public class AppAuthSymptom implements IBookingSymptom {
    @Override
    public String getSymptom() {
        return "App-Auth";
    }

    @Override
    public String getLabel(Context context) {
        return "Auth";
    }

    @Override
    public int getDrawable() {
        return 0;
    }

    @Override
    public boolean register(AppData appData) {
        // Ignores appData and always returns false.
        return false;
    }
}
