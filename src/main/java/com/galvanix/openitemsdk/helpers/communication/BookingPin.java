/*
 * Models one booking as a Realm-stored object keyed by its CaseID. It can be filled from a server
 * JSON object, from explicit values, or with empty defaults. The JSON constructor reads each field
 * through JSONHelper, derives the pin from the CaseID, and sets start, end and symptom only when
 * their keys are present. The public setters and the realm-prefixed accessors read and write the
 * same fields, but only setSymptom rewrites its input, so the two paths can store different
 * symptom text. The marked-for-delete flag starts false in every constructor and is never read
 * from JSON.
 */
package com.galvanix.openitemsdk.helpers.communication;

import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxyInterface;

import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BookingPin extends RealmObject implements com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxyInterface {

    /** JSON-FIELDS to parse to local data */
    public static final String JSON_FIELD_CASE_ID = "CaseID";
    public static final String JSON_FIELD_CREATION_DATE = "CreationDate";
    public static final String JSON_FIELD_MESSAGE = "MessageBody";
    public static final String JSON_FIELD_STATUS_CODE = "StatusCode";
    /**
     * The visitor's name is taken from the server's "Comments" key, and the phone number from
     * "Cellphone".
     */
    public static final String JSON_FIELD_VISITORS_NAME = "Comments";
    public static final String JSON_FIELD_VISITORS_PHONE_NUMBER = "Cellphone";
    public static final String JSON_FIELD_START_DATE = "StartDate";
    public static final String JSON_FIELD_END_DATE = "EndDate";
    public static final String JSON_FIELD_SYMPTOM = "Symptom";
    public static final String JSON_FIELD_PURPOSE_OF_VISIT = "PurposeOfVisit";
    /** Used as the pin when none can be taken from the CaseID */
    public static final String NO_PIN = "NoPin";
    /** The field to keep the message of the booking */
    public static final String FIELD_MESSAGE = "Message";
    /** OBS! "CaseID" is the PRIMARYKEY */
    public static final String FIELD_CASE_ID = "CaseID"; // OBS! PRIMARYKEY
    /**
     * FIELD_CASE_ID, FIELD_CREATION_DATE and FIELD_MESSAGE equal the Java field names CaseID,
     * BookingDateTime and Message, so renaming those fields means changing these strings too.
     */
    public static final String FIELD_CREATION_DATE = "BookingDateTime";
    /** This field is not exposed to the server nor can be updated using JSON */
    public static final String FIELD_IS_MARKED_FOR_DELETE = "isMarkedForDelete";

    /** Serverside specific parameters */
    public String Message;

    /**
     * When built from JSON this holds the part of CaseID after the first dash, or NO_PIN; the
     * other constructors store whatever they are given, the default one an empty string.
     */
    public String BookingPin;

    public String StatusCode;

    public Date BookingDateTime;
    public Date BookingStartDateTime;
    public Date BookingEndDateTime;
    /**
     * Realm primary key: each stored booking needs a distinct CaseID, so two objects left with the
     * default empty CaseID cannot be kept as separate entries.
     */
    @PrimaryKey
    public String CaseID;
    public String Symptom;
    public String PurposeOfVisit;
    public String VisitorName;
    public String VisitorPhoneNumber;
    /**
     * Local-only flag: all three constructors set it to false and none reads it from input.
     */
    public boolean isMarkedForDelete;

    /**
     * CaseID must be set first, because the pin below is derived from getCaseID().
     */
    public BookingPin(JSONObject jsonObject) throws JSONException {
        setCaseID(JSONHelper.getString(jsonObject, JSON_FIELD_CASE_ID));
        setBookingDateTime(JSONHelper.getDate(jsonObject, JSON_FIELD_CREATION_DATE));
        setMessage(JSONHelper.getString(jsonObject, JSON_FIELD_MESSAGE));
        // Split the pin from the CaseID - the part after the first "-" is the pin
        List<String> BookingIdParts = StringHelper.split(this.getCaseID(), "-");
        // Example: a CaseID that splits into "AB", "1234" and "C" yields pin "1234". A null list,
        // or one with fewer than two parts, yields NO_PIN.
        if (BookingIdParts != null && BookingIdParts.size() >= 2) {
            this.setBookingPin(BookingIdParts.get(1));
        } else {
            this.setBookingPin(NO_PIN);
        }
        setStatusCode(JSONHelper.getString(jsonObject, JSON_FIELD_STATUS_CODE));
        setVisitorName(JSONHelper.getString(jsonObject, JSON_FIELD_VISITORS_NAME));
        setVisitorPhoneNumber(JSONHelper.getString(jsonObject, JSON_FIELD_VISITORS_PHONE_NUMBER));
        setMarkedForDelete(false);
        setPurposeOfVisit(JSONHelper.getString(jsonObject, JSON_FIELD_PURPOSE_OF_VISIT));

        // Optional fields, only set when present in the JSON
        if(jsonObject.has(JSON_FIELD_START_DATE)){
            // When the key is absent the start date stays null, unlike the fields above, which are
            // always passed to their setters.
            setBookingStartDateTime(JSONHelper.getDate(jsonObject, JSON_FIELD_START_DATE));
        }
        if(jsonObject.has(JSON_FIELD_END_DATE)){
            setBookingEndDateTime(JSONHelper.getDate(jsonObject, JSON_FIELD_END_DATE));
        }
        if(jsonObject.has(JSON_FIELD_SYMPTOM)){
            // Goes through setSymptom, so a "pre-book-" marker is removed here; when the key is
            // missing, Symptom stays null.
            setSymptom(JSONHelper.getString(jsonObject, JSON_FIELD_SYMPTOM));
        }
    }

    /**
     * Empty strings let the string getters return "" rather than null, and BookingDateTime is set
     * to the moment of construction. Message, Symptom, PurposeOfVisit and the start and end dates
     * are left null.
     */
    public BookingPin() {
        this.setBookingDateTime(new Date());
        this.setCaseID("");
        this.setVisitorName("");
        this.setVisitorPhoneNumber("");
        this.setBookingPin("");
        this.setStatusCode("");
        setMarkedForDelete(false);
    }

    /**
     * Message and PurposeOfVisit are not set here. The symptom goes through setSymptom, which
     * calls replace on it, so it must be non-null.
     */
    public BookingPin(String caseID, String visitorName, Date bookingTime, Date startDate, Date endDate, String visitorsPhoneNumber, String pin, String StatusCode, String symptom) {
        this.setCaseID(caseID);
        this.setVisitorName(visitorName);
        this.setBookingDateTime(bookingTime);
        this.setVisitorPhoneNumber(visitorsPhoneNumber);
        this.setBookingPin(pin);
        this.setStatusCode(StatusCode);
        setMarkedForDelete(false);
        this.setBookingStartDateTime(startDate);
        this.setBookingEndDateTime(endDate);
        this.setSymptom(symptom);
    }


    /**
     * Setters
     **/
    public void setCaseID(String caseID) {
        this.CaseID = caseID;
    }

    public void setVisitorName(String visitorName) {
        this.VisitorName = visitorName;
    }

    public void setBookingDateTime(Date bookingTime) {
        this.BookingDateTime = bookingTime;
    }

    public void setBookingStartDateTime(Date bookingTime) {
        this.BookingStartDateTime = bookingTime;
    }

    public void setBookingEndDateTime(Date bookingTime) {
        this.BookingEndDateTime = bookingTime;
    }

    public void setVisitorPhoneNumber(String visitorPhoneNumber) {
        this.VisitorPhoneNumber = visitorPhoneNumber;
    }

    public void setBookingPin(String pin) {
        this.BookingPin = pin;
    }

    public void setStatusCode(String StatusCode) {
        this.StatusCode = StatusCode;
    }

    public void setMarkedForDelete(boolean isMarkedForDelete) {
        this.isMarkedForDelete = isMarkedForDelete;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    // Strips the "pre-book-" prefix from the symptom
    public void setSymptom(String symptom) {
        // replace removes every occurrence, not just a leading one: "pre-book-fever" becomes
        // "fever", and "a pre-book-b" becomes "a b".
        this.Symptom = symptom.replace("pre-book-", "");
    }

    /**
     * Getters
     **/
    public String getMessage() {
        return this.Message;
    }

    public String getCaseID() {
        return this.CaseID;
    }

    public String getVisitorName() {
        return this.VisitorName;
    }

    public String getVisitorPhoneNumber() {
        return this.VisitorPhoneNumber;
    }

    public String getBookingPin() {
        return this.BookingPin;
    }

    public String getStatusCode() {
        return this.StatusCode;
    }

    public Date getBookingDateTime() {
        return this.BookingDateTime;
    }

    public Date getBookingStartDateTime() {
        return this.BookingStartDateTime;
    }

    public Date getBookingEndDateTime() {
        return this.BookingEndDateTime;
    }

    /**
     * Boxes the primitive flag into a Boolean, so the result is never null.
     */
    public Boolean getMarkedForDeletee() {
        return this.isMarkedForDelete;
    }

    public String getSymptom() {
        return this.Symptom;
    }

    public String getPurposeOfVisit() {
        return this.PurposeOfVisit;
    }

    /**
     * Private, so PurposeOfVisit is assigned only by the JSON constructor or through
     * realmSet$PurposeOfVisit.
     */
    private void setPurposeOfVisit(String symptom) {
        this.PurposeOfVisit = symptom;
    }

    // Realm accessors (Realm's build step used to add them): each reads or writes its own field.

    @Override
    public Date realmGet$BookingDateTime() {
        return this.BookingDateTime;
    }

    @Override
    public void realmSet$BookingDateTime(Date value) {
        this.BookingDateTime = value;
    }

    @Override
    public String realmGet$BookingPin() {
        return this.BookingPin;
    }

    @Override
    public void realmSet$BookingPin(String value) {
        this.BookingPin = value;
    }

    @Override
    public String realmGet$StatusCode() {
        return this.StatusCode;
    }

    @Override
    public void realmSet$StatusCode(String value) {
        this.StatusCode = value;
    }

    @Override
    public String realmGet$VisitorName() {
        return this.VisitorName;
    }

    @Override
    public void realmSet$VisitorName(String value) {
        this.VisitorName = value;
    }

    @Override
    public String realmGet$VisitorPhoneNumber() {
        return this.VisitorPhoneNumber;
    }

    @Override
    public void realmSet$VisitorPhoneNumber(String value) {
        this.VisitorPhoneNumber = value;
    }

    @Override
    public String realmGet$Message() {
        return this.Message;
    }

    @Override
    public void realmSet$Message(String value) {
        this.Message = value;
    }

    @Override
    public boolean realmGet$isMarkedForDelete() {
        return this.isMarkedForDelete;
    }

    @Override
    public void realmSet$isMarkedForDelete(boolean value) {
        this.isMarkedForDelete = value;
    }

    @Override
    public String realmGet$CaseID() {
        return this.CaseID;
    }

    @Override
    public void realmSet$CaseID(String value) {
        // Writes the primary key field directly, with none of the pin derivation the JSON
        // constructor performs, so BookingPin is not updated to match.
        this.CaseID = value;
    }

    @Override
    public String realmGet$PurposeOfVisit() {
        return this.PurposeOfVisit;
    }

    @Override
    public void realmSet$PurposeOfVisit(String value) {
        this.PurposeOfVisit = value;
    }

    @Override
    public String realmGet$Symptom() {
        return this.Symptom;
    }

    @Override
    public void realmSet$Symptom(String value) {
        // Stores the value as given, without the "pre-book-" removal that setSymptom applies.
        this.Symptom = value;
    }

    @Override
    public Date realmGet$BookingStartDateTime() {
        return this.BookingStartDateTime;
    }

    @Override
    public void realmSet$BookingStartDateTime(Date value) {
        this.BookingStartDateTime = value;
    }

    @Override
    public Date realmGet$BookingEndDateTime() {
        return this.BookingEndDateTime;
    }

    @Override
    public void realmSet$BookingEndDateTime(Date value) {
        this.BookingEndDateTime = value;
    }
}
