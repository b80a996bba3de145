/*
 * Serializes a CustomerContactContract into a flat Gson JsonObject holding customer and contact
 * identifiers and names, a principal, a client id, a sequence and two dates. The single try
 * records any exception through Crashlytics and returns the object built up to that point.
 */
package com.galvanix.openitemsdk.helpers.communication.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.CustomerContactContract;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.lang.reflect.Type;

public class CustomerContactSerializer implements JsonSerializer<CustomerContactContract> {
    public JsonElement serialize(CustomerContactContract customerContact, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject oReturn = new JsonObject();
        try {
            // A null customerContact throws here and yields an empty object.
            oReturn.addProperty("CustomerContactID", customerContact.realmGet$CustomerContactID());
            // Only CustomerID goes through StringHelper.trimEnd and then trimStart; ContactGuid
            // and CustomersContactGuid are written as returned.
            oReturn.addProperty("CustomerID", StringHelper.trimStart(StringHelper.trimEnd(customerContact.realmGet$CustomerID())));
            oReturn.addProperty("CustomerName", customerContact.realmGet$CustomerName());
            oReturn.addProperty("CustomerAddress", customerContact.realmGet$CustomerAddress());
            oReturn.addProperty("ContactGuid", customerContact.realmGet$ContactGuid());
            oReturn.addProperty("ContactName", customerContact.realmGet$ContactName());
            oReturn.addProperty("PrincipalID", customerContact.realmGet$PrincipalID());
            oReturn.addProperty("CustomersContactGuid", customerContact.realmGet$CustomersContactGuid());
            oReturn.addProperty("ClientID", customerContact.realmGet$ClientID());
            oReturn.addProperty("Sequence", customerContact.realmGet$Sequence());

            // Dates use JSONHelper.addDatePropertyTOJsonObject, which decides how each date, or a
            // null one, appears.
            JSONHelper.addDatePropertyTOJsonObject(oReturn, "LastEditDate", customerContact.realmGet$LastEditDate());
            JSONHelper.addDatePropertyTOJsonObject(oReturn, "CreationDate", customerContact.realmGet$CreationDate());
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }

        return oReturn;
    }
}
