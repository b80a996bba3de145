/*
 * Declares the accessors for a stored visit contract that ties a visitor to a contact and a
 * customer, with an approval state, a validity range and a weekly schedule. Every realmGet$ method
 * from CreationDate to DateRejected is matched, in the same order, by a realmSet$ method of the
 * same type. Most flags and counts here use boxed types (Boolean, Integer), so they can hold null.
 */
package io.realm;

import java.util.Date;

public interface com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface {
    public Date realmGet$CreationDate();
    public Date realmGet$LastEditDate();
    public String realmGet$ContactName();
    public String realmGet$ContactGuid();
    public String realmGet$ContactNumber();
    public String realmGet$VisitorGuid();
    public String realmGet$PersonIdentifier();
    public String realmGet$VisitorName();
    public String realmGet$VehicleRegNo();
    public String realmGet$VehicleMake();
    public String realmGet$CustomerID();
    public String realmGet$CustomerDisplayName();
    public String realmGet$CustomerName();
    public String realmGet$VisitorTypeID();
    public String realmGet$VisitorTypeName();
    public String realmGet$Amenities();
    public String realmGet$FacialTemplatePhotoGuid();
    /**
     * HasFacialImage is the only primitive boolean in this record, so it always reads true or
     * false and never null.
     */
    public boolean realmGet$HasFacialImage();
    public Integer realmGet$PhotoConfidenceLevel();
    public String realmGet$ReferenceNumber();
    public String realmGet$PIN();
    /**
     * Approved is a Boolean, so it has three possible values: true, false or null.
     */
    public Boolean realmGet$Approved();
    /**
     * TotalDays is text, not a number, even though MaxEntriesPerDay below is an Integer.
     */
    public String realmGet$TotalDays();
    public Date realmGet$StartDate();
    public Date realmGet$EndDate();
    public String realmGet$Gender();
    public String realmGet$ProductCode();
    public Boolean realmGet$Repeat();
    /**
     * MaxEntriesPerDay and PhotoConfidenceLevel are Integer, so unboxing either into an int throws
     * NullPointerException when it is null.
     */
    public Integer realmGet$MaxEntriesPerDay();
    public Boolean realmGet$AfterHours();
    /**
     * Each weekday has a String time code followed by a Boolean flag, Monday through Sunday, and
     * the setters below keep the same pairing.
     */
    public String realmGet$MondayTimeCode();
    public Boolean realmGet$Monday();
    public String realmGet$TuesdayTimeCode();
    public Boolean realmGet$Tuesday();
    public String realmGet$WednesdayTimeCode();
    public Boolean realmGet$Wednesday();
    public String realmGet$ThursdayTimeCode();
    public Boolean realmGet$Thursday();
    public String realmGet$FridayTimeCode();
    public Boolean realmGet$Friday();
    public String realmGet$SaturdayTimeCode();
    public Boolean realmGet$Saturday();
    public String realmGet$SundayTimeCode();
    public Boolean realmGet$Sunday();
    public String realmGet$Status();
    public String realmGet$VisitorScheduleGuid();
    public String realmGet$ResidentContactNumber();
    /**
     * DateApproved and DateRejected are Strings, unlike StartDate and EndDate, which are Dates.
     */
    public String realmGet$DateApproved();
    public String realmGet$DateRejected();
    public void realmSet$CreationDate(Date value);
    public void realmSet$LastEditDate(Date value);
    public void realmSet$ContactName(String value);
    public void realmSet$ContactGuid(String value);
    public void realmSet$ContactNumber(String value);
    public void realmSet$VisitorGuid(String value);
    public void realmSet$PersonIdentifier(String value);
    public void realmSet$VisitorName(String value);
    public void realmSet$VehicleRegNo(String value);
    public void realmSet$VehicleMake(String value);
    public void realmSet$CustomerID(String value);
    public void realmSet$CustomerDisplayName(String value);
    public void realmSet$CustomerName(String value);
    public void realmSet$VisitorTypeID(String value);
    public void realmSet$VisitorTypeName(String value);
    public void realmSet$Amenities(String value);
    public void realmSet$FacialTemplatePhotoGuid(String value);
    /**
     * This setter takes a primitive boolean, so null cannot be passed for HasFacialImage.
     */
    public void realmSet$HasFacialImage(boolean value);
    public void realmSet$PhotoConfidenceLevel(Integer value);
    public void realmSet$ReferenceNumber(String value);
    public void realmSet$PIN(String value);
    /**
     * This setter takes a Boolean, so null can be passed here as well as true or false.
     */
    public void realmSet$Approved(Boolean value);
    public void realmSet$TotalDays(String value);
    public void realmSet$StartDate(Date value);
    public void realmSet$EndDate(Date value);
    public void realmSet$Gender(String value);
    public void realmSet$ProductCode(String value);
    public void realmSet$Repeat(Boolean value);
    public void realmSet$MaxEntriesPerDay(Integer value);
    public void realmSet$AfterHours(Boolean value);
    public void realmSet$MondayTimeCode(String value);
    public void realmSet$Monday(Boolean value);
    public void realmSet$TuesdayTimeCode(String value);
    public void realmSet$Tuesday(Boolean value);
    public void realmSet$WednesdayTimeCode(String value);
    public void realmSet$Wednesday(Boolean value);
    public void realmSet$ThursdayTimeCode(String value);
    public void realmSet$Thursday(Boolean value);
    public void realmSet$FridayTimeCode(String value);
    public void realmSet$Friday(Boolean value);
    public void realmSet$SaturdayTimeCode(String value);
    public void realmSet$Saturday(Boolean value);
    public void realmSet$SundayTimeCode(String value);
    public void realmSet$Sunday(Boolean value);
    public void realmSet$Status(String value);
    public void realmSet$VisitorScheduleGuid(String value);
    public void realmSet$ResidentContactNumber(String value);
    public void realmSet$DateApproved(String value);
    public void realmSet$DateRejected(String value);
}
