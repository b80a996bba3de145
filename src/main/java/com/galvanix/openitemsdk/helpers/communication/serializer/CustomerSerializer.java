/*
 * Writes a CustomerContract's identifier, names, address, contact details, principal, location,
 * photo reference, type and last-edit date into a flat Gson JsonObject. One try wraps the copy; an
 * exception is recorded through Crashlytics and the partly built object is still returned.
 */
package com.galvanix.openitemsdk.helpers.communication.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.CustomerContract;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.lang.reflect.Type;

public class CustomerSerializer implements JsonSerializer<CustomerContract> {
    public JsonElement serialize(CustomerContract customer, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject oReturn = new JsonObject();
        try {
            // CustomerID is the first key and is passed through StringHelper.trimEnd and then
            // trimStart. A null customer throws here and yields an empty object.
            oReturn.addProperty("CustomerID", StringHelper.trimStart(StringHelper.trimEnd(customer.realmGet$CustomerID())));
            oReturn.addProperty("CustomerDisplayName", customer.realmGet$CustomerDisplayName());
            oReturn.addProperty("Address", customer.realmGet$Address());
            oReturn.addProperty("CustomerName", customer.realmGet$CustomerName());
            oReturn.addProperty("ContactNumber", customer.realmGet$ContactNumber());
            oReturn.addProperty("ContactName", customer.realmGet$ContactName());
            oReturn.addProperty("PrincipalID", customer.realmGet$PrincipalID());
            oReturn.addProperty("Location", customer.realmGet$Location());
            oReturn.addProperty("PhotoGuid", customer.realmGet$PhotoGuid());
            oReturn.addProperty("CustomerTypeID", customer.realmGet$CustomerTypeID());

            // The one date goes through JSONHelper, which sets its JSON form and how a null date
            // is handled.
            JSONHelper.addDatePropertyTOJsonObject(oReturn, "LastEditDate", customer.realmGet$LastEditDate());
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }

        return oReturn;
    }
}
