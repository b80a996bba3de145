/*
 * Supplies the booking symptom key "pre-book-permanent-contractors-personidentifier" and its
 * label. Keys with the "pre-book" prefix pass the filter that RealmBookingDataSource applies to
 * fetched pins; the context argument of getLabel is unused.
 */
package com.galvanix.accesscontrol.modules.booking.lib.symptoms;

import android.content.Context;

import com.galvanix.accesscontrol.config.AppData;

public class PermanentContractorsPersonIdentifier implements IBookingSymptom {
    @Override
    public String getSymptom() {
        return "pre-book-permanent-contractors-personidentifier";
    }

    @Override
    public String getLabel(Context context) {
        return "Permanent Contractor Person Identifier";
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
