/*
 * Turns a RegularContract into a Gson JsonObject by copying each getter value under a key spelled
 * like the getter's suffix. CustomerID is passed through StringHelper trimEnd and then trimStart,
 * and four dates are added last through JSONHelper. Any exception inside the try is recorded with
 * Crashlytics, and the partly built object is still returned.
 */
package com.galvanix.openitemsdk.helpers.communication.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.RegularContract;
import com.galvanix.openitemsdk.utils.Crashlytics;

/**
 * Gson invokes this for each RegularContract it encodes once the serializer is registered for that
 * type. Changing a key string here changes the JSON field name; renaming a getter does not.
 */
public class RegularSerializer implements JsonSerializer<RegularContract> {

    @Override
    public JsonElement serialize(RegularContract src, java.lang.reflect.Type typeOfSrc, JsonSerializationContext context) {
        JsonObject jsonObject = new JsonObject();

        // One try wraps every property in order. For example, if MondayTimeCode's getter throws,
        // then MondayTimeCode, the later time codes, CustomerID onward and all four dates are
        // missing, while everything up to Sunday is kept.
        try {
            jsonObject.addProperty("VisitorScheduleGuid", src.realmGet$VisitorScheduleGuid());
            jsonObject.addProperty("VisitorGuid", src.realmGet$VisitorGuid());
            jsonObject.addProperty("VisitorTypeID", src.realmGet$VisitorTypeID());
            jsonObject.addProperty("VisitorTypeName", src.realmGet$VisitorTypeName());
            jsonObject.addProperty("PersonIdentifier", src.realmGet$PersonIdentifier());
            jsonObject.addProperty("Gender", src.realmGet$Gender());
            jsonObject.addProperty("VisitorName", src.realmGet$VisitorName());
            jsonObject.addProperty("ContactNumber", src.realmGet$ContactNumber());
            jsonObject.addProperty("Status", src.realmGet$Status());
            jsonObject.addProperty("Repeat", src.realmGet$Repeat());
            jsonObject.addProperty("ContactGuid", src.realmGet$ContactGuid());
            jsonObject.addProperty("ContactName", src.realmGet$ContactName());
            jsonObject.addProperty("ResidentContactNumber", src.realmGet$ResidentContactNumber());
            jsonObject.addProperty("AfterHours", src.realmGet$AfterHours());
            // Each weekday is written as its own key, Monday through Sunday, not as an array. A
            // second block of seven keys with the TimeCode suffix follows, so a day appears under
            // two separate keys.
            jsonObject.addProperty("Monday", src.realmGet$Monday());
            jsonObject.addProperty("Tuesday", src.realmGet$Tuesday());
            jsonObject.addProperty("Wednesday", src.realmGet$Wednesday());
            jsonObject.addProperty("Thursday", src.realmGet$Thursday());
            jsonObject.addProperty("Friday", src.realmGet$Friday());
            jsonObject.addProperty("Saturday", src.realmGet$Saturday());
            jsonObject.addProperty("Sunday", src.realmGet$Sunday());
            jsonObject.addProperty("MondayTimeCode", src.realmGet$MondayTimeCode());
            jsonObject.addProperty("TuesdayTimeCode", src.realmGet$TuesdayTimeCode());
            jsonObject.addProperty("WednesdayTimeCode", src.realmGet$WednesdayTimeCode());
            jsonObject.addProperty("ThursdayTimeCode", src.realmGet$ThursdayTimeCode());
            jsonObject.addProperty("FridayTimeCode", src.realmGet$FridayTimeCode());
            jsonObject.addProperty("SaturdayTimeCode", src.realmGet$SaturdayTimeCode());
            jsonObject.addProperty("SundayTimeCode", src.realmGet$SundayTimeCode());
            // CustomerID alone is normalised through trimEnd and then trimStart; the other string
            // fields, such as PIN and VehicleRegNo, go out exactly as their getters return them.
            jsonObject.addProperty("CustomerID", StringHelper.trimStart(StringHelper.trimEnd(src.realmGet$CustomerID())));
            jsonObject.addProperty("CustomerName", src.realmGet$CustomerName());
            jsonObject.addProperty("MaxEntriesPerDay", src.realmGet$MaxEntriesPerDay());
            jsonObject.addProperty("PIN", src.realmGet$PIN());
            jsonObject.addProperty("VehicleRegNo", src.realmGet$VehicleRegNo());
            jsonObject.addProperty("VehicleMake", src.realmGet$VehicleMake());
            jsonObject.addProperty("Amenities", src.realmGet$Amenities());
            jsonObject.addProperty("CustomerDisplayName", src.realmGet$CustomerDisplayName());
            jsonObject.addProperty("TotalDays", src.realmGet$TotalDays());
            jsonObject.addProperty("Approved", src.realmGet$Approved());
            // DateApproved and DateRejected are added with plain addProperty rather than through
            // JSONHelper, so their form is whatever their getters return, unlike StartDate through
            // CreationDate below.
            jsonObject.addProperty("DateApproved", src.realmGet$DateApproved());
            jsonObject.addProperty("DateRejected", src.realmGet$DateRejected());
            jsonObject.addProperty("FacialTemplatePhotoGuid", src.realmGet$FacialTemplatePhotoGuid());
            jsonObject.addProperty("PhotoConfidenceLevel", src.realmGet$PhotoConfidenceLevel());
            jsonObject.addProperty("HasFacialImage", src.realmGet$HasFacialImage());
            //Dates
            JSONHelper.addDatePropertyTOJsonObject(jsonObject, "StartDate", src.realmGet$StartDate());
            // StartDate above, EndDate, LastEditDate and CreationDate share JSONHelper's date
            // handling, so a change in date format belongs in that helper, which every serializer
            // here calls.
            JSONHelper.addDatePropertyTOJsonObject(jsonObject, "EndDate", src.realmGet$EndDate());
            JSONHelper.addDatePropertyTOJsonObject(jsonObject, "LastEditDate", src.realmGet$LastEditDate());
            JSONHelper.addDatePropertyTOJsonObject(jsonObject, "CreationDate", src.realmGet$CreationDate());
        } catch (Exception ex) {
            // The failure is recorded and swallowed, so Gson continues with a partial object
            // instead of an exception.
            Crashlytics.getInstance().recordException(ex);
        }

        // The result can be an empty object if the first getter threw, since the JsonObject is
        // created before the try.
        return jsonObject;
    }
}
