/*
 * Builds a Gson JsonObject from a ScanItem by reading its public fields directly and adding
 * DateLogged through JSONHelper. Failures are recorded with Crashlytics, and the object built so
 * far is returned.
 */
package com.galvanix.openitemsdk.helpers.communication.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.communication.ScanItem;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class ScanItemSerializer implements JsonSerializer<ScanItem> {
    @Override
    public JsonElement serialize(ScanItem src, java.lang.reflect.Type typeOfSrc, JsonSerializationContext context) {
        JsonObject jsonObject = new JsonObject();

        try {
            jsonObject.addProperty("ScanItemGuid", src.ScanItemGuid);
            // ScanItemCode has its own try: if it fails, the key is still written, with an empty
            // string, and the remaining fields are still added, unlike a failure elsewhere, which
            // ends the outer block.
            try {
                jsonObject.addProperty("ScanItemCode", src.ScanItemCode);
            } catch (Exception ex) {
                jsonObject.addProperty("ScanItemCode", "");
                Crashlytics.getInstance().recordException(ex);
            }
            jsonObject.addProperty("ScanItemAction", src.ScanItemAction);
            jsonObject.addProperty("ScanItemData", src.ScanItemData);
            jsonObject.addProperty("ScanItemType", src.ScanItemType);
            jsonObject.addProperty("ScanInNumber", src.ScanInNumber);
            jsonObject.addProperty("ScanOutNumber", src.ScanOutNumber);
            jsonObject.addProperty("Latitude", src.Latitude);
            jsonObject.addProperty("Longitude", src.Longitude);

            //Dates
            JSONHelper.addDatePropertyTOJsonObject(jsonObject, "DateLogged", src.DateLogged);
        }
        catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }

        // The object is returned even after an outer failure, but keys after the failing one are
        // absent.
        return jsonObject;
    }
}
