/*
 * Maps an AccessContracts record onto a flat Gson JsonObject: checkpoint details, barcode and its
 * hash, one time code per weekday, display fields and a start/end date pair. Values are copied one
 * accessor at a time inside a single try. An exception is recorded through Crashlytics, and the
 * partly filled object is returned instead of the exception being thrown.
 */
package com.galvanix.openitemsdk.helpers.communication.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.communication.AccessContracts;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.lang.reflect.Type;

public class AccessSerializer implements JsonSerializer<AccessContracts> {


    @Override
    public JsonElement serialize(AccessContracts access, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject oReturn = new JsonObject();

        try {
            // A null access throws here and yields an empty object; any later failure keeps only
            // the keys already added.
            oReturn.addProperty("CheckpointID", access.realmGet$CheckpointID());
            oReturn.addProperty("CheckpointName", access.realmGet$CheckpointName());
            oReturn.addProperty("CheckpointType", access.realmGet$CheckpointType());
            // Unlike the other serializers here, this one passes nothing through StringHelper;
            // every string is written as the accessor returns it.
            oReturn.addProperty("Barcode", access.realmGet$Barcode());

            oReturn.addProperty("ShortName", access.realmGet$ShortName());
            oReturn.addProperty("Address", access.realmGet$Address());

            oReturn.addProperty("BarcodeHash", access.realmGet$BarcodeHash());

            // One key per weekday, Monday through Sunday, each filled from its own accessor.
            oReturn.addProperty("MondayTimeCode", access.realmGet$MondayTimeCode());
            oReturn.addProperty("TuesdayTimeCode", access.realmGet$TuesdayTimeCode());
            oReturn.addProperty("WednesdayTimeCode", access.realmGet$WednesdayTimeCode());
            oReturn.addProperty("ThursdayTimeCode", access.realmGet$ThursdayTimeCode());
            oReturn.addProperty("FridayTimeCode", access.realmGet$FridayTimeCode());
            oReturn.addProperty("SaturdayTimeCode", access.realmGet$SaturdayTimeCode());
            oReturn.addProperty("SundayTimeCode", access.realmGet$SundayTimeCode());

            oReturn.addProperty("Image", access.realmGet$Image());

            oReturn.addProperty("Visible", access.realmGet$Visible());
            oReturn.addProperty("Description", access.realmGet$Description());
            oReturn.addProperty("Direction", access.realmGet$Direction());
            oReturn.addProperty("ExtraData", access.realmGet$ExtraData());

            // The dates are written last, so an exception earlier in the block leaves both date
            // keys out.
            JSONHelper.addDatePropertyTOJsonObject(oReturn, "StartDate", access.realmGet$StartDate());
            JSONHelper.addDatePropertyTOJsonObject(oReturn, "EndDate", access.realmGet$EndDate());

        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }

        return oReturn;
    }
}
