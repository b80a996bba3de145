/*
 * Declares accessors for a stored visit schedule. It holds the visitor and visitor type, facial
 * image data, a date window with a reference and PIN, and a validity result with a message. It
 * also holds contact and customer details and a weekly pattern of day flags with time codes. Each
 * realmGet$ method has a realmSet$ method of the same type, in the same order.
 */
package io.realm;

import java.util.Date;

public interface com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface {
    public String realmGet$VisitorScheduleGuid();
    public String realmGet$VisitorName();
    /**
     * VisitorTypeID is a String here, as in the regular contract record.
     */
    public String realmGet$VisitorTypeID();
    public String realmGet$VisitorTypeName();
    public String realmGet$PersonIdentifier();
    public String realmGet$FacialTemplatePhotoGuid();
    public boolean realmGet$HasFacialImage();
    /**
     * PhotoConfidenceLevel is the only Integer in this record, so it can be null, while
     * MaxEntriesPerDay, an int, cannot.
     */
    public Integer realmGet$PhotoConfidenceLevel();
    public Date realmGet$StartDate();
    public Date realmGet$EndDate();
    public String realmGet$ReferenceNumber();
    public String realmGet$PIN();
    /**
     * IsValid is a primitive boolean, so validity always reads true or false, with
     * ValidationMessage kept as separate text.
     */
    public boolean realmGet$IsValid();
    public String realmGet$ValidationMessage();
    public String realmGet$PurposeOfVisit();
    public String realmGet$ProductCode();
    public String realmGet$ContactName();
    public String realmGet$ContactNumber();
    public String realmGet$CustomerID();
    public String realmGet$CustomerDisplayName();
    public String realmGet$CustomerName();
    public String realmGet$VehicleRegNo();
    /**
     * Repeat, AfterHours and the seven day flags are primitive booleans here, whereas the regular
     * contract record declares the same names as Boolean. Unboxing a null from there into these
     * setters throws NullPointerException.
     */
    public boolean realmGet$Repeat();
    public int realmGet$MaxEntriesPerDay();
    public boolean realmGet$AfterHours();
    /**
     * As in the regular contract, each weekday pairs a String time code with a flag, Monday first
     * and Sunday last.
     */
    public String realmGet$MondayTimeCode();
    public boolean realmGet$Monday();
    public String realmGet$TuesdayTimeCode();
    public boolean realmGet$Tuesday();
    public String realmGet$WednesdayTimeCode();
    public boolean realmGet$Wednesday();
    public String realmGet$ThursdayTimeCode();
    public boolean realmGet$Thursday();
    public String realmGet$FridayTimeCode();
    public boolean realmGet$Friday();
    public String realmGet$SaturdayTimeCode();
    public boolean realmGet$Saturday();
    public String realmGet$SundayTimeCode();
    public boolean realmGet$Sunday();
    /**
     * Biometric is the only Boolean in this record, so it alone among the flags can be null.
     */
    public Boolean realmGet$Biometric();
    public void realmSet$VisitorScheduleGuid(String value);
    public void realmSet$VisitorName(String value);
    public void realmSet$VisitorTypeID(String value);
    public void realmSet$VisitorTypeName(String value);
    public void realmSet$PersonIdentifier(String value);
    public void realmSet$FacialTemplatePhotoGuid(String value);
    public void realmSet$HasFacialImage(boolean value);
    public void realmSet$PhotoConfidenceLevel(Integer value);
    public void realmSet$StartDate(Date value);
    public void realmSet$EndDate(Date value);
    public void realmSet$ReferenceNumber(String value);
    public void realmSet$PIN(String value);
    /**
     * This setter takes a primitive boolean, so null cannot be passed.
     */
    public void realmSet$IsValid(boolean value);
    public void realmSet$ValidationMessage(String value);
    public void realmSet$PurposeOfVisit(String value);
    public void realmSet$ProductCode(String value);
    public void realmSet$ContactName(String value);
    public void realmSet$ContactNumber(String value);
    public void realmSet$CustomerID(String value);
    public void realmSet$CustomerDisplayName(String value);
    public void realmSet$CustomerName(String value);
    public void realmSet$VehicleRegNo(String value);
    public void realmSet$Repeat(boolean value);
    public void realmSet$MaxEntriesPerDay(int value);
    public void realmSet$AfterHours(boolean value);
    public void realmSet$MondayTimeCode(String value);
    public void realmSet$Monday(boolean value);
    public void realmSet$TuesdayTimeCode(String value);
    public void realmSet$Tuesday(boolean value);
    public void realmSet$WednesdayTimeCode(String value);
    public void realmSet$Wednesday(boolean value);
    public void realmSet$ThursdayTimeCode(String value);
    public void realmSet$Thursday(boolean value);
    public void realmSet$FridayTimeCode(String value);
    public void realmSet$Friday(boolean value);
    public void realmSet$SaturdayTimeCode(String value);
    public void realmSet$Saturday(boolean value);
    public void realmSet$SundayTimeCode(String value);
    public void realmSet$Sunday(boolean value);
    public void realmSet$Biometric(Boolean value);
}
