/*
 * Builds the JSON form of a CaseContract: flat case fields copied through realmGet$ accessors,
 * then an optional PlannedEventPersons array and an optional Assets array. Each array element is
 * built by hand into its own JsonObject. Persons go through getJsonObject, which adds a nested
 * Signature object when one exists, and serialize then appends the attendance timestamp. Assets
 * get a smaller key set than AssetSerializer produces. An outer try records any exception through
 * Crashlytics and returns what was built so far; the asset loop has its own inner try, so a
 * failure there loses only the Assets array.
 */
package com.galvanix.openitemsdk.helpers.communication.serializer;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.AssetContract;
import com.galvanix.openitemsdk.helpers.communication.CaseContract;
import com.galvanix.openitemsdk.helpers.communication.PlannedEventPersonContract;
import com.galvanix.openitemsdk.helpers.communication.Signature;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.lang.reflect.Type;

public class CaseSerializer implements JsonSerializer<CaseContract> {
    
    /**
     * The order matters when something fails: flat fields come first, then persons, then assets,
     * and an exception skips everything after the point where it is thrown.
     */
    public JsonElement serialize(CaseContract caseContract, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject oReturn = new JsonObject();
        try {
            // A null caseContract throws here, so the result is an empty object.
            oReturn.addProperty("CaseID", caseContract.realmGet$CaseID());
            oReturn.addProperty("CaseNumber", caseContract.realmGet$CaseNumber());
            oReturn.addProperty("StatusCode", caseContract.realmGet$StatusCode());
            oReturn.addProperty("Title", caseContract.realmGet$Title());
            oReturn.addProperty("Comments", caseContract.realmGet$Comments());
            
            
            // CustomerID is passed through StringHelper.trimEnd and then trimStart; the nested
            // asset CustomerID further down is not.
            oReturn.addProperty("CustomerID", StringHelper.trimStart(StringHelper.trimEnd(caseContract.realmGet$CustomerID())));
            
            oReturn.addProperty("PrincipalID", caseContract.realmGet$PrincipalID());
            oReturn.addProperty("ContactGuid", caseContract.realmGet$ContactGuid());
            oReturn.addProperty("ExternalID", caseContract.realmGet$ExternalID());
            oReturn.addProperty("ExternalStatus", caseContract.realmGet$ExternalStatus());
            oReturn.addProperty("CustomerName", caseContract.realmGet$CustomerName());
            oReturn.addProperty("Cellphone", caseContract.realmGet$Cellphone());
            oReturn.addProperty("MembershipName", caseContract.realmGet$MembershipName());
            oReturn.addProperty("VehicleRegNo", caseContract.realmGet$VehicleRegNo());
            oReturn.addProperty("DayID", caseContract.realmGet$DayID());
            oReturn.addProperty("Symptom", caseContract.realmGet$Symptom());
            oReturn.addProperty("MembershipNumber", caseContract.realmGet$MembershipNumber());
            oReturn.addProperty("PurposeOfVisit", caseContract.realmGet$PurposeOfVisit());
            oReturn.addProperty("ValidationMessage", caseContract.realmGet$ValidationMessage());
            oReturn.addProperty("Token", caseContract.realmGet$Token());
            oReturn.addProperty("Reason", caseContract.realmGet$Reason());

            // Dates use JSONHelper.addDatePropertyTOJsonObject, which decides their JSON form and
            // how a null date is handled.
            JSONHelper.addDatePropertyTOJsonObject(oReturn, "StartDate", caseContract.realmGet$StartDate());
            JSONHelper.addDatePropertyTOJsonObject(oReturn, "EndDate", caseContract.realmGet$EndDate());
            JSONHelper.addDatePropertyTOJsonObject(oReturn, "LastEditDate", caseContract.realmGet$LastEditDate());
            JSONHelper.addDatePropertyTOJsonObject(oReturn, "CreationDate", caseContract.realmGet$CreationDate());
            JSONHelper.addDatePropertyTOJsonObject(oReturn, "EventTime", caseContract.realmGet$EventTime());

            oReturn.addProperty("Address", caseContract.realmGet$Address());
            oReturn.addProperty("MessageBody", caseContract.realmGet$MessageBody());
            oReturn.addProperty("PersonIdentifier", caseContract.realmGet$PersonIdentifier());
            oReturn.addProperty("RequireTag", caseContract.realmGet$RequireTag());
            oReturn.addProperty("CheckoutDurationMinutes", caseContract.realmGet$CheckoutDurationMinutes());
            oReturn.addProperty("Offline", caseContract.realmGet$Offline());
            oReturn.addProperty("TagBarcode", caseContract.realmGet$TagBarcode());
            oReturn.addProperty("NumberOfKeysIssued", caseContract.realmGet$NumberOfKeysIssued());
            oReturn.addProperty("NumberOfKeysReturned", caseContract.realmGet$NumberOfKeysReturned());

            // PlannedEventPersons is read as a field, not through an accessor. When it is null the
            // key is left out entirely; an empty list gives an empty array.
            if(caseContract.PlannedEventPersons != null)
            {
                JsonArray oPlannedEventPersons = new JsonArray();
                for (PlannedEventPersonContract oPlannedEventPerson : caseContract.PlannedEventPersons) {

                    // There is no inner try here. A null element or a throwing value sends control
                    // to the outer catch, which drops this array and skips the whole Assets block
                    // as well.
                    JsonObject oAttendant = getJsonObject(oPlannedEventPerson);
                    // Added after getJsonObject returns, so AttendantTimestamp is the last key of
                    // each attendant, after Signature when present.
                    JSONHelper.addDatePropertyTOJsonObject(oAttendant, "AttendantTimestamp", oPlannedEventPerson.DateTimeAttended);
                    oPlannedEventPersons.add(oAttendant);

                }
                // The array is attached only after every person is built, so a failure midway
                // leaves no partial PlannedEventPersons key.
                oReturn.add("PlannedEventPersons", oPlannedEventPersons);
            }


            // Same rule as the persons list: a null list omits the key, and an empty one gives an
            // empty array.
            if(caseContract.Assets != null)
            {
                // This inner try keeps a bad asset from reaching the outer catch. Because Assets
                // is the last block, only the Assets key is lost.
                try
                {
                    JsonArray oAssets = new JsonArray();
                    for (AssetContract asset : caseContract.Assets) {

                        // Each asset is written by hand rather than through AssetSerializer or the
                        // context, with 25 keys. ContactNumber, Condition, DisplayName,
                        // DriverContract, Location, PhotoData, ServiceCode, UserDisplayName and
                        // LastEditDate are left out.
                        JsonObject assetObject = new JsonObject();
                        assetObject.addProperty("AssetGuid", asset.realmGet$AssetGuid());
                        assetObject.addProperty("AssetName", asset.realmGet$AssetName());
                        assetObject.addProperty("AssetDescription", asset.realmGet$AssetDescription());
                        assetObject.addProperty("RFID", asset.realmGet$RFID());
                        assetObject.addProperty("SerialNumber", asset.realmGet$SerialNumber());
                        assetObject.addProperty("Barcode", asset.realmGet$Barcode());
                        assetObject.addProperty("Make", asset.realmGet$Make());
                        assetObject.addProperty("Model", asset.realmGet$Model());
                        JSONHelper.addDatePropertyTOJsonObject(assetObject, "PurchaseDate", asset.realmGet$PurchaseDate());
                        JSONHelper.addDatePropertyTOJsonObject(assetObject, "RegistrationDate", asset.realmGet$RegistrationDate());
                        JSONHelper.addDatePropertyTOJsonObject(assetObject, "ReturnedDate", asset.realmGet$ReturnedDate());
                        assetObject.addProperty("PurchasePrice", asset.realmGet$PurchasePrice());
                        JSONHelper.addDatePropertyTOJsonObject(assetObject, "CreationDate", asset.realmGet$CreationDate());
                        // Written as returned, without the trimEnd and trimStart pass used for the
                        // case's own CustomerID.
                        assetObject.addProperty("CustomerID", asset.realmGet$CustomerID());
                        assetObject.addProperty("PrincipalID", asset.realmGet$PrincipalID());
                        assetObject.addProperty("Active", asset.realmGet$Active());
                        assetObject.addProperty("PhotoGuid", asset.realmGet$PhotoGuid());
                        assetObject.addProperty("UserGuid", asset.realmGet$UserGuid());
                        assetObject.addProperty("VehicleGuid", asset.realmGet$VehicleGuid());
                        assetObject.addProperty("MajorCategory", asset.realmGet$MajorCategory());
                        assetObject.addProperty("MinorCategory", asset.realmGet$MinorCategory());
                        assetObject.addProperty("Type", asset.realmGet$Type());
                        assetObject.addProperty("Colour", asset.realmGet$Colour());
                        assetObject.addProperty("Quantity", asset.realmGet$Quantity());
                        assetObject.addProperty("ReasonCode", asset.realmGet$ReasonCode());

                        oAssets.add(assetObject);
                        
                    }
                    // Added after the loop, so an exception on any asset leaves the key out rather
                    // than writing a partial array.
                    oReturn.add("Assets", oAssets);
                }
                catch (Exception ex)
                {
                    Crashlytics.getInstance().recordException(ex);
                }

            }

        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }
        return oReturn;
    }

    /**
     * Builds one attendant object from the person's public fields; serialize adds the timestamp
     * afterwards. A null argument throws on the first field read, and the caller's outer try
     * catches it.
     */
    private static JsonObject getJsonObject(PlannedEventPersonContract oPlannedEventPerson) {
        JsonObject oAttendant = new JsonObject();

        oAttendant.addProperty("PersonGuid", oPlannedEventPerson.PersonGuid);
        oAttendant.addProperty("PersonIdentifier", oPlannedEventPerson.PersonIdentifier);
        oAttendant.addProperty("PersonIdentifierType", oPlannedEventPerson.PersonIdentifierType);
        oAttendant.addProperty("PersonIdentifierName", oPlannedEventPerson.PersonIdentifierName);
        oAttendant.addProperty("FacialBase64", oPlannedEventPerson.FacialBase64);
        oAttendant.addProperty("FacialTemplatePhotoGuid", oPlannedEventPerson.FacialTemplatePhotoGuid);
        // addProperty writes a null String, Number or Boolean as JSON null, so these keys appear
        // even when unset.
        oAttendant.addProperty("Distance", oPlannedEventPerson.Distance);

        // With no signature, the Signature key is left out rather than written as JSON null.
        if(oPlannedEventPerson.Signature !=null)
        {
            Signature signature = oPlannedEventPerson.Signature;
            JsonObject oSignature = new JsonObject();
            oSignature.addProperty("SignatureGuid",signature.getSignatureGuid());
            oSignature.addProperty("SignatureBy",signature.getSignatureBy());
            oSignature.addProperty("SignatureBase64",signature.getSignatureBase64());
            oSignature.addProperty("SignatureUrl",signature.getSignatureUrl());
            // SignedDate goes through addProperty like the other signature values, not through the
            // JSONHelper date helper used for the case dates.
            oSignature.addProperty("SignedDate",signature.getSignedDate());
            oSignature.addProperty("WorkItemGuid",signature.getWorkItemGuid());
            oAttendant.add("Signature", oSignature);

        }
        return oAttendant;
	}
}
