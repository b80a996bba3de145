/*
 * Serialises a SupportTicket into a Gson JsonObject using camelCase keys, except CustomerID, which
 * keeps its capitalised form and is passed through StringHelper trimEnd and then trimStart.
 * creationDate is added last through JSONHelper.
 */
package com.galvanix.openitemsdk.helpers.communication.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.SupportTicket;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class SupportTicketSerializer implements JsonSerializer<SupportTicket> {
    @Override
    public JsonElement serialize(SupportTicket src, java.lang.reflect.Type typeOfSrc, JsonSerializationContext context) {
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("ticketGUID", src.getTicketGUID());
            jsonObject.addProperty("queryType", src.getQueryType());
            // The feedback code key is added only when StringHelper.isNullOrEmpty returns false,
            // so tickets without a code carry no such key. The key is named
            // supportTicketFeedbackTypeCode, not after its getter.
            if (!StringHelper.isNullOrEmpty(src.getQueryFeedbackTypeCode())) {
                jsonObject.addProperty("supportTicketFeedbackTypeCode", src.getQueryFeedbackTypeCode());
            }

            jsonObject.addProperty("description", src.getDescription());
            jsonObject.addProperty("contactName", src.getContactName());
            jsonObject.addProperty("CustomerID", StringHelper.trimStart(StringHelper.trimEnd(src.getCustomerID())));
            jsonObject.addProperty("state", src.getState());
            jsonObject.addProperty("stateColor", src.getStateColor());
            jsonObject.addProperty("photoGUID", src.getPhotoGUID());
            jsonObject.addProperty("reply", src.getReply());
            //Dates
            JSONHelper.addDatePropertyTOJsonObject(jsonObject, "creationDate", src.getCreationDate());
        } catch (Exception ex) {
            // The exception is recorded and the partial object is returned, so keys after the
            // failing getter, such as creationDate, may be missing.
            Crashlytics.getInstance().recordException(ex);
        }
        return jsonObject;
    }
}
