/*
 * Converts a UserContract into a Gson JsonObject: fifteen scalar values are copied under keys
 * spelled like their getters' suffixes, then eleven date fields are added through JSONHelper. Any
 * exception is recorded with Crashlytics, and the object built up to that point is returned.
 */
package com.galvanix.openitemsdk.helpers.communication.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.communication.UserContract;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class UserSerializer implements JsonSerializer<UserContract> {

    /**
     * Gson calls this for each UserContract it encodes. The literal key strings define the JSON
     * field names, independent of getter names.
     */
    @Override
    public JsonElement serialize(UserContract src, java.lang.reflect.Type typeOfSrc, JsonSerializationContext context) {
        JsonObject jsonObject = new JsonObject();
        // A single try covers all properties in order, so a throw from an early getter drops every
        // later key, including all eleven dates at the end.
        try {
            jsonObject.addProperty("UserGuid", src.realmGet$UserGuid());
            jsonObject.addProperty("DisplayName", src.realmGet$DisplayName());
            jsonObject.addProperty("UserName", src.realmGet$UserName());
            jsonObject.addProperty("DisplayNameWithUserName", src.realmGet$DisplayNameWithUserName());
            jsonObject.addProperty("PersonIdentifier", src.realmGet$PersonIdentifier());
            jsonObject.addProperty("PrincipalID", src.realmGet$PrincipalID());
            jsonObject.addProperty("SerialNumber", src.realmGet$SerialNumber());
            jsonObject.addProperty("UserTypeID", src.realmGet$UserTypeID());
            jsonObject.addProperty("ContactTel", src.realmGet$ContactTel());
            // The two finger templates are added as the getters return them; nothing here encodes
            // or checks them, so their form is whatever the contract holds.
            jsonObject.addProperty("Finger1Template", src.realmGet$Finger1Template());
            jsonObject.addProperty("Finger2Template", src.realmGet$Finger2Template());
            jsonObject.addProperty("UserGroups", src.realmGet$UserGroups());
            jsonObject.addProperty("EmailAddress", src.realmGet$EmailAddress());
            jsonObject.addProperty("Vaccinated", src.realmGet$Vaccinated());
            jsonObject.addProperty("Blocked", src.realmGet$Blocked());
            //Dates
            JSONHelper.addDatePropertyTOJsonObject(jsonObject, "LastEditDate", src.realmGet$LastEditDate());
            // Every date, from LastEditDate above through EndDate, goes through the same
            // JSONHelper call, so changing date output for users means changing that helper, which
            // the other serializers here also use.
            JSONHelper.addDatePropertyTOJsonObject(jsonObject, "CovidScreeningPassedDateTime", src.realmGet$CovidScreeningPassedDateTime());
            JSONHelper.addDatePropertyTOJsonObject(jsonObject, "TermsAndConditionsTime", src.realmGet$TermsAndConditionsTime());
            JSONHelper.addDatePropertyTOJsonObject(jsonObject, "InductionStartTime", src.realmGet$InductionStartTime());
            JSONHelper.addDatePropertyTOJsonObject(jsonObject, "InductionEndTime", src.realmGet$InductionEndTime());
            JSONHelper.addDatePropertyTOJsonObject(jsonObject, "PPEIssueDateTime", src.realmGet$PPEIssueDateTime());
            JSONHelper.addDatePropertyTOJsonObject(jsonObject, "InductionExpiryDate", src.realmGet$InductionExpiryDate());
            JSONHelper.addDatePropertyTOJsonObject(jsonObject, "MedicalCertificateExpiryDate", src.realmGet$MedicalCertificateExpiryDate());
            JSONHelper.addDatePropertyTOJsonObject(jsonObject, "PDPExpiryDate", src.realmGet$PDPExpiryDate());
            JSONHelper.addDatePropertyTOJsonObject(jsonObject, "StartDate", src.realmGet$StartDate());
            JSONHelper.addDatePropertyTOJsonObject(jsonObject, "EndDate", src.realmGet$EndDate());

        } catch (Exception ex) {
            // The error is recorded, not rethrown, so Gson receives the partial object.
            Crashlytics.getInstance().recordException(ex);
        }
        return jsonObject;
    }
}
