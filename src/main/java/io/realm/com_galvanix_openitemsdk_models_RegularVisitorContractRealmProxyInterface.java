/*
 * Declares accessors for a stored visitor entry. It holds identity, contact and vehicle fields,
 * photo guids, a status, a creation time and a link to a RegularVisitorScheduleContract object.
 * Each getter has a setter of the same type, in the same order.
 */
package io.realm;

import com.galvanix.openitemsdk.models.RegularVisitorScheduleContract;

import java.util.Date;

public interface com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface {
    public String realmGet$PersonIdentifier();
    public String realmGet$VisitorName();
    /**
     * Undesired and Blocked are primitive booleans here, though the visitor record declares them
     * as Boolean.
     */
    public boolean realmGet$Undesired();
    public boolean realmGet$Blocked();
    /**
     * _maskPersonIdentifierAfterDigits is a primitive int, so it always holds a number and is
     * never null.
     */
    public int realmGet$_maskPersonIdentifierAfterDigits();
    public String realmGet$ContactNumber();
    public String realmGet$Gender();
    public String realmGet$NPRFacialTemplatePhotoGuid();
    public String realmGet$NPRPhotoGuid();
    public String realmGet$FacialTemplatePhotoGuid();
    public String realmGet$VehicleRegNo();
    public String realmGet$VehicleMake();
    public String realmGet$VisitorGuid();
    public String realmGet$Status();
    /**
     * VisitorSchedule returns a linked object rather than a guid string, and as a reference it can
     * be null.
     */
    public RegularVisitorScheduleContract realmGet$VisitorSchedule();
    /**
     * TMTConfidence is a primitive int, unlike the Integer PhotoConfidenceLevel in the other
     * visitor records.
     */
    public int realmGet$TMTConfidence();
    public boolean realmGet$isRegular();
    public Date realmGet$CreationDate();
    public void realmSet$PersonIdentifier(String value);
    public void realmSet$VisitorName(String value);
    public void realmSet$Undesired(boolean value);
    public void realmSet$Blocked(boolean value);
    public void realmSet$_maskPersonIdentifierAfterDigits(int value);
    public void realmSet$ContactNumber(String value);
    public void realmSet$Gender(String value);
    public void realmSet$NPRFacialTemplatePhotoGuid(String value);
    public void realmSet$NPRPhotoGuid(String value);
    public void realmSet$FacialTemplatePhotoGuid(String value);
    public void realmSet$VehicleRegNo(String value);
    public void realmSet$VehicleMake(String value);
    public void realmSet$VisitorGuid(String value);
    public void realmSet$Status(String value);
    public void realmSet$VisitorSchedule(RegularVisitorScheduleContract value);
    public void realmSet$TMTConfidence(int value);
    public void realmSet$isRegular(boolean value);
    public void realmSet$CreationDate(Date value);
}
