/*
 * Declares accessors for a stored visitor: identity and document details, contact and company, the
 * visitor type, status flags, facial and fingerprint references, and permit and vaccination data.
 * Each getter has a setter of the same type, in the same order.
 */
package io.realm;

import java.util.Date;

public interface com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface {
    public String realmGet$VisitorGuid();
    public Date realmGet$LastEditDate();
    public String realmGet$ExternalID();
    public String realmGet$NPRPhotoGuid();
    public String realmGet$PhotoUrl();
    public String realmGet$PersonIdentifier();
    public String realmGet$PersonIdentifierType();
    public String realmGet$VisitorName();
    public String realmGet$Company();
    public String realmGet$ContactNumber();
    /**
     * VisitorTypeID is a primitive int here, while the schedule and regular contract records
     * declare VisitorTypeID as a String, so a value moved between them needs a conversion.
     */
    public int realmGet$VisitorTypeID();
    public String realmGet$VisitorTypeName();
    /**
     * EnumVisitorType is a second int, separate from VisitorTypeID, and both are primitive, so
     * neither can be null.
     */
    public int realmGet$EnumVisitorType();
    public Boolean realmGet$Blocked();
    /**
     * FacialTemplate is a primitive boolean, but HasFacialImage two lines down is a Boolean that
     * can be null.
     */
    public boolean realmGet$FacialTemplate();
    public Integer realmGet$PhotoConfidenceLevel();
    public Boolean realmGet$HasFacialImage();
    public Boolean realmGet$Undesired();
    public String realmGet$FacialTemplatePhotoGuid();
    /**
     * imageBase64 is the only name in this record that starts in lower case, so its accessors are
     * realmGet$imageBase64 and realmSet$imageBase64.
     */
    public String realmGet$imageBase64();
    public String realmGet$FacialImage();
    public String realmGet$FingerPrintTemplateGuid();
    public String realmGet$DocumentType();
    public String realmGet$Comments();
    public String realmGet$CountryCode();
    public String realmGet$Gender();
    /**
     * ParentVisitorGuid is a String, not a link to another stored visitor object.
     */
    public String realmGet$ParentVisitorGuid();
    public Date realmGet$PermitExpiryDate();
    public Boolean realmGet$Vaccinated();
    public void realmSet$VisitorGuid(String value);
    public void realmSet$LastEditDate(Date value);
    public void realmSet$ExternalID(String value);
    public void realmSet$NPRPhotoGuid(String value);
    public void realmSet$PhotoUrl(String value);
    public void realmSet$PersonIdentifier(String value);
    public void realmSet$PersonIdentifierType(String value);
    public void realmSet$VisitorName(String value);
    public void realmSet$Company(String value);
    public void realmSet$ContactNumber(String value);
    public void realmSet$VisitorTypeID(int value);
    public void realmSet$VisitorTypeName(String value);
    public void realmSet$EnumVisitorType(int value);
    public void realmSet$Blocked(Boolean value);
    public void realmSet$FacialTemplate(boolean value);
    public void realmSet$PhotoConfidenceLevel(Integer value);
    public void realmSet$HasFacialImage(Boolean value);
    public void realmSet$Undesired(Boolean value);
    public void realmSet$FacialTemplatePhotoGuid(String value);
    public void realmSet$imageBase64(String value);
    public void realmSet$FacialImage(String value);
    public void realmSet$FingerPrintTemplateGuid(String value);
    public void realmSet$DocumentType(String value);
    public void realmSet$Comments(String value);
    public void realmSet$CountryCode(String value);
    public void realmSet$Gender(String value);
    public void realmSet$ParentVisitorGuid(String value);
    public void realmSet$PermitExpiryDate(Date value);
    public void realmSet$Vaccinated(Boolean value);
}
