/*
 * Copies a ContactContract's identity, name, customer link, contact details and two dates into a
 * flat Gson JsonObject, one accessor per key. Any exception inside the single try is recorded
 * through Crashlytics, and the object is returned with only the keys added before the failure.
 */
package com.galvanix.openitemsdk.helpers.communication.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.ContactContract;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.lang.reflect.Type;

public class ContactSerializer implements JsonSerializer<ContactContract> {
    public JsonElement serialize(ContactContract contact, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject oReturn = new JsonObject();
        try {

            // A null contact throws on this first read, producing an empty object.
            oReturn.addProperty("ContactGuid", contact.realmGet$ContactGuid());
            oReturn.addProperty("ContactName", contact.realmGet$ContactName());
            oReturn.addProperty("ContactNumber", contact.realmGet$ContactNumber());
            oReturn.addProperty("CustomerName", contact.realmGet$CustomerName());
            oReturn.addProperty("EmailAddress", contact.realmGet$EmailAddress());
            oReturn.addProperty("CustomerAddress", contact.realmGet$CustomerAddress());
            // CustomerID is passed through StringHelper.trimEnd and then trimStart; every other
            // value is written as returned.
            oReturn.addProperty("CustomerID", StringHelper.trimStart(StringHelper.trimEnd(contact.realmGet$CustomerID())));
            oReturn.addProperty("ContactTypeID", contact.realmGet$ContactTypeID());
            oReturn.addProperty("CustomerPhotoGuid", contact.realmGet$CustomerPhotoGuid());
            oReturn.addProperty("Sequence", contact.realmGet$Sequence());
            oReturn.addProperty("PersonIdentifier", contact.realmGet$PersonIdentifier());

            // Dates go through JSONHelper, which sets their JSON form. Because they are the last
            // writes, they are the first keys lost to an earlier exception.
            JSONHelper.addDatePropertyTOJsonObject(oReturn, "LastEditDate", contact.realmGet$LastEditDate());
            JSONHelper.addDatePropertyTOJsonObject(oReturn, "ExpiryDate", contact.realmGet$ExpiryDate());

        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }

        return oReturn;
    }
}
