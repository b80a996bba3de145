/*
 * Builds a vehicle record from one JSON object, copying its values into public strings that
 * default to empty.
 */
package com.galvanix.accesscontrol.modules.settings.options.vehicle;

import com.galvanix.openitemsdk.utils.Crashlytics;

import org.json.JSONObject;

public class RegisteredVehicle {

    public String mMake = "";
    public String mModel = "";
    public String mColour = "";
    public String mRegNo = "";
    public String photoGuid = "";
    public String mContactName = "";
    public String mRfid = "";
    public String mRfid1 = "";
    public String mRfid2 = "";
    public String mTagNumber = "";

    public RegisteredVehicle(JSONObject vehicleJSON) {
        // getString throws when a key is missing, and the catch records the error and stops.
        // Fields read before the failure keep their values and the rest stay empty. For example,
        // with no Colour key, make and model are set but every later field stays empty.
        try {
            mMake = vehicleJSON.getString("Make");
            mModel = vehicleJSON.getString("Model");
            mColour = vehicleJSON.getString("Colour");
            mRegNo = vehicleJSON.getString("VehicleRegNo");
            photoGuid = vehicleJSON.getString("PhotoGuid");
            // Optional keys are checked with has first, so a missing one never stops the parsing.
            if (vehicleJSON.has("ContactName")) {
                mContactName = vehicleJSON.getString("ContactName");
            }
            if (vehicleJSON.has("RFID")){
                mRfid = vehicleJSON.getString("RFID");
            }
            if (vehicleJSON.has("RFID1")){
                mRfid1 = vehicleJSON.getString("RFID1");
            }
            if (vehicleJSON.has("RFID2")){
                mRfid2 = vehicleJSON.getString("RFID2");
            }
            if (vehicleJSON.has("TagNumber")){
                mTagNumber = vehicleJSON.getString("TagNumber");
            }
        } catch (Exception ex){
            Crashlytics.getInstance().recordException(ex);
        }
    }
}
