/*
 * Converts a FirearmContract into a flat Gson JsonObject by copying each getter value under a key
 * spelled like the getter's suffix, passing CustomerID through two StringHelper calls and sending
 * the five date fields through JSONHelper, so their format is decided there. Any exception is
 * recorded with Crashlytics, and whatever has been built so far is returned, so the caller gets an
 * object back, possibly with keys missing.
 */
package com.galvanix.openitemsdk.helpers.communication.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.FirearmContract;
import com.galvanix.openitemsdk.utils.Crashlytics;

/**
 * Gson calls serialize when it encodes a FirearmContract with this serializer registered. The keys
 * are literal strings, so renaming a getter leaves the JSON unchanged, while editing a string
 * changes what is written.
 */
public class FirearmSerializer implements JsonSerializer<FirearmContract> {
    @Override
    public JsonElement serialize(FirearmContract src, java.lang.reflect.Type typeOfSrc, JsonSerializationContext context) {
        JsonObject jsonObject = new JsonObject();
        // One try covers every property, so the first failure stops the rest: keys added before it
        // stay in the object, and every later key, including all the dates, is absent.
        try {
            jsonObject.addProperty("FirearmGuid", src.realmGet$FirearmGuid());
            jsonObject.addProperty("FirearmTypeID", src.realmGet$FirearmTypeID());
            jsonObject.addProperty("SerialNumber", src.realmGet$SerialNumber());
            jsonObject.addProperty("Description", src.realmGet$Description());
            jsonObject.addProperty("RFID", src.realmGet$RFID());
            jsonObject.addProperty("Barcode", src.realmGet$Barcode());
            jsonObject.addProperty("FirearmTypeName", src.realmGet$FirearmTypeName());
            jsonObject.addProperty("Make", src.realmGet$Make());
            jsonObject.addProperty("Model", src.realmGet$Model());
            jsonObject.addProperty("LicenseNumber", src.realmGet$LicenseNumber());
            jsonObject.addProperty("PurchasePrice", src.realmGet$PurchasePrice());
            // Only CustomerID is run through trimEnd and then trimStart before it is added; the
            // other text fields are written exactly as their getters return them.
            jsonObject.addProperty("CustomerID", StringHelper.trimStart(StringHelper.trimEnd(src.realmGet$CustomerID())));
            jsonObject.addProperty("CustomerName", src.realmGet$CustomerName());
            jsonObject.addProperty("PrincipalID", src.realmGet$PrincipalID());
            jsonObject.addProperty("PhotoGuid", src.realmGet$PhotoGuid());
            jsonObject.addProperty("Location", src.realmGet$Location());
            jsonObject.addProperty("Type", src.realmGet$Type());
            jsonObject.addProperty("DisplayName", src.realmGet$DisplayName());
            jsonObject.addProperty("PhotoBase64", src.realmGet$PhotoBase64());
            jsonObject.addProperty("Condition", src.realmGet$Condition());
            jsonObject.addProperty("Caliber", src.realmGet$Caliber());
            jsonObject.addProperty("BackOfLicenseNumber", src.realmGet$BackOfLicenseNumber());
            jsonObject.addProperty("UserDisplayName", src.realmGet$UserDisplayName());
            jsonObject.addProperty("LastFirearmStatusID", src.realmGet$LastFirearmStatusID());
            jsonObject.addProperty("Active", src.realmGet$Active());
            jsonObject.addProperty("PrivateFirearm", src.realmGet$PrivateFirearm());
            //Dates
            JSONHelper.addDatePropertyTOJsonObject(jsonObject, "LicenseIssueDate", src.realmGet$LicenseIssueDate());
            // Dates go last, from LicenseIssueDate above through CreationDate. JsonObject keeps
            // insertion order, so they follow the plain fields in the output.
            JSONHelper.addDatePropertyTOJsonObject(jsonObject, "LicenseExpiryDate", src.realmGet$LicenseExpiryDate());
            JSONHelper.addDatePropertyTOJsonObject(jsonObject, "PurchaseDate", src.realmGet$PurchaseDate());
            JSONHelper.addDatePropertyTOJsonObject(jsonObject, "LastEditDate", src.realmGet$LastEditDate());
            JSONHelper.addDatePropertyTOJsonObject(jsonObject, "CreationDate", src.realmGet$CreationDate());
        }
        catch (Exception ex) {
            // The exception is only recorded, not rethrown, so one bad contract does not abort the
            // whole Gson call.
            Crashlytics.getInstance().recordException(ex);
        }
        return jsonObject;
    }
}
