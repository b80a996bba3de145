/*
 * Represents a support ticket stored with Realm. It can be built empty, from a server JSON object,
 * or from an id, type, description and date. The JSON constructor copies each key through the
 * setters, and a creation date that is null is replaced with the current local time. asHashMap
 * goes the other way: it builds the outgoing key/value map, turning the query type into a lookup
 * code through a Realm query. Public getters and setters wrap the realmGet$/realmSet$ accessors,
 * which Realm's proxy subclass overrides for managed objects.
 */
package com.galvanix.openitemsdk.helpers.communication;

import android.util.Log;

import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SupportTicket extends RealmObject
        implements com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface {

    /**
     * These equal the Java names of the stored fields below, so they match Realm field names
     * rather than JSON keys.
     */
    public static final String FIELD_TICKET_GUID = "ticketGUID";
    public static final String FIELD_QUERY_TYPE = "queryType";
    public static final String FIELD_TICKET_DESCRIPTION = "description";
    public static final String FIELD_CREATION_DATE = "creationDate";
    /**
     * Server JSON keys. The constructor reads several of them, and asHashMap writes the type code,
     * customer id and comments keys back.
     */
    public static final String JSON_CUSTOMER_SATISFACTION = "CustomerSatisfactionRating";
    private static final String JSON_SUPPORT_TICKET_ID = "SupportTicketID";
    private static final String JSON_SUPPORT_TICKET_STATUS_ID = "SupportTicketStatusID";
    private static final String JSON_SUPPORT_TICKET_STATUS_NAME = "SupportTicketStatusName";
    private static final String JSON_SUPPORT_TICKET_STATUS_COLOR = "SupportTicketStatusColor";
    private static final String JSON_CREATION_DATE = "CreationDate";
    private static final String JSON_QUERY_TYPE = "SupportTicketTypeCode";
    private static final String JSON_QUERY_FEEDBACK_TYPE = "SupportTicketFeedbackTypeCode";
    private static final String JSON_QUERY_DESCRIPTION = "Comments";
    private static final String JSON_CONTACT_GUID = "ContactGuid";
    private static final String JSON_CONTACT_NAME = "ContactName";
    private static final String JSON_CUSTOMER_ID = "CustomerID";
    private static final String JSON_REPLY = "Reply";
    private static final String JSON_TICKET_ATTACHMENTS = "PhotoGuid";

    /**
     * Primary key. The no-arg constructor sets it to an empty string, so it needs a distinct value
     * before more than one such ticket is stored.
     */
    @PrimaryKey
    private String ticketGUID;
    private String state;
    private String stateColor;
    private String queryType;
    private String description;
    private String customerSatisfactionRating;
    private String photoGUID;
    private String reply;
    private String contactName;
    private String contactGuid;
    private String customerID;
    private String supportTicketFeedbackTypeCode;
    private Date creationDate;
    /**
     * Primitive int, so it is 0 whenever the JSON constructor fails before setting it or when the
     * third constructor is used.
     */
    private int stateId;

    /**
     * Starts with empty strings for the text fields and the current local time as the creation
     * date, so most getters return "" instead of null.
     */
    public SupportTicket(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$photoGUID(null);
        setTicketGUID("");
        setQueryType("");
        setDescription("");
        setCreationDate(DateHelper.getDateLocal(new Date()));
        setSynced(false);
        setState("");
        setReply("");
        setContactName("");
        setContactGuid("");
        setCustomerID("");
    }

    /**
     * Fills every field from the server JSON object. Fields whose keys come after a failing read
     * keep their Java defaults, null or 0.
     */
    public SupportTicket(JSONObject jsonObject){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // photoGUID is cleared first, so it stays null if the JSON read fails before the
        // attachment key is reached.
        realmSet$photoGUID(null);
            try {
                setTicketGUID(JSONHelper.getString(jsonObject, JSON_SUPPORT_TICKET_ID));
                setState(JSONHelper.getString(jsonObject, JSON_SUPPORT_TICKET_STATUS_NAME));
                // The status id uses 0 as the default argument for the lookup.
                setStateId(JSONHelper.getInteger(jsonObject, JSON_SUPPORT_TICKET_STATUS_ID, 0));

                // A null date from the JSON is replaced with the current local time by
                // setCreationDate.
                setCreationDate(JSONHelper.getDate(jsonObject, JSON_CREATION_DATE));

                setQueryType(JSONHelper.getString(jsonObject, JSON_QUERY_TYPE));
                setQueryFeedbackTypeCode(JSONHelper.getString(jsonObject, JSON_QUERY_FEEDBACK_TYPE));


                setStateColor(JSONHelper.getString(jsonObject, JSON_SUPPORT_TICKET_STATUS_COLOR));

                setDescription(JSONHelper.getString(jsonObject, JSON_QUERY_DESCRIPTION));
                setAttachmentGUID(JSONHelper.getString(jsonObject, JSON_TICKET_ATTACHMENTS));
                setReply(JSONHelper.getString(jsonObject, JSON_REPLY));
                setContactName(JSONHelper.getString(jsonObject, JSON_CONTACT_NAME));
                setContactGuid(JSONHelper.getString(jsonObject, JSON_CONTACT_GUID));
                setCustomerID(JSONHelper.getString(jsonObject, JSON_CUSTOMER_ID));

                // The rating is first read as an integer and stored as text; for example, 4
                // becomes "4". If that read throws any exception, the raw string value is stored
                // instead.
                try {
                    setCustomerSatisfactionRating(String.valueOf(JSONHelper.getInteger(jsonObject, JSON_CUSTOMER_SATISFACTION, 0)));
                }
                catch (Exception ex) {
                    setCustomerSatisfactionRating(JSONHelper.getString(jsonObject, JSON_CUSTOMER_SATISFACTION));
                }

            } catch (JSONException e) {
                // The exception is logged and swallowed, so the caller still gets a ticket,
                // possibly only partly filled.
                Log.e(SupportTicket.class.getSimpleName(), e.toString());
            }

    }

    /**
     * Fields such as state, reply, contact and customer id are not set and stay null. getReply
     * still returns "" for them.
     */
    public SupportTicket(String ticketGuid, String ticketQueryType, String ticketDescription, Date creationDate){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$photoGUID(null);
        setTicketGUID(ticketGuid);
        setQueryType(ticketQueryType);
        setDescription(ticketDescription);
        setCreationDate(creationDate);
    }

    public void setCustomerID(String customerID) {
        realmSet$customerID(customerID);
    }

    public String getCustomerID() {
        return realmGet$customerID();
    }

    public void setSynced(boolean synced) {
    }

    public void setContactName(String contactName) {
        realmSet$contactName(contactName);
    }

    public void setContactGuid(String contactGuid) {
        realmSet$contactGuid(contactGuid);
    }

    public String getContactGuid() {
        return realmGet$contactGuid();
    }

    public void setTicketGUID(String ticketGUID) {
        realmSet$ticketGUID(ticketGUID);
    }

    public void setReply(String reply) {
        realmSet$reply(reply);
    }

    public void setQueryType(String queryType) {
        realmSet$queryType(queryType);
    }

    public void setQueryFeedbackTypeCode(String queryTypeCode) {
        realmSet$supportTicketFeedbackTypeCode(queryTypeCode);
    }

    public void setCustomerSatisfactionRating(String customerSatisfactionRating) {
        realmSet$customerSatisfactionRating(customerSatisfactionRating);
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    /**
     * A null argument is never stored; the current local time from DateHelper is stored instead.
     */
    public void setCreationDate(Date creationDate) {
        if(creationDate==null){
            realmSet$creationDate(DateHelper.getDateLocal(new Date()));
        }else {
            realmSet$creationDate(creationDate);
        }
    }

    public void setState(String state) {
        realmSet$state(state);
    }

    public void setStateId(int stateId) {
        realmSet$stateId(stateId);
    }

    public void setStateColor(String stateColor) {
        realmSet$stateColor(stateColor);
    }

    /**
     * This sets photoGUID, which is read back through getPhotoGUID.
     */
    public void setAttachmentGUID(String attachmentGUID) {
        realmSet$photoGUID(attachmentGUID);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public String getTicketGUID() {
        return realmGet$ticketGUID();
    }

    public String getQueryType() {
        return realmGet$queryType();
    }

    public String getQueryFeedbackTypeCode() {
        return realmGet$supportTicketFeedbackTypeCode();
    }

    public String getCustomerSatisfactionRating() {
        return realmGet$customerSatisfactionRating();
    }
    public String getState() {
        return realmGet$state();
    }

    public int getStateId() {
        return realmGet$stateId();
    }

    public String getStateColor() {
        return realmGet$stateColor();
    }

    public Date getCreationDate() {
        return realmGet$creationDate();
    }

    public String getPhotoGUID() {
        return realmGet$photoGUID();
    }

    public String getContactName() {
        return realmGet$contactName();
    }

    /**
     * Builds the outgoing request values keyed by the same JSON names used when parsing. The type
     * code key appears only when a lookup row matches.
     */
    public HashMap<String, String> asHashMap(Realm realm) {
        HashMap<String, String> values = new HashMap<>();

        // Without an open Realm the lookup is skipped, and the map omits the type code instead of
        // failing.
        if(realm != null && !realm.isClosed()) {
            // Name must equal the stored query type exactly, while GroupName ignores case. For
            // example, queryType "Billing" with a matching row whose code is "BIL" puts "BIL"
            // under SupportTicketTypeCode, and only the first match is used.
            LookupItemContract lookupItem = realm.where(LookupItemContract.class).equalTo("Name", getQueryType()).and().equalTo("GroupName", "SupportTicketTypes", Case.INSENSITIVE).findFirst();
            if(lookupItem != null) {
                values.put(JSON_QUERY_TYPE, lookupItem.realmGet$Code());
            }
        }

        // These two are always put, and a null getter result is stored as a null value in the
        // HashMap.
        values.put(JSON_CUSTOMER_ID, getCustomerID());
        values.put(JSON_QUERY_DESCRIPTION, getDescription());

        return values;
    }

    /**
     * Null and empty replies both come back as "", so callers never receive null from this getter.
     */
    public String getReply() {
        if(StringHelper.isNullOrEmpty(realmGet$reply())) {
            return "";
        }
        else {
            return realmGet$reply();
        }
    }

    /**
     * Direct field access on an unmanaged object; for a managed object Realm's proxy override
     * reads and writes the database instead.
     */
    @Override
    public String realmGet$contactGuid() {
        return contactGuid;
    }

    @Override
    public String realmGet$contactName() {
        return contactName;
    }

    @Override
    public Date realmGet$creationDate() {
        return creationDate;
    }

    @Override
    public String realmGet$customerID() {
        return customerID;
    }

    @Override
    public String realmGet$customerSatisfactionRating() {
        return customerSatisfactionRating;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public String realmGet$photoGUID() {
        return photoGUID;
    }

    @Override
    public String realmGet$queryType() {
        return queryType;
    }

    @Override
    public String realmGet$reply() {
        return reply;
    }

    @Override
    public String realmGet$state() {
        return state;
    }

    @Override
    public String realmGet$stateColor() {
        return stateColor;
    }

    @Override
    public int realmGet$stateId() {
        return stateId;
    }

    @Override
    public String realmGet$supportTicketFeedbackTypeCode() {
        return supportTicketFeedbackTypeCode;
    }

    @Override
    public String realmGet$ticketGUID() {
        return ticketGUID;
    }

    @Override
    public void realmSet$contactGuid(String contactGuid) {
        this.contactGuid = contactGuid;
    }

    @Override
    public void realmSet$contactName(String contactName) {
        this.contactName = contactName;
    }

    @Override
    public void realmSet$creationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    @Override
    public void realmSet$customerID(String customerID) {
        this.customerID = customerID;
    }

    @Override
    public void realmSet$customerSatisfactionRating(String customerSatisfactionRating) {
        this.customerSatisfactionRating = customerSatisfactionRating;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$photoGUID(String photoGUID) {
        this.photoGUID = photoGUID;
    }

    @Override
    public void realmSet$queryType(String queryType) {
        this.queryType = queryType;
    }

    @Override
    public void realmSet$reply(String reply) {
        this.reply = reply;
    }

    @Override
    public void realmSet$state(String state) {
        this.state = state;
    }

    @Override
    public void realmSet$stateColor(String stateColor) {
        this.stateColor = stateColor;
    }

    @Override
    public void realmSet$stateId(int stateId) {
        this.stateId = stateId;
    }

    @Override
    public void realmSet$supportTicketFeedbackTypeCode(String supportTicketFeedbackTypeCode) {
        this.supportTicketFeedbackTypeCode = supportTicketFeedbackTypeCode;
    }

    @Override
    public void realmSet$ticketGUID(String ticketGUID) {
        this.ticketGUID = ticketGUID;
    }

}
