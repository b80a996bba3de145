/*
 * Builds the JSON object for a weighbridge record by copying its fields onto a Gson JsonObject
 * under fixed property names, as a Gson serializer for WeighbridgeContract. Three numeric fields
 * are left out when zero, every other field is written unconditionally, and the creation date is
 * added through JSONHelper. Any exception is recorded to Crashlytics and the object built so far
 * is returned, so serialization never throws from this method.
 */
package com.galvanix.openitemsdk.helpers.communication.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.communication.WeighbridgeContract;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.lang.reflect.Type;

public class WeighBridgeSerializer implements JsonSerializer<WeighbridgeContract> {
    @Override
    public JsonElement serialize(WeighbridgeContract weighbridge, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject result = new JsonObject();
        // If weighbridge is null, the first field read throws, the catch records it and an empty
        // object is returned; a failure further down keeps the properties already added.
        try {
            result.addProperty("WeighbridgeGuid", weighbridge.WeighbridgeGuid);
            result.addProperty("WorkItemGuid", weighbridge.WorkItemGuid);
            result.addProperty("WorkItemTemplateGuid", weighbridge.WorkItemGuid);
            // Zero is treated as not set, so the key is left out rather than sent as 0; Weight and
            // CustomerVisitTypeID below follow the same rule.
            if (weighbridge.OdometerReading != 0) {
                result.addProperty("OdometerReading", weighbridge.OdometerReading);
            }
            if (weighbridge.Weight != 0) {
                result.addProperty("Weight", weighbridge.Weight);
            }
            if (weighbridge.CustomerVisitTypeID != 0) {
                result.addProperty("CustomerVisitTypeID", weighbridge.CustomerVisitTypeID);
            }
            result.addProperty("VehicleRegNo", weighbridge.VehicleRegNo);
            result.addProperty("Trailer1RegNo", weighbridge.Trailer1RegNo);
            result.addProperty("Trailer2RegNo", weighbridge.Trailer2RegNo);

            result.addProperty("PersonIdentifier", weighbridge.PersonIdentifier);
            result.addProperty("PersonIdentifierName", weighbridge.PersonIdentifierName);

            result.addProperty("TicketNumber", weighbridge.TicketNumber);

            result.addProperty("Customer", weighbridge.Customer);

            result.addProperty("TransporterId", weighbridge.TransporterId);
            result.addProperty("PurchaseOrderNumber", weighbridge.PurchaseOrderNumber);

            result.addProperty("BookingReferenceNumber", weighbridge.BookingReferenceNumber);
            result.addProperty("ShippingReferenceNumber", weighbridge.ShippingReferenceNumber);
            result.addProperty("GrossMass", weighbridge.GrossMass);
            result.addProperty("TareMass", weighbridge.TareMass);
            // The net mass is written under two keys, NetMass and NettMass, both taken from
            // NettMass, so a consumer reading either spelling gets the same value.
            result.addProperty("NetMass", weighbridge.NettMass);
            result.addProperty("NettMass", weighbridge.NettMass);
            result.addProperty("CustomerVisitTypeName", weighbridge.CustomerVisitTypeName);

            result.addProperty("ProductCode", weighbridge.ProductCode);
            result.addProperty("ProductName", weighbridge.ProductName);
            JSONHelper.addDatePropertyTOJsonObject(result, "CreationDate", weighbridge.CreationDate);

        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
        }
        return result;
    }
}
