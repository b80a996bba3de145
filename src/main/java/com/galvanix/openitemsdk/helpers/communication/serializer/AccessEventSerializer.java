/*
 * Turns an AccessEventContract into a Gson JsonObject by reading each value through its realmGet$
 * accessor and writing it under a fixed PascalCase key, with dates routed through JSONHelper. The
 * whole build sits in one try block. If any accessor or helper throws, the exception is recorded
 * through Crashlytics and the object built so far is returned. The caller never sees the failure,
 * but every key after the failing call is missing.
 */
package com.galvanix.openitemsdk.helpers.communication.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.AccessEventContract;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.lang.reflect.Type;

public class AccessEventSerializer implements JsonSerializer<AccessEventContract> {

    @Override
    public JsonElement serialize(AccessEventContract accessEvent, Type typeOfSrc, JsonSerializationContext context) {
        // Gson's JsonObject keeps insertion order, so the key order in the output follows the
        // order of the calls below.
        JsonObject oReturn = new JsonObject();
        try {
            // If accessEvent is null, this first read throws, lands in the catch, and an empty
            // object is returned. addProperty writes a null String, Number or Boolean as JSON null
            // rather than leaving the key out.
            oReturn.addProperty("AccessEventGuid", accessEvent.realmGet$AccessEventGuid());
            oReturn.addProperty("UserGuid", accessEvent.realmGet$UserGuid());
            oReturn.addProperty("DisplayName", accessEvent.realmGet$DisplayName());
            oReturn.addProperty("UserName", accessEvent.realmGet$UserName());
            oReturn.addProperty("DisplayNameWithUserName", accessEvent.realmGet$DisplayNameWithUserName());
            oReturn.addProperty("PersonIdentifier", accessEvent.realmGet$PersonIdentifier());
            
            oReturn.addProperty("UserTypeID", accessEvent.realmGet$UserTypeID());
            oReturn.addProperty("UserGroups", accessEvent.realmGet$UserGroups());
            
            oReturn.addProperty("ContactTel", accessEvent.realmGet$ContactTel());
            
            oReturn.addProperty("PrincipalID", accessEvent.realmGet$PrincipalID());
            // CustomerID is passed through StringHelper.trimEnd and then trimStart before it is
            // written; the other identifiers go out exactly as returned.
            oReturn.addProperty("CustomerID", StringHelper.trimStart(StringHelper.trimEnd(accessEvent.realmGet$CustomerID())));
            oReturn.addProperty("EventName", accessEvent.realmGet$EventName());
            oReturn.addProperty("Blocked", accessEvent.realmGet$Blocked());
            oReturn.addProperty("Undesired", accessEvent.realmGet$Undesired());
            oReturn.addProperty("Comments", accessEvent.realmGet$Comments());
            oReturn.addProperty("NumberOfGuests", accessEvent.realmGet$NumberOfGuests());
            oReturn.addProperty("Attended", accessEvent.realmGet$Attended());
            oReturn.addProperty("SerialNumber", accessEvent.realmGet$SerialNumber());
            
            
            // Unlike the rest, this flag comes from getIsLocalDate rather than a realmGet$
            // accessor, and its key starts lower-case.
            oReturn.addProperty("isLocalDate", accessEvent.getIsLocalDate());

            // Dates go through JSONHelper.addDatePropertyTOJsonObject instead of addProperty, so
            // that helper decides their JSON form and how a null date is handled.
            JSONHelper.addDatePropertyTOJsonObject(oReturn, "PrincipalStartTime", accessEvent.realmGet$PrincipalStartTime());
            JSONHelper.addDatePropertyTOJsonObject(oReturn, "PrincipalEndTime", accessEvent.realmGet$PrincipalEndTime());

            JSONHelper.addDatePropertyTOJsonObject(oReturn, "CustomerStartTime", accessEvent.realmGet$CustomerStartTime());
            JSONHelper.addDatePropertyTOJsonObject(oReturn, "CustomerEndTime", accessEvent.realmGet$CustomerEndTime());

            JSONHelper.addDatePropertyTOJsonObject(oReturn, "EventTime", accessEvent.realmGet$EventTime());
            JSONHelper.addDatePropertyTOJsonObject(oReturn, "LastEditDate", accessEvent.realmGet$LastEditDate());

        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }

        return oReturn;
    }
}
