/*
 * Builds a VisitorTypeContract from a JSON object by reading five keys one at a time. Each key has
 * its own try block, so a missing or wrongly typed key leaves only that field at its default and
 * is passed to the crash reporter, while the other keys still get read. The method returns the
 * contract in every case, even when every read failed.
 */
package com.galvanix.openitemsdk.helpers.communication.json;

import com.galvanix.openitemsdk.helpers.communication.VisitorTypeContract;
import com.galvanix.openitemsdk.utils.Crashlytics;

import org.json.JSONObject;

public class JSONVisitorType {

    public static VisitorTypeContract Parse(JSONObject json) {
        VisitorTypeContract visitorTypeContract = new VisitorTypeContract();

        try {
            visitorTypeContract.realmSet$VisitorTypeName(json.getString("VisitorTypeName"));
        }
        catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }

        try {
            // org.json's getInt throws when the key is absent or the value cannot be turned into
            // an int, so VisitorTypeID keeps its default in that case.
            visitorTypeContract.realmSet$VisitorTypeID(json.getInt("VisitorTypeID"));
        }
        catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }

        try {
            visitorTypeContract.realmSet$ExternalID(json.getString("ExternalID"));
        }
        catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }

        try {
            visitorTypeContract.realmSet$ExternalAccessID(json.getString("ExternalAccessID"));
        }
        catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }

        try {
            // This is read the same way as VisitorTypeID, so a non-numeric value leaves the days
            // field at its default and does not stop the return below.
            visitorTypeContract.realmSet$RegularsMaxDurationDays(json.getInt("RegularsMaxDurationDays"));
        }
        catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }

        return visitorTypeContract;
    }
}
