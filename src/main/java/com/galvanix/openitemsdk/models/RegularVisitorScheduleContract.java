/*
 * Holds one visitor's recurring schedule as a Realm-persisted record keyed by its schedule GUID.
 * Active days are described in two ways: seven plain weekday flags, or seven per-day time code
 * strings that apply when isAdvancedSchedule is set. The queries hasRepeating,
 * hasActiveAdvancedIntervals, hasActiveDays and isActiveDay read those same fields to decide which
 * days count. equals picks which group to compare from this object's isAdvancedSchedule flag.
 * toMap flattens the record into key/value pairs that also follow that flag, and
 * toVisitorScheduleContract copies a subset of fields into a VisitorScheduleContract.
 */
package com.galvanix.openitemsdk.models;

import android.text.TextUtils;
import android.util.Log;

import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.VisitorScheduleContract;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Model to store regularly scheduled visitor markers.
 * <p>
 * This class uses the {@link PrimaryKey} annotation on the
 * {@link RegularVisitorScheduleContract#VisitorScheduleGuid} field to help ensure only 1 item with
 * a given {@link RegularVisitorScheduleContract#VisitorScheduleGuid} gets stored.  This prevents
 * multiple items from being returned when selecting by {@link RegularVisitorScheduleContract#VisitorScheduleGuid}
 */
public class RegularVisitorScheduleContract extends RealmObject implements com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface {

    /**
     * Log tag used by toMap when it writes each key and value to the debug log.
     */
    public static final String TAG = "RegularVisitorScheduleContract";

    @PrimaryKey
    public String VisitorScheduleGuid;
    public String VisitorName;
    public String CustomerName, CustomerDisplayName, CustomerID;
    /**
     * StartDate and EndDate are matched only by calendar day in equals, so their time of day never
     * affects the comparison.
     */
    public Date StartDate;
    public Date EndDate;

    /**
     * Plain weekday flags. hasRepeating, doesRepeat and the Repeat key in toMap are all derived
     * from these seven. The Repeat field itself is read only by toString,
     * toVisitorScheduleContract and its accessor.
     */
    public boolean Monday, Tuesday, Wednesday, Thursday, Friday, Saturday, Sunday, Repeat;
    /**
     * Selects which group of fields equals compares and which keys toMap writes. The active-day
     * queries ignore it and check both groups.
     */
    public boolean isAdvancedSchedule;
    /**
     * Per-day time codes. hasActiveAdvancedIntervals treats null, empty, "DISABLED" and "-1,-1" as
     * off. isTimeCodeDisabled also treats "0,0" as off.
     */
    public String MondayTimeCode,
                   TuesdayTimeCode,
                   WednesdayTimeCode,
                   ThursdayTimeCode,
                   FridayTimeCode,
                   SaturdayTimeCode,
                   SundayTimeCode;

    public String Comments;
    public boolean Biometric;
    public boolean AfterHours;
    public String PIN;
    public String VehicleMake;
    public String VehicleRegNo;
    /**
     * Boxed, so it can hold null. toVisitorScheduleContract passes it on as the new contract's
     * IsValid value.
     */
    public Boolean Approved;

    public RealmList<String> Amenities;
    public RealmList<String> Purposes;

    /**
     * Empty public constructor; starts with empty amenity and purpose lists.
     */
    public RegularVisitorScheduleContract() {
        // Both lists start empty so toMap's joins have a list to read even when no setter has run.
        Amenities = new RealmList<>();
        Purposes = new RealmList<>();
    }

    /**
     * Constructor specifying the schedule GUID.  Does not
     * set any dates, repeating days, boolean values or disabled/reduced hours,
     * or after hours functionality.
     *
     * @param VisitorScheduleGUID {@link String} GUID to set for this contract
     */
    public RegularVisitorScheduleContract(String VisitorScheduleGUID) {
        // Runs the no-arg constructor first, so the amenity and purpose lists exist before the
        // GUID is set.
        this();
        this.setVisitorScheduleGuid(VisitorScheduleGUID);
    }

    //region SetVALUES
    public void setVisitorScheduleGuid(String visitorScheduleGuid) {
        this.VisitorScheduleGuid = visitorScheduleGuid;
    }

    public void setVisitorName(String visitorName) {
        this.VisitorName = visitorName;
    }

    public void setStartDate(Date startDate) {
        this.StartDate = startDate;
    }

    public void setEndDate(Date endDate) {
        this.EndDate = endDate;
    }

    public void setRepeat(boolean repeat) {
        this.Repeat = repeat;
    }

    public void setAfterHours(boolean afterHours) {
        this.AfterHours = afterHours;
    }

    public void setMonday(boolean monday) {
        this.Monday = monday;
    }

    public void setTuesday(boolean tuesday) {
        this.Tuesday = tuesday;
    }

    public void setWednesday(boolean wednesday) {
        this.Wednesday = wednesday;
    }

    public void setThursday(boolean thursday) {
        this.Thursday = thursday;
    }

    public void setFriday(boolean friday) {
        this.Friday = friday;
    }

    public void setSaturday(boolean saturday) {
        this.Saturday = saturday;
    }

    public void setSunday(boolean sunday) {
        this.Sunday = sunday;
    }

    public void setComments(String comments) {
        this.Comments = comments;
    }

    public void setPIN(String PIN) {
        this.PIN = PIN;
    }

    public void setVehicleMake(String vehicleMake) {
        this.VehicleMake = vehicleMake;
    }

    public void setVehicleRegNo(String vehicleRegNo) {
        this.VehicleRegNo = vehicleRegNo;
    }

    public void setApproved(Boolean approved) {
        this.Approved = approved;
    }

    public void setAmenities(List<String> amenities) {
        // A null or empty argument leaves the current list in place, so this setter cannot clear
        // the amenities. A non-empty argument replaces the list with a fresh RealmList holding its
        // elements.
        if (amenities != null && !amenities.isEmpty()) {
            this.Amenities = new RealmList<>();
            this.Amenities.addAll(amenities);
        }
    }

    public void setPurposes(List<String> purposes) {
        // Same rule as setAmenities: null or empty input keeps the existing purposes, and
        // non-empty input replaces them with a new list.
        if (purposes != null && !purposes.isEmpty()) {
            this.Purposes = new RealmList<>();
            this.Purposes.addAll(purposes);
        }
    }
    public void setMondayTimeCode(String timeCode) { this.MondayTimeCode = timeCode; }
    public void setTuesdayTimeCode(String timeCode) { this.TuesdayTimeCode = timeCode; }
    public void setWednesdayTimeCode(String timeCode) { this.WednesdayTimeCode = timeCode; }
    public void setThursdayTimeCode(String timeCode) { this.ThursdayTimeCode = timeCode; }
    public void setFridayTimeCode(String timeCode) { this.FridayTimeCode = timeCode; }
    public void setSaturdayTimeCode(String timeCode) { this.SaturdayTimeCode = timeCode; }
    public void setSundayTimeCode(String timeCode) { this.SundayTimeCode = timeCode; }
    public void setBiometric(boolean biometric) { this.Biometric = biometric; }
    public void setIsAdvancedSchedule(boolean isAdvancedSchedule) { this.isAdvancedSchedule = isAdvancedSchedule; }

    //endregion

    public boolean equals(RegularVisitorScheduleContract otherContract) {
        // A null argument compares unequal. Dates are matched by calendar day only, so 09:00 and
        // 17:30 on the same date count as equal.
        if (otherContract == null) {
            return false;
        }

        // StartDate and EndDate on both objects must be non-null here, because isSameDay passes
        // them to Calendar.setTime.
        boolean datesEqual = isSameDay(this.StartDate, otherContract.StartDate) && isSameDay(this.EndDate, otherContract.EndDate);

        // The branch follows this object's flag only. In advanced mode, the time codes (compared
        // with Objects.equals, so two nulls match) and Biometric decide, and the weekday flags,
        // AfterHours and vehicle fields are ignored. In plain mode the reverse holds, with the
        // vehicle strings compared through StringHelper.StringsAreEqualIgnoringCaseAndNull.
        if (this.isAdvancedSchedule) {
            return  (datesEqual
                    && Objects.equals(this.MondayTimeCode, otherContract.MondayTimeCode)
                    && Objects.equals(this.TuesdayTimeCode, otherContract.TuesdayTimeCode)
                    && Objects.equals(this.WednesdayTimeCode, otherContract.WednesdayTimeCode)
                    && Objects.equals(this.ThursdayTimeCode, otherContract.ThursdayTimeCode)
                    && Objects.equals(this.FridayTimeCode, otherContract.FridayTimeCode)
                    && Objects.equals(this.SaturdayTimeCode, otherContract.SaturdayTimeCode)
                    && Objects.equals(this.SundayTimeCode, otherContract.SundayTimeCode)
                    && this.Biometric == otherContract.Biometric);
        } else {
            return (datesEqual
                    && this.Monday == otherContract.Monday
                    && this.Tuesday == otherContract.Tuesday
                    && this.Wednesday == otherContract.Wednesday
                    && this.Thursday == otherContract.Thursday
                    && this.Friday == otherContract.Friday
                    && this.Saturday == otherContract.Saturday
                    && this.Sunday == otherContract.Sunday
                    && this.AfterHours == otherContract.AfterHours
                    && StringHelper.StringsAreEqualIgnoringCaseAndNull(this.VehicleMake, otherContract.VehicleMake)
                    && StringHelper.StringsAreEqualIgnoringCaseAndNull(this.VehicleRegNo, otherContract.VehicleRegNo));
        }
    }

    public boolean hasActiveAdvancedIntervals() {
        // A day counts as active when its code is non-empty, is not "DISABLED" after trimming, and
        // is not "-1,-1" untrimmed. For example, " disabled " is off, while "0,0" counts as on
        // here.
        boolean mondayActive = !StringHelper.isNullOrEmpty(MondayTimeCode) && !MondayTimeCode.trim().equalsIgnoreCase("DISABLED") && !MondayTimeCode.equalsIgnoreCase("-1,-1");
        boolean tuesdayActive = !StringHelper.isNullOrEmpty(TuesdayTimeCode) && !TuesdayTimeCode.trim().equalsIgnoreCase("DISABLED") && !TuesdayTimeCode.equalsIgnoreCase("-1,-1");
        boolean wednesdayActive = !StringHelper.isNullOrEmpty(WednesdayTimeCode) && !WednesdayTimeCode.trim().equalsIgnoreCase("DISABLED") && !WednesdayTimeCode.equalsIgnoreCase("-1,-1");
        boolean thursdayActive = !StringHelper.isNullOrEmpty(ThursdayTimeCode) && !ThursdayTimeCode.trim().equalsIgnoreCase("DISABLED") && !ThursdayTimeCode.equalsIgnoreCase("-1,-1");
        boolean fridayActive = !StringHelper.isNullOrEmpty(FridayTimeCode) && !FridayTimeCode.trim().equalsIgnoreCase("DISABLED") && !FridayTimeCode.equalsIgnoreCase("-1,-1");
        boolean saturdayActive = !StringHelper.isNullOrEmpty(SaturdayTimeCode) && !SaturdayTimeCode.trim().equalsIgnoreCase("DISABLED") && !SaturdayTimeCode.equalsIgnoreCase("-1,-1");
        boolean sundayActive = !StringHelper.isNullOrEmpty(SundayTimeCode) && !SundayTimeCode.trim().equalsIgnoreCase("DISABLED") && !SundayTimeCode.equalsIgnoreCase("-1,-1");

        // True as soon as any single day qualifies. With all seven codes null the result is false.
        return mondayActive || tuesdayActive || wednesdayActive || thursdayActive || fridayActive || saturdayActive || sundayActive;
    }

    /**
     * Quick {@code boolean} comparison on each individual day to see if
     * this schedule repeats on any day.
     *
     * @return {@code true} if visitor repeats, {@code false} if not
     */
    public boolean hasRepeating() {
        // Reads only the weekday flags. Time codes and the Repeat field play no part.
        return (this.Monday || this.Tuesday || this.Wednesday || this.Thursday || this.Friday || this.Saturday || this.Sunday);
    }

    public boolean hasActiveDays() {
        // Combines both representations regardless of isAdvancedSchedule, so a plain schedule that
        // still carries time codes can report active days through them.
        return (hasRepeating() || hasActiveAdvancedIntervals());
    }

    /**
     * Returns true if this schedule is repeating on this day or has a time code
     * for this day that is not disabled.
     *
     * @param day {@link Day} value to check
     * @return {@code true} if the day is active, {@code false} if not
     */
    public boolean isActiveDay(Day day) {
        // A day is active if either its flag is set or its code is not disabled. For example, SUN
        // with Sunday false and SundayTimeCode "DISABLED" gives false, and with Sunday true the
        // code is never consulted.
        switch (day) {
            case SUN:
                return (this.Sunday || !isTimeCodeDisabled(this.SundayTimeCode));
            case MON:
                return (this.Monday || !isTimeCodeDisabled(this.MondayTimeCode));
            case TUE:
                return (this.Tuesday || !isTimeCodeDisabled(this.TuesdayTimeCode));
            case WED:
                return (this.Wednesday || !isTimeCodeDisabled(this.WednesdayTimeCode));
            case THUR:
                return (this.Thursday || !isTimeCodeDisabled(this.ThursdayTimeCode));
            case FRI:
                return (this.Friday || !isTimeCodeDisabled(this.FridayTimeCode));
            case SAT:
                return (this.Saturday || !isTimeCodeDisabled(this.SaturdayTimeCode));
            default:
                throw new IncompatibleClassChangeError(); //unreachable unless mismatched between build/runtime versions
        }
    }

    private static boolean isTimeCodeDisabled(String timeCode) {
        // A null or empty code counts as disabled, so a day with no time code is active only
        // through its weekday flag. The remaining comparisons ignore case but do not trim.
        if (StringHelper.isNullOrEmpty(timeCode)) {
            return true;
        }
        else return "DISABLED".equalsIgnoreCase(timeCode) ||
                    "-1,-1".equalsIgnoreCase(timeCode) ||
                    "0,0".equalsIgnoreCase(timeCode);
    }

    private static boolean isSameDay(Date date1, Date date2) {
        // Calendar.getInstance uses the default time zone, so "same day" is judged in the device's
        // zone. Two instants an hour apart that straddle local midnight therefore differ.
        Calendar dateOneCal = Calendar.getInstance();
        dateOneCal.setTime(date1);
        Calendar dateTwoCal = Calendar.getInstance();
        dateTwoCal.setTime(date2);

        boolean sameYear = dateOneCal.get(Calendar.YEAR) == dateTwoCal.get(Calendar.YEAR);
        boolean sameMonth = dateOneCal.get(Calendar.MONTH) == dateTwoCal.get(Calendar.MONTH);
        boolean sameDay = dateOneCal.get(Calendar.DAY_OF_MONTH) == dateTwoCal.get(Calendar.DAY_OF_MONTH);
        return(sameDay && sameMonth && sameYear);
    }

    private boolean doesRepeat() {
        // Non-short-circuit OR over the seven flags. It yields the same result as hasRepeating.
        return this.Monday |
               this.Tuesday |
               this.Wednesday |
               this.Thursday |
               this.Friday |
               this.Saturday |
               this.Sunday;
    }

    /**
     * Converts this object to a {@link HashMap}, logging each key and value.
     */
    public HashMap<String, Object> toMap() {
        HashMap<String, Object> map = new HashMap<>();

        map.put("VisitorScheduleGuid", this.VisitorScheduleGuid);
        // Derived from the weekday flags rather than the Repeat field, so this value is true
        // exactly when at least one day flag is set.
        map.put("Repeat", (this.Monday | this.Tuesday | this.Wednesday | this.Thursday | this.Friday | this.Saturday | this.Sunday));

        if (this.isAdvancedSchedule) {
            map.put("Biometric", this.Biometric);
            map.put("Monday_TimeCode", this.MondayTimeCode);
            map.put("Tuesday_TimeCode", this.TuesdayTimeCode);
            map.put("Wednesday_TimeCode", this.WednesdayTimeCode);
            map.put("Thursday_TimeCode", this.ThursdayTimeCode);
            map.put("Friday_TimeCode", this.FridayTimeCode);
            map.put("Saturday_TimeCode", this.SaturdayTimeCode);
            map.put("Sunday_TimeCode", this.SundayTimeCode);

            // In advanced mode, the weekday flags and AfterHours are added only when some day flag
            // is set. With all flags false, those keys are absent from the map.
            if (doesRepeat()) {
                map.put("AfterHours", this.AfterHours);
                map.put("Monday", this.Monday);
                map.put("Tuesday", this.Tuesday);
                map.put("Wednesday", this.Wednesday);
                map.put("Thursday", this.Thursday);
                map.put("Friday", this.Friday);
                map.put("Saturday", this.Saturday);
                map.put("Sunday", this.Sunday);
            }
        } else {
            map.put("AfterHours", this.AfterHours);
            map.put("Monday", this.Monday);
            map.put("Tuesday", this.Tuesday);
            map.put("Wednesday", this.Wednesday);
            map.put("Thursday", this.Thursday);
            map.put("Friday", this.Friday);
            map.put("Saturday", this.Saturday);
            map.put("Sunday", this.Sunday);
        }

        // Dates go in as Date objects. A null date is stored as a null value, which HashMap
        // permits.
        map.put("StartDate", this.StartDate);
        map.put("EndDate", this.EndDate);
        // Each list is sent as one comma-joined string, so ["A","B"] becomes "A,B".
        map.put("PurposeOfVisit", TextUtils.join(",", this.Purposes));
        map.put("Amenities", TextUtils.join(",", this.Amenities));
        map.put("VehicleMake", this.VehicleMake);
        map.put("VehicleRegNo", this.VehicleRegNo);

        // Writes every entry, including PIN-free vehicle fields and dates, to the debug log before
        // returning.
        for (String key: map.keySet()) {
            Log.d(TAG, "Key: " + key + " Value: " + map.get(key));
        }
        return map;
    }

    @Override
    public String toString() {
        // Builds one space-separated line of label/value pairs. Null fields appear as the text
        // "null" through string concatenation.
        String returnString = "";
        returnString += "scheduleGUID: " + this.VisitorScheduleGuid + " ";
        returnString += "visitorName: " + this.VisitorName + " ";

        // If formatting a date fails, the exception is recorded and that segment is left out,
        // while the rest of the string is still built.
        try {
            returnString += "startDate: " + DateHelper.getISODateOnlyFormatted(this.StartDate) + " ";
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
        }

        try {
            returnString += "endDate: " + DateHelper.getISODateOnlyFormatted(this.EndDate) + " ";
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
        }

        returnString += "repeat: " + this.Repeat + " ";
        returnString += "afterHours: " + this.AfterHours + " ";
        returnString += "monday: " + this.Monday + " ";
        returnString += "tuesday: " + this.Tuesday + " ";
        returnString += "wednesday: " + this.Wednesday + " ";
        returnString += "thursday: " + this.Thursday + " ";
        returnString += "friday: " + this.Friday + " ";
        returnString += "saturday: " + this.Saturday + " ";
        returnString += "sunday: " + this.Sunday + " ";
        returnString += "mondayTimeCode: " + this.MondayTimeCode + " ";
        returnString += "tuesdayTimeCode: " + this.TuesdayTimeCode + " ";
        returnString += "wednesdayTimeCode: " + this.WednesdayTimeCode + " ";
        returnString += "thursdayTimeCode: " + this.ThursdayTimeCode + " ";
        returnString += "fridayTimeCode: " + this.FridayTimeCode + " ";
        returnString += "saturdayTimeCode: " + this.SaturdayTimeCode + " ";
        returnString += "sundayTimeCode: " + this.SundayTimeCode + " ";
        returnString += "comments: " + this.Comments + " ";
        returnString += "pin: " + this.PIN + " ";
        returnString += "biometric: " + this.Biometric + " ";
        returnString += "isAdvancedSchedule: " + this.isAdvancedSchedule + " ";
        returnString += "vehicleMake: " + this.VehicleMake + " ";
        returnString += "vehicleRegNo: " + this.VehicleRegNo + " ";
        returnString += "approved: " + this.Approved + " ";

        return returnString;
    }

    /**
     * Converts an instance of {@link RegularVisitorScheduleContract}
     * to a {@link VisitorScheduleContract}.
     * @param contract the {@link RegularVisitorScheduleContract} to convert
     */
    public static VisitorScheduleContract toVisitorScheduleContract(RegularVisitorScheduleContract contract) {

        // Any exception, including one from a null argument, is caught and recorded. The partly
        // filled or empty contract is still returned rather than null.
        VisitorScheduleContract newContract = new VisitorScheduleContract();

        try {
            newContract.realmSet$VisitorScheduleGuid(contract.VisitorScheduleGuid);
            newContract.realmSet$VisitorName(contract.VisitorName);
            newContract.realmSet$StartDate(contract.StartDate);
            newContract.realmSet$EndDate(contract.EndDate);
            newContract.realmSet$Repeat(contract.Repeat);
            newContract.realmSet$AfterHours(contract.AfterHours);
            newContract.realmSet$Monday(contract.Monday);
            newContract.realmSet$Tuesday(contract.Tuesday);
            newContract.realmSet$Wednesday(contract.Wednesday);
            newContract.realmSet$Thursday(contract.Thursday);
            newContract.realmSet$Friday(contract.Friday);
            newContract.realmSet$Saturday(contract.Saturday);
            newContract.realmSet$Sunday(contract.Sunday);
            newContract.realmSet$PIN(contract.PIN);
            newContract.realmSet$Biometric(contract.Biometric);
            newContract.realmSet$VehicleRegNo(contract.VehicleRegNo);
            // Approved becomes IsValid and Comments becomes ValidationMessage. VehicleMake,
            // isAdvancedSchedule, the time codes, amenities and purposes are not copied.
            newContract.realmSet$IsValid(contract.Approved);
            newContract.realmSet$ValidationMessage(contract.Comments);
            newContract.realmSet$CustomerName(contract.CustomerName);
            newContract.realmSet$CustomerDisplayName(contract.CustomerDisplayName);
            newContract.realmSet$CustomerID(contract.CustomerID);

        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
        }

        return newContract;
    }

    public enum Day {
        MON,
        TUE,
        WED,
        THUR,
        FRI,
        SAT,
        SUN;

        /**
         * Maps Calendar's DAY_OF_WEEK constants by name rather than by ordinal, because Calendar
         * numbers its days from SUNDAY while this enum starts at MON.
         */
        public static Day fromCalendar(Calendar cal) {
            int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
            switch (dayOfWeek) {
                case Calendar.MONDAY:
                    return MON;
                case Calendar.TUESDAY:
                    return TUE;
                case Calendar.WEDNESDAY:
                    return WED;
                case Calendar.THURSDAY:
                    return THUR;
                case Calendar.FRIDAY:
                    return FRI;
                case Calendar.SATURDAY:
                    return SAT;
                case Calendar.SUNDAY:
                    return SUN;
                default:
                    // Reached only if the Calendar reports a value outside its seven weekday
                    // constants.
                    throw new IllegalArgumentException("Invalid day of week: " + dayOfWeek);
            }
        }
    }

    // Realm accessors (Realm's build step used to add them): each reads or writes its own field.

    @Override
    public String realmGet$VisitorScheduleGuid() {
        return this.VisitorScheduleGuid;
    }

    @Override
    public void realmSet$VisitorScheduleGuid(String value) {
        this.VisitorScheduleGuid = value;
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
    public String realmGet$CustomerName() {
        return this.CustomerName;
    }

    @Override
    public void realmSet$CustomerName(String value) {
        this.CustomerName = value;
    }

    @Override
    public String realmGet$CustomerDisplayName() {
        return this.CustomerDisplayName;
    }

    @Override
    public void realmSet$CustomerDisplayName(String value) {
        this.CustomerDisplayName = value;
    }

    @Override
    public String realmGet$CustomerID() {
        return this.CustomerID;
    }

    @Override
    public void realmSet$CustomerID(String value) {
        this.CustomerID = value;
    }

    @Override
    public Date realmGet$StartDate() {
        return this.StartDate;
    }

    @Override
    public void realmSet$StartDate(Date value) {
        this.StartDate = value;
    }

    @Override
    public Date realmGet$EndDate() {
        return this.EndDate;
    }

    @Override
    public void realmSet$EndDate(Date value) {
        this.EndDate = value;
    }

    @Override
    public boolean realmGet$Monday() {
        return this.Monday;
    }

    @Override
    public void realmSet$Monday(boolean value) {
        this.Monday = value;
    }

    @Override
    public boolean realmGet$Tuesday() {
        return this.Tuesday;
    }

    @Override
    public void realmSet$Tuesday(boolean value) {
        this.Tuesday = value;
    }

    @Override
    public boolean realmGet$Wednesday() {
        return this.Wednesday;
    }

    @Override
    public void realmSet$Wednesday(boolean value) {
        this.Wednesday = value;
    }

    @Override
    public boolean realmGet$Thursday() {
        return this.Thursday;
    }

    @Override
    public void realmSet$Thursday(boolean value) {
        this.Thursday = value;
    }

    @Override
    public boolean realmGet$Friday() {
        return this.Friday;
    }

    @Override
    public void realmSet$Friday(boolean value) {
        this.Friday = value;
    }

    @Override
    public boolean realmGet$Saturday() {
        return this.Saturday;
    }

    @Override
    public void realmSet$Saturday(boolean value) {
        this.Saturday = value;
    }

    @Override
    public boolean realmGet$Sunday() {
        return this.Sunday;
    }

    @Override
    public void realmSet$Sunday(boolean value) {
        this.Sunday = value;
    }

    @Override
    public boolean realmGet$Repeat() {
        return this.Repeat;
    }

    @Override
    public void realmSet$Repeat(boolean value) {
        // Stored independently of the weekday flags. Nothing here keeps the two in step.
        this.Repeat = value;
    }

    @Override
    public boolean realmGet$isAdvancedSchedule() {
        return this.isAdvancedSchedule;
    }

    @Override
    public void realmSet$isAdvancedSchedule(boolean value) {
        this.isAdvancedSchedule = value;
    }

    @Override
    public String realmGet$MondayTimeCode() {
        return this.MondayTimeCode;
    }

    @Override
    public void realmSet$MondayTimeCode(String value) {
        this.MondayTimeCode = value;
    }

    @Override
    public String realmGet$TuesdayTimeCode() {
        return this.TuesdayTimeCode;
    }

    @Override
    public void realmSet$TuesdayTimeCode(String value) {
        this.TuesdayTimeCode = value;
    }

    @Override
    public String realmGet$WednesdayTimeCode() {
        return this.WednesdayTimeCode;
    }

    @Override
    public void realmSet$WednesdayTimeCode(String value) {
        this.WednesdayTimeCode = value;
    }

    @Override
    public String realmGet$ThursdayTimeCode() {
        return this.ThursdayTimeCode;
    }

    @Override
    public void realmSet$ThursdayTimeCode(String value) {
        this.ThursdayTimeCode = value;
    }

    @Override
    public String realmGet$FridayTimeCode() {
        return this.FridayTimeCode;
    }

    @Override
    public void realmSet$FridayTimeCode(String value) {
        this.FridayTimeCode = value;
    }

    @Override
    public String realmGet$SaturdayTimeCode() {
        return this.SaturdayTimeCode;
    }

    @Override
    public void realmSet$SaturdayTimeCode(String value) {
        this.SaturdayTimeCode = value;
    }

    @Override
    public String realmGet$SundayTimeCode() {
        return this.SundayTimeCode;
    }

    @Override
    public void realmSet$SundayTimeCode(String value) {
        this.SundayTimeCode = value;
    }

    @Override
    public String realmGet$Comments() {
        return this.Comments;
    }

    @Override
    public void realmSet$Comments(String value) {
        this.Comments = value;
    }

    @Override
    public boolean realmGet$Biometric() {
        return this.Biometric;
    }

    @Override
    public void realmSet$Biometric(boolean value) {
        this.Biometric = value;
    }

    @Override
    public boolean realmGet$AfterHours() {
        return this.AfterHours;
    }

    @Override
    public void realmSet$AfterHours(boolean value) {
        this.AfterHours = value;
    }

    @Override
    public String realmGet$PIN() {
        return this.PIN;
    }

    @Override
    public void realmSet$PIN(String value) {
        this.PIN = value;
    }

    @Override
    public String realmGet$VehicleMake() {
        return this.VehicleMake;
    }

    @Override
    public void realmSet$VehicleMake(String value) {
        this.VehicleMake = value;
    }

    @Override
    public String realmGet$VehicleRegNo() {
        return this.VehicleRegNo;
    }

    @Override
    public void realmSet$VehicleRegNo(String value) {
        this.VehicleRegNo = value;
    }

    @Override
    public Boolean realmGet$Approved() {
        // Can return null, because the field is a boxed Boolean that the no-arg constructor never
        // sets.
        return this.Approved;
    }

    @Override
    public void realmSet$Approved(Boolean value) {
        this.Approved = value;
    }

    @Override
    public RealmList<String> realmGet$Amenities() {
        // Returns the held list reference itself, so changes made through it alter this object's
        // amenities.
        return this.Amenities;
    }

    @Override
    public void realmSet$Amenities(RealmList<String> value) {
        // Unlike setAmenities, this assigns the given list as is, including null or an empty list.
        this.Amenities = value;
    }

    @Override
    public RealmList<String> realmGet$Purposes() {
        return this.Purposes;
    }

    @Override
    public void realmSet$Purposes(RealmList<String> value) {
        // Assigns the given list directly, with none of the empty-input guard that setPurposes
        // applies.
        this.Purposes = value;
    }
}
