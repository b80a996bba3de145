/*
 * Turns a VehicleContract into a Gson JsonObject by copying twenty-nine getter values under keys
 * spelled like the getters' suffixes, then adding LastEditDate and ValidUntilDate through
 * JSONHelper. Exceptions are recorded with Crashlytics, and the partly built object is returned.
 */
package com.galvanix.openitemsdk.helpers.communication.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.communication.VehicleContract;
import com.galvanix.openitemsdk.utils.Crashlytics;

/**
 * Gson uses this when encoding a VehicleContract with the serializer registered. Output key order
 * follows the order of the addProperty calls below, because JsonObject keeps insertion order.
 */
public class VehicleSerializer implements JsonSerializer<VehicleContract> {

    @Override
    public JsonElement serialize(VehicleContract src, java.lang.reflect.Type typeOfSrc, JsonSerializationContext context) {
        JsonObject jsonObject = new JsonObject();

        // All properties share one try: if, say, Capacity's getter throws, Capacity and every key
        // after it, including both dates, are left out, while the earlier keys remain.
        try {
            jsonObject.addProperty("VehicleGuid", src.realmGet$VehicleGuid());
            jsonObject.addProperty("VehicleRegNo", src.realmGet$VehicleRegNo());
            jsonObject.addProperty("Barcode", src.realmGet$Barcode());
            jsonObject.addProperty("SIM", src.realmGet$SIM());
            // RFID, RFID1 and RFID2 are three independent keys. No value is checked or skipped
            // here, unlike the conditional feedback code in SupportTicketSerializer.
            jsonObject.addProperty("RFID", src.realmGet$RFID());
            jsonObject.addProperty("RFID1", src.realmGet$RFID1());
            jsonObject.addProperty("RFID2", src.realmGet$RFID2());
            jsonObject.addProperty("VIN", src.realmGet$VIN());
            jsonObject.addProperty("PrincipalID", src.realmGet$PrincipalID());
            jsonObject.addProperty("VehicleTypeID", src.realmGet$VehicleTypeID());
            jsonObject.addProperty("Active", src.realmGet$Active());
            jsonObject.addProperty("ClientID", src.realmGet$ClientID());
            jsonObject.addProperty("ConsumptionStandardID", src.realmGet$ConsumptionStandardID());
            jsonObject.addProperty("OdometerReading", src.realmGet$OdometerReading());
            jsonObject.addProperty("TempVehicleRegNo", src.realmGet$TempVehicleRegNo());
            jsonObject.addProperty("Capacity", src.realmGet$Capacity());
            jsonObject.addProperty("LoadCapacity", src.realmGet$LoadCapacity());
            jsonObject.addProperty("VehicleDescription", src.realmGet$VehicleDescription());
            jsonObject.addProperty("TransporterID", src.realmGet$TransporterID());
            jsonObject.addProperty("TransporterName", src.realmGet$TransporterName());
            jsonObject.addProperty("Blocked", src.realmGet$Blocked());
            jsonObject.addProperty("Undesired", src.realmGet$Undesired());
            jsonObject.addProperty("Comments", src.realmGet$Comments());
            jsonObject.addProperty("DisplayName", src.realmGet$DisplayName());
            jsonObject.addProperty("Make", src.realmGet$Make());
            jsonObject.addProperty("Model", src.realmGet$Model());
            jsonObject.addProperty("Color", src.realmGet$Color());
            jsonObject.addProperty("MinClassCode", src.realmGet$MinClassCode());
            jsonObject.addProperty("Valid", src.realmGet$Valid());

            //Dates
            JSONHelper.addDatePropertyTOJsonObject(jsonObject, "LastEditDate", src.realmGet$LastEditDate());
            // ValidUntilDate follows LastEditDate and uses the same JSONHelper path, so both dates
            // share one format.
            JSONHelper.addDatePropertyTOJsonObject(jsonObject, "ValidUntilDate", src.realmGet$ValidUntilDate());

        } catch (Exception ex) {
            // Recording without rethrowing means one bad vehicle yields an incomplete object
            // rather than a failed Gson call.
            Crashlytics.getInstance().recordException(ex);
        }

        // Returns the object in every case, empty if the first getter threw.
        return jsonObject;
    }

}
