/*
 * Converts a VisitorScheduleContract into a Gson JsonObject under keys spelled like its getters'
 * suffixes. CustomerID is passed through StringHelper trimEnd and then trimStart, and StartDate
 * and EndDate are added last through JSONHelper. Exceptions are recorded with Crashlytics, and the
 * partial object is still returned.
 */
package com.galvanix.openitemsdk.helpers.communication.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.VisitorScheduleContract;
import com.galvanix.openitemsdk.utils.Crashlytics;

/**
 * Gson calls serialize for each VisitorScheduleContract it encodes once the serializer is
 * registered. The literal strings below are the JSON field names.
 */
public class VisitorScheduleSerializer implements JsonSerializer<VisitorScheduleContract> {

    @Override
    public JsonElement serialize(VisitorScheduleContract src, java.lang.reflect.Type typeOfSrc, JsonSerializationContext context) {
        JsonObject jsonObject = new JsonObject();

        // One try covers everything, so a throw from any getter leaves out that key and all keys
        // after it, including both dates.
        try {

            jsonObject.addProperty("VisitorScheduleGuid", src.realmGet$VisitorScheduleGuid());
            jsonObject.addProperty("CustomerID", StringHelper.trimStart(StringHelper.trimEnd(src.realmGet$CustomerID())));
            jsonObject.addProperty("CustomerName", src.realmGet$CustomerName());
            jsonObject.addProperty("CustomerDisplayName", src.realmGet$CustomerDisplayName());
            jsonObject.addProperty("VisitorName", src.realmGet$VisitorName());
            jsonObject.addProperty("Repeat", src.realmGet$Repeat());
            jsonObject.addProperty("AfterHours", src.realmGet$AfterHours());
            // Weekdays are seven separate keys. Unlike RegularSerializer, no TimeCode keys are
            // written, so this object carries only the day values.
            jsonObject.addProperty("Monday", src.realmGet$Monday());
            jsonObject.addProperty("Tuesday", src.realmGet$Tuesday());
            jsonObject.addProperty("Wednesday", src.realmGet$Wednesday());
            jsonObject.addProperty("Thursday", src.realmGet$Thursday());
            jsonObject.addProperty("Friday", src.realmGet$Friday());
            jsonObject.addProperty("Saturday", src.realmGet$Saturday());
            jsonObject.addProperty("Sunday", src.realmGet$Sunday());
            jsonObject.addProperty("MaxEntriesPerDay", src.realmGet$MaxEntriesPerDay());
            // IsValid and ValidationMessage are copied as the getters return them; nothing here
            // computes or checks them.
            jsonObject.addProperty("IsValid", src.realmGet$IsValid());
            jsonObject.addProperty("ValidationMessage", src.realmGet$ValidationMessage());
            jsonObject.addProperty("FacialTemplatePhotoGuid", src.realmGet$FacialTemplatePhotoGuid());
            jsonObject.addProperty("VehicleRegNo", src.realmGet$VehicleRegNo());
            jsonObject.addProperty("PurposeOfVisit", src.realmGet$PurposeOfVisit());
            jsonObject.addProperty("ReferenceNumber", src.realmGet$ReferenceNumber());
            jsonObject.addProperty("PhotoConfidenceLevel", src.realmGet$PhotoConfidenceLevel());
            jsonObject.addProperty("VehicleRegNo", src.realmGet$VehicleRegNo());
            jsonObject.addProperty("PIN", src.realmGet$PIN());

            //Dates
            JSONHelper.addDatePropertyTOJsonObject(jsonObject, "StartDate", src.realmGet$StartDate());
            // Both dates share JSONHelper's formatting, the same helper every serializer here
            // uses.
            JSONHelper.addDatePropertyTOJsonObject(jsonObject, "EndDate", src.realmGet$EndDate());

        } catch (Exception ex) {
            // The exception is recorded and swallowed, so the caller receives an object rather
            // than an error.
            Crashlytics.getInstance().recordException(ex);
        }

        return jsonObject;
    }
}
