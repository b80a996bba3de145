/*
 * Gives Realm typed access to a regular visitor's schedule: a date range, a flag per weekday with
 * a matching time code, and visit details such as PIN, vehicle, approval, amenities and purposes.
 * Each setter takes the type its getter returns.
 */
package io.realm;

import java.util.Date;

/**
 * Realm accessor contract for RegularVisitorScheduleContract: one getter and setter per stored field, named
 * after it.
 */
public interface com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface {
    public String realmGet$VisitorScheduleGuid();
    public void realmSet$VisitorScheduleGuid(String value);
    public String realmGet$VisitorName();
    public void realmSet$VisitorName(String value);
    public String realmGet$CustomerName();
    public void realmSet$CustomerName(String value);
    public String realmGet$CustomerDisplayName();
    public void realmSet$CustomerDisplayName(String value);
    public String realmGet$CustomerID();
    public void realmSet$CustomerID(String value);
    /**
     * StartDate and EndDate are Dates, and nothing here keeps them in order.
     */
    public Date realmGet$StartDate();
    public void realmSet$StartDate(Date value);
    public Date realmGet$EndDate();
    public void realmSet$EndDate(Date value);
    /**
     * Each weekday flag is a primitive boolean, so all seven always hold true or false.
     */
    public boolean realmGet$Monday();
    public void realmSet$Monday(boolean value);
    public boolean realmGet$Tuesday();
    public void realmSet$Tuesday(boolean value);
    public boolean realmGet$Wednesday();
    public void realmSet$Wednesday(boolean value);
    public boolean realmGet$Thursday();
    public void realmSet$Thursday(boolean value);
    public boolean realmGet$Friday();
    public void realmSet$Friday(boolean value);
    public boolean realmGet$Saturday();
    public void realmSet$Saturday(boolean value);
    public boolean realmGet$Sunday();
    public void realmSet$Sunday(boolean value);
    public boolean realmGet$Repeat();
    public void realmSet$Repeat(boolean value);
    /**
     * The lowercase is prefix is part of the stored name, so both accessors keep it exactly.
     */
    public boolean realmGet$isAdvancedSchedule();
    public void realmSet$isAdvancedSchedule(boolean value);
    /**
     * There is one String time code per weekday, held apart from that day's boolean flag; nothing
     * here links a day's code to its flag.
     */
    public String realmGet$MondayTimeCode();
    public void realmSet$MondayTimeCode(String value);
    public String realmGet$TuesdayTimeCode();
    public void realmSet$TuesdayTimeCode(String value);
    public String realmGet$WednesdayTimeCode();
    public void realmSet$WednesdayTimeCode(String value);
    public String realmGet$ThursdayTimeCode();
    public void realmSet$ThursdayTimeCode(String value);
    public String realmGet$FridayTimeCode();
    public void realmSet$FridayTimeCode(String value);
    public String realmGet$SaturdayTimeCode();
    public void realmSet$SaturdayTimeCode(String value);
    public String realmGet$SundayTimeCode();
    public void realmSet$SundayTimeCode(String value);
    public String realmGet$Comments();
    public void realmSet$Comments(String value);
    public boolean realmGet$Biometric();
    public void realmSet$Biometric(boolean value);
    public boolean realmGet$AfterHours();
    public void realmSet$AfterHours(boolean value);
    public String realmGet$PIN();
    public void realmSet$PIN(String value);
    public String realmGet$VehicleMake();
    public void realmSet$VehicleMake(String value);
    /**
     * Vehicle make and registration number are free text.
     */
    public String realmGet$VehicleRegNo();
    public void realmSet$VehicleRegNo(String value);
    /**
     * Approved is a boxed Boolean, so it may hold null as well as true or false; the other flags
     * here are primitive.
     */
    public Boolean realmGet$Approved();
    public void realmSet$Approved(Boolean value);
    /**
     * Amenities and Purposes are RealmList<String> values: lists of plain strings held inside the
     * record rather than links to other objects.
     */
    public RealmList<String> realmGet$Amenities();
    public void realmSet$Amenities(RealmList<String> value);
    public RealmList<String> realmGet$Purposes();
    public void realmSet$Purposes(RealmList<String> value);
}
