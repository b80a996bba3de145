/*
 * Maps a TransporterContract to a Gson JsonObject with three plain keys, plus LastEditDate, which
 * is written through JSONHelper so its format comes from that helper.
 */
package com.galvanix.openitemsdk.helpers.communication.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.communication.TransporterContract;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class TransporterSerializer implements JsonSerializer<TransporterContract> {

    @Override
    public JsonElement serialize(TransporterContract src, java.lang.reflect.Type typeOfSrc, JsonSerializationContext context) {
        JsonObject jsonObject = new JsonObject();

        // If a getter throws, Crashlytics records it, and the object is returned holding only the
        // keys added before the failure.
        try {
            jsonObject.addProperty("TransporterID", src.realmGet$TransporterID());
            jsonObject.addProperty("TransporterName", src.realmGet$TransporterName());
            jsonObject.addProperty("Active", src.realmGet$Active());
            //Dates
            JSONHelper.addDatePropertyTOJsonObject(jsonObject, "LastEditDate", src.realmGet$LastEditDate());
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }

        // Because the catch covers Exception, failures inside the try do not reach the caller; it
        // gets an object instead.
        return jsonObject;
    }
}
