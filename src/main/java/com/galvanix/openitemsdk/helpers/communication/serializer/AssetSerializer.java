/*
 * Serializes an AssetContract into a flat Gson JsonObject carrying the asset's identity,
 * description, ownership links, purchase details, photo fields and five dates. Each value is
 * copied through its realmGet$ accessor under a fixed key. Only CustomerID is passed through
 * StringHelper first, and dates go through JSONHelper. A single try wraps everything, so an
 * exception is recorded through Crashlytics and the object is returned holding only the keys added
 * before it.
 */
package com.galvanix.openitemsdk.helpers.communication.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.AssetContract;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.lang.reflect.Type;

public class AssetSerializer implements JsonSerializer<AssetContract> {
    public JsonElement serialize(AssetContract asset, Type typeOfSrc, JsonSerializationContext context) {
        // addProperty stores a null String, Number or Boolean as JSON null, so unset values still
        // appear as keys.
        JsonObject oReturn = new JsonObject();
    
        try {
            oReturn.addProperty("AssetGuid", asset.realmGet$AssetGuid());
            oReturn.addProperty("AssetName", asset.realmGet$AssetName());
            oReturn.addProperty("AssetDescription", asset.realmGet$AssetDescription());
            oReturn.addProperty("Barcode", asset.realmGet$Barcode());
            oReturn.addProperty("Colour", asset.realmGet$Colour());
            // CustomerID goes through StringHelper.trimEnd and then trimStart before being
            // written.
            oReturn.addProperty("CustomerID", StringHelper.trimStart(StringHelper.trimEnd(asset.realmGet$CustomerID())));
            oReturn.addProperty("ContactNumber", asset.realmGet$ContactNumber());
            oReturn.addProperty("Condition", asset.realmGet$Condition());
            oReturn.addProperty("DisplayName", asset.realmGet$DisplayName());
            oReturn.addProperty("DriverContract", asset.realmGet$DriverContract());
            oReturn.addProperty("Location", asset.realmGet$Location());
            oReturn.addProperty("Make", asset.realmGet$Make());
            oReturn.addProperty("MajorCategory", asset.realmGet$MajorCategory());
            oReturn.addProperty("MinorCategory", asset.realmGet$MinorCategory());
            oReturn.addProperty("Model", asset.realmGet$Model());
            // PhotoData is copied whole. The nested asset entries that CaseSerializer builds leave
            // this key out, along with DisplayName, Location and several others.
            oReturn.addProperty("PhotoData", asset.realmGet$PhotoData());
            oReturn.addProperty("PhotoGuid", asset.realmGet$PhotoGuid());
            oReturn.addProperty("PrincipalID", asset.realmGet$PrincipalID());
            oReturn.addProperty("PurchasePrice", asset.realmGet$PurchasePrice());
            oReturn.addProperty("RFID", asset.realmGet$RFID());
            oReturn.addProperty("SerialNumber", asset.realmGet$SerialNumber());
            oReturn.addProperty("ServiceCode", asset.realmGet$ServiceCode());
            oReturn.addProperty("Type", asset.realmGet$Type());
            oReturn.addProperty("UserDisplayName", asset.realmGet$UserDisplayName());
            oReturn.addProperty("UserGuid", asset.realmGet$UserGuid());
            oReturn.addProperty("VehicleGuid", asset.realmGet$VehicleGuid());
            oReturn.addProperty("Active", asset.realmGet$Active());
            oReturn.addProperty("Quantity", asset.realmGet$Quantity());
            oReturn.addProperty("ReasonCode", asset.realmGet$ReasonCode());

            // All five dates are added after the plain fields, so any earlier exception drops
            // every date key.
            JSONHelper.addDatePropertyTOJsonObject(oReturn, "CreationDate", asset.realmGet$CreationDate());
            JSONHelper.addDatePropertyTOJsonObject(oReturn, "LastEditDate", asset.realmGet$LastEditDate());
            JSONHelper.addDatePropertyTOJsonObject(oReturn, "PurchaseDate", asset.realmGet$PurchaseDate());
            JSONHelper.addDatePropertyTOJsonObject(oReturn, "ReturnedDate", asset.realmGet$ReturnedDate());
            JSONHelper.addDatePropertyTOJsonObject(oReturn, "RegistrationDate", asset.realmGet$RegistrationDate());

        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }
    
        return oReturn;
    }
}
