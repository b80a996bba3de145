/*
 * Supplies the booking symptom key "pre-book-CollectionsDeliveries" and the label
 * "Collections&Deliveries". Keys with the "pre-book" prefix pass the filter that
 * RealmBookingDataSource applies to fetched pins.
 */
package com.galvanix.accesscontrol.modules.booking.lib.symptoms;

import android.content.Context;

import com.galvanix.accesscontrol.config.AppData;

public class CollectionsDeliveriesSymptom implements IBookingSymptom {
    @Override
    public String getSymptom() { return "pre-book-CollectionsDeliveries"; }

    @Override
    public String getLabel(Context context) {
        return "Collections&Deliveries";
    }

    @Override
    public int getDrawable() {
        // Zero here means no drawable id is given.
        return 0;
    }

    @Override
    public boolean register(AppData appData) {
        return false;
    }
}
