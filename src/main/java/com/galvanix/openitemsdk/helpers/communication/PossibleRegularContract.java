/*
 * Stores a visitor as a Realm object keyed by VisitorGuid, filled either through setters or by the
 * JSON constructor. That constructor reads eight keys named by the FIELD_ constants. A key that
 * JSONHelper.getString cannot read leaves its field null, so a partly filled payload still yields
 * an object. The masked identifier and the photo URL are both derived from PersonIdentifier at
 * call time and are not stored.
 */
package com.galvanix.openitemsdk.helpers.communication;

import android.util.Log;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxyInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class PossibleRegularContract extends RealmObject implements com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxyInterface {

    /**
     * JSON key names read by the constructor. Some keys differ from their constant names:
     * FIELD_VISITOR_IDENTIFIER reads "PersonIdentifier" and FIELD_VISITOR_COMPANY reads "Company".
     */
    public static final String FIELD_VISITOR_GUID = "VisitorGuid";
    public static final String FIELD_VISITOR_IDENTIFIER = "PersonIdentifier";
    public static final String FIELD_VISITOR_IDENTIFIER_TYPE = "PersonIdentifierType";
    public static final String FIELD_VISITOR_TYPE_NAME = "VisitorTypeName";
    public static final String FIELD_VISITOR_NAME = "VisitorName";
    public static final String FIELD_VISITOR_COMPANY = "Company";
    public static final String FIELD_GENDER = "Gender";
    public static final String FIELD_CONTACT_NUMBER = "ContactNumber";


    /**
     * Realm keeps this guid unique among stored visitors, so a plain insert of a second visitor
     * with the same guid is rejected.
     */
    @PrimaryKey
    public String VisitorGuid;
    public String PersonIdentifier;
    public String PersonIdentifierType;
    public String VisitorTypeName;
    public String VisitorName;
    public String Company;
    public String Gender;
    public String ContactNumber;

    /**
     * Realm creates model instances through a public no-argument constructor, so this one has to
     * stay.
     */
    public PossibleRegularContract(){}

    public PossibleRegularContract(JSONObject object){

        // Writes the number of fields in the payload to the debug log.
        Log.d("PossibleRegular", "fields: " + object.length());

        // The guid is read first, inside its own try. Any exception from reading, logging or
        // setting it is only logged, and the remaining fields are still read.
        try {
            Log.d("PossibleRegular", " " + getString(object, FIELD_VISITOR_GUID));

            setVisitorGuid(getString(object, FIELD_VISITOR_GUID));


        }catch (Exception e){

            Log.d("PossibleRegular", e.toString());

        }

        // These reads sit outside the try. getString turns a JSONException into null, so a missing
        // key leaves only that field null.
        setVisitorName(getString(object, FIELD_VISITOR_NAME));
        setPersonIdentifier(getString(object, FIELD_VISITOR_IDENTIFIER));
        setPersonIdentifierType(getString(object, FIELD_VISITOR_IDENTIFIER_TYPE));
        setCompany(getString(object, FIELD_VISITOR_COMPANY));
        setVisitorTypeName(getString(object, FIELD_VISITOR_TYPE_NAME));
        setGender(getString(object, FIELD_GENDER));
        setContactNumber(getString(object, FIELD_CONTACT_NUMBER));


    }

    /**
     * Returns whatever JSONHelper.getString yields for the key, or null when it throws
     * JSONException. Other exception types are not caught here.
     */
    private String getString(JSONObject object , String field){

        String value;

        try{

            value = JSONHelper.getString(object , field );

        }catch (JSONException e){

            value = null;
        }

        return value;
    }


    public String getVisitorGuid() {
        return VisitorGuid;
    }

    public void setVisitorGuid(String visitorGuid) {
        VisitorGuid = visitorGuid;
    }

    public String getPersonIdentifier() {
        return PersonIdentifier;
    }

    /**
     * Returns "" for a null or empty identifier instead of calling
     * StringHelper.maskPersonIdentifier, so callers can show the result without a null check.
     */
    public String getMaskedPersonIdentifier(){
        if(!StringHelper.isNullOrEmpty(PersonIdentifier))
            return StringHelper.maskPersonIdentifier(PersonIdentifier);
        return "";
    }

    public void setPersonIdentifier(String personIdentifier) {
        PersonIdentifier = personIdentifier;
    }

    public String getPersonIdentifierType() {
        return PersonIdentifierType;
    }

    public void setPersonIdentifierType(String personIdentifierType) {
        PersonIdentifierType = personIdentifierType;
    }

    public String getVisitorName() {
        return VisitorName;
    }

    public void setVisitorName(String visitorName) {
        VisitorName = visitorName;
    }

    public String getContactNumber() {
        return ContactNumber;
    }

    public void setContactNumber(String contactNumber) {
        ContactNumber = contactNumber;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getCompany() {
        return Company;
    }

    public void setCompany(String company) {
        Company = company;
    }

    public String getVisitorTypeName() {
        return VisitorTypeName;
    }

    public void setVisitorTypeName(String visitorTypeName) {
        VisitorTypeName = visitorTypeName;
    }

    /**
     * The identifier is appended to the base URL as a raw, unencoded path segment, so the base URL
     * must end with "/". For a base ending in "api/" and identifier "123", this gives
     * "api/Visitors/FacialImageRaw/123" before APIHelper.appendDefaultParameters adds its
     * parameters. With no identifier it returns null, not "".
     */
    public String getPhotoUrl() {
        if (!StringHelper.isNullOrEmpty(PersonIdentifier)) {
            return (APIHelper.appendDefaultParameters(OpenItemData.getInstance().getBaseUrl()
                    + "Visitors/" + "FacialImageRaw/" + PersonIdentifier));
        }
        return null;
    }

    // Realm accessors (Realm's build step used to add them): each reads or writes its own field.

    @Override
    public String realmGet$VisitorGuid() {
        return this.VisitorGuid;
    }

    @Override
    public void realmSet$VisitorGuid(String value) {
        this.VisitorGuid = value;
    }

    @Override
    public String realmGet$PersonIdentifier() {
        return this.PersonIdentifier;
    }

    @Override
    public void realmSet$PersonIdentifier(String value) {
        this.PersonIdentifier = value;
    }

    @Override
    public String realmGet$PersonIdentifierType() {
        return this.PersonIdentifierType;
    }

    @Override
    public void realmSet$PersonIdentifierType(String value) {
        this.PersonIdentifierType = value;
    }

    @Override
    public String realmGet$VisitorTypeName() {
        return this.VisitorTypeName;
    }

    @Override
    public void realmSet$VisitorTypeName(String value) {
        this.VisitorTypeName = value;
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
    public String realmGet$Company() {
        return this.Company;
    }

    @Override
    public void realmSet$Company(String value) {
        this.Company = value;
    }

    @Override
    public String realmGet$Gender() {
        return this.Gender;
    }

    @Override
    public void realmSet$Gender(String value) {
        this.Gender = value;
    }

    @Override
    public String realmGet$ContactNumber() {
        return this.ContactNumber;
    }

    @Override
    public void realmSet$ContactNumber(String value) {
        this.ContactNumber = value;
    }
}
