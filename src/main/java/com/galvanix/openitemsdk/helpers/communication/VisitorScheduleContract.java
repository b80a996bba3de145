/*
 * Holds one visitor schedule as a Realm record and adapts it for display lists through
 * IDisplayItem. Static helpers pick today's schedules from a list. getTodayVisitorSchedule keeps
 * short schedules, and for longer ones it asks isActiveDay. isActiveDay reads either the per-day
 * boolean flags or the per-day TimeCode strings, depending on a global OpenItemData setting.
 * getTodayVisitorSimpleSchedule checks only the boolean flags and returns the first match, while
 * toRegularVisitorScheduleContract copies a subset of fields into a
 * RegularVisitorScheduleContract. The logic reads fields through the realmGet$ accessors, and the
 * Day enum turns a Calendar's day of week into the constant these checks switch on.
 */
package com.galvanix.openitemsdk.helpers.communication;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.models.RegularVisitorScheduleContract;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Visitor schedule stored in Realm and shown as a display item.
 */
public class VisitorScheduleContract extends RealmObject implements IDisplayItem,
        com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface {

    /**
     * Table name kept as a constant; no method in this class reads it.
     */
    public static final String c_TableName = "VisitorSchedules";

    /**
     * Returns a new list, empty for null or empty input, and keeps the input order of the
     * schedules it accepts.
     */
    public static List<VisitorScheduleContract> getTodayVisitorSchedule(List<VisitorScheduleContract> schedules) {
        List<VisitorScheduleContract> result = new ArrayList<>();
        if (schedules == null || schedules.isEmpty()) {
            return result;
        }

        for (VisitorScheduleContract schedule : schedules) {
            // The span is the whole days between StartDate and EndDate: the millisecond difference
            // divided by 86,400,000 and truncated, so 7 days 23 hours counts as 7. Both dates must
            // be non-null, or getTime throws a NullPointerException that this method does not
            // catch.
            int numberOfDays = (int) ((schedule.realmGet$EndDate().getTime() - schedule.realmGet$StartDate().getTime()) / (1000 * 60 * 60 * 24));
            // Spans over 7 days must also be active on the current weekday, taken from
            // Calendar.getInstance() in the default time zone; a start on the 1st and an end on
            // the 10th gives 9, so the weekday check applies.
            if (numberOfDays > 7 && schedule.isActiveDay(VisitorScheduleContract.Day.fromCalendar(Calendar.getInstance()))) {
                result.add(schedule);
            } else if (numberOfDays <= 7) {
                result.add(schedule);
            }
        }

        return result;
    }

    @Override
    public String _id() {
        // The primary key doubles as the display item id.
        return realmGet$VisitorScheduleGuid();
    }

    @Override
    public String _displaySelect() {
        // Selection text joins ID and name with " - "; a null part appears as the text null
        // through string concatenation.
        return realmGet$CustomerID() + " - " + realmGet$CustomerName();
    }

    @Override
    public String _display() {
        return _getCustomerDisplayName();
    }

    /**
     * Falls back from CustomerDisplayName to CustomerName to CustomerID. The ID is returned even
     * when it is itself null or empty; for example, display name and name both empty with ID "C7"
     * gives "C7".
     */
    private String _getCustomerDisplayName() {
        if (StringHelper.isNullOrEmpty(realmGet$CustomerDisplayName())) {
            return StringHelper.isNullOrEmpty(realmGet$CustomerName()) ? realmGet$CustomerID() : realmGet$CustomerName();
        } else {
            return realmGet$CustomerDisplayName();
        }
    }

    /**
     * Returns the first schedule in list order whose boolean flag for today's weekday is set, or
     * null when none match. Unlike isActiveDay, it ignores the TimeCode fields and the
     * OpenItemData setting, and it does not look at StartDate or EndDate. A null list throws
     * NullPointerException.
     */
    public static VisitorScheduleContract getTodayVisitorSimpleSchedule(List<VisitorScheduleContract> allSchedules) {
        VisitorScheduleContract todaySchedule = null;
        java.util.Calendar now = Calendar.getInstance();
        // Day of week for the current time in the default time zone; it is read once, so each
        // schedule is tested against the same day.
        int today = now.get(Calendar.DAY_OF_WEEK);

        for (VisitorScheduleContract schedule : allSchedules) {
            switch (today) {
                case Calendar.MONDAY:
                    if (schedule.realmGet$Monday()) {
                        todaySchedule = schedule;
                    }
                    break;
                case Calendar.TUESDAY:
                    if (schedule.realmGet$Tuesday()) {
                        todaySchedule = schedule;
                    }
                    break;
                case Calendar.WEDNESDAY:
                    if (schedule.realmGet$Wednesday()) {
                        todaySchedule = schedule;
                    }
                    break;
                case Calendar.THURSDAY:
                    if (schedule.realmGet$Thursday()) {
                        todaySchedule = schedule;
                    }
                    break;
                case Calendar.FRIDAY:
                    if (schedule.realmGet$Friday()) {
                        todaySchedule = schedule;
                    }
                    break;
                case Calendar.SATURDAY:
                    if (schedule.realmGet$Saturday()) {
                        todaySchedule = schedule;
                    }
                    break;
                case Calendar.SUNDAY:
                    if (schedule.realmGet$Sunday()) {
                        todaySchedule = schedule;

                    }
                    break;
            }

            // Stops at the first match so later schedules cannot replace it.
            if (todaySchedule != null) {
                break;
            }
        }

        return todaySchedule;
    }


    // Returns a RegularVisitorScheduleContract from a VisitorScheduleContract
    public static RegularVisitorScheduleContract toRegularVisitorScheduleContract(VisitorScheduleContract advancedVisitorSchedule) {
        // Some target fields get fixed values instead of copies: VehicleMake is empty, Amenities
        // and Purposes are null, and isAdvancedSchedule is false. IsValid maps to Approved and
        // ValidationMessage to Comments. MaxEntriesPerDay, the TimeCode fields, the visitor type
        // fields and the facial fields are not carried over.
        RegularVisitorScheduleContract result = new RegularVisitorScheduleContract();
        // Any exception, including the NullPointerException from a null argument, is sent to
        // Crashlytics, and the object filled so far is returned instead of null.
        try {
            result.realmSet$VisitorScheduleGuid(advancedVisitorSchedule.realmGet$VisitorScheduleGuid());
            result.realmSet$VisitorName(advancedVisitorSchedule.realmGet$VisitorName());
            result.realmSet$StartDate(advancedVisitorSchedule.realmGet$StartDate());
            result.realmSet$EndDate(advancedVisitorSchedule.realmGet$EndDate());
            result.realmSet$Repeat(advancedVisitorSchedule.realmGet$Repeat());
            result.realmSet$AfterHours(advancedVisitorSchedule.realmGet$AfterHours());
            result.realmSet$Monday(advancedVisitorSchedule.realmGet$Monday());
            result.realmSet$Tuesday(advancedVisitorSchedule.realmGet$Tuesday());
            result.realmSet$Wednesday(advancedVisitorSchedule.realmGet$Wednesday());
            result.realmSet$Thursday(advancedVisitorSchedule.realmGet$Thursday());
            result.realmSet$Friday(advancedVisitorSchedule.realmGet$Friday());
            result.realmSet$Saturday(advancedVisitorSchedule.realmGet$Saturday());
            result.realmSet$Sunday(advancedVisitorSchedule.realmGet$Sunday());
            result.realmSet$PIN(advancedVisitorSchedule.realmGet$PIN());
            result.realmSet$Biometric(advancedVisitorSchedule.realmGet$Biometric());
            result.realmSet$VehicleMake("");
            result.realmSet$VehicleRegNo(advancedVisitorSchedule.realmGet$VehicleRegNo());
            result.realmSet$Approved(advancedVisitorSchedule.realmGet$IsValid());
            result.realmSet$Amenities(null);
            result.realmSet$Purposes(null);
            result.realmSet$isAdvancedSchedule(false);
            result.realmSet$Comments(advancedVisitorSchedule.realmGet$ValidationMessage());
            result.realmSet$CustomerName(advancedVisitorSchedule.realmGet$CustomerName());
            result.realmSet$CustomerDisplayName(advancedVisitorSchedule.realmGet$CustomerDisplayName());
            result.realmSet$CustomerID(advancedVisitorSchedule.realmGet$CustomerID());
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
        }
        return result;
    }

    /**
     * Returns true when the filter array is null or empty, meaning no type restriction. Otherwise
     * it returns true only if some id equals VisitorTypeID parsed as an int; for example, {3, 5}
     * with "5" gives true and with "4" gives false.
     */
    public boolean isValidVisitorType(int[] visitorTypeIds) {
        if (visitorTypeIds != null && visitorTypeIds.length != 0) {
            for (int id : visitorTypeIds) {
                // VisitorTypeID is parsed on each pass, so a null or non-numeric value throws
                // NumberFormatException out of this method.
                if (id == Integer.parseInt(realmGet$VisitorTypeID())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Primary key, unique per stored schedule and returned by _id.
     */
    @PrimaryKey
    public String VisitorScheduleGuid;
    public String VisitorName;
    public int MaxEntriesPerDay;
    /**
     * StartDate and EndDate set the span that decides whether getTodayVisitorSchedule checks the
     * weekday.
     */
    public Date StartDate;
    public Date EndDate;
    public boolean Repeat;
    public boolean AfterHours;
    /**
     * Each weekday has a boolean flag and a TimeCode string; isActiveDay chooses which of the two
     * to read based on the OpenItemData setting.
     */
    public boolean Monday;
    public String MondayTimeCode;
    public boolean Tuesday;
    public String TuesdayTimeCode;
    public boolean Wednesday;
    public String WednesdayTimeCode;
    public boolean Thursday;
    public String ThursdayTimeCode;
    public boolean Friday;
    public String FridayTimeCode;
    public boolean Saturday;
    public String SaturdayTimeCode;
    public boolean Sunday;
    public String SundayTimeCode;
    public String PIN;
    /**
     * Boxed Boolean, so it can hold null; it is copied as is into the regular contract.
     */
    public Boolean Biometric;
    public String VehicleRegNo;
    public String ReferenceNumber;
    public String PurposeOfVisit;
    public boolean IsValid;
    public String ValidationMessage;
    public String ContactName;
    public String ContactNumber;
    public String CustomerName;
    public String CustomerID;
    public String CustomerDisplayName;
    /**
     * Kept as text but compared as an integer by isValidVisitorType.
     */
    public String VisitorTypeID;
    public String VisitorTypeName;
    /**
     * Realm does not store transient fields, and this one has no realm accessor, so it is
     * per-instance state that starts false.
     */
    public transient boolean ShouldPerformFacialVerification = false;
    public boolean HasFacialImage;
    public String FacialTemplatePhotoGuid;
    public Integer PhotoConfidenceLevel;
    public String PersonIdentifier;
    public String ProductCode;

    public VisitorScheduleContract() {
        // Only a Realm proxy subclass passes this check, and it then binds itself to its Realm
        // object context. A plain instance created with new skips it and works on these fields
        // directly.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int compareTo(IDisplayItem iDisplayItem) {
        // Every item compares equal, so a stable sort leaves these items in their incoming order.
        return 0;
    }

    @Override
    public String _code() {
        // No code, type, description or category is provided; these methods return null.
        return null;
    }

    @Override
    public String _type() {
        return null;
    }

    @Override
    public String _description() {
        return null;
    }

    @Override
    public String _category() {
        return null;
    }

    /**
     * Display text is derived from the customer fields, so setting it has no effect.
     */
    @Override
    public void _set_display(String displayName) {

    }

    public enum Day {
        /**
         * Seven constants, Monday first, matching the weekday switches in this class.
         */
        MON, TUE, WED, THUR, FRI, SAT, SUN;

        public static Day fromCalendar(Calendar calendar) {
            Day result;
            // Maps Calendar's DAY_OF_WEEK, where Calendar numbers Sunday first, to the enum; any
            // value outside the seven Calendar day constants throws IllegalArgumentException.
            switch (calendar.get(Calendar.DAY_OF_WEEK)) {
                case Calendar.MONDAY:
                    result = MON;
                    break;
                case Calendar.TUESDAY:
                    result = TUE;
                    break;
                case Calendar.WEDNESDAY:
                    result = WED;
                    break;
                case Calendar.THURSDAY:
                    result = THUR;
                    break;
                case Calendar.FRIDAY:
                    result = FRI;
                    break;
                case Calendar.SATURDAY:
                    result = SAT;
                    break;
                case Calendar.SUNDAY:
                    result = SUN;
                    break;
                default:
                    throw new IllegalArgumentException("Invalid day of week: " + calendar.get(Calendar.DAY_OF_WEEK));
            }
            return result;
        }

        /**
         * Same mapping as fromCalendar, but it returns the English day name; for example, a
         * Calendar set on a Thursday gives "Thursday".
         */
        public static String fromCalendarFriendly(Calendar calendar) {
            String result = null;
            switch (calendar.get(Calendar.DAY_OF_WEEK)) {
                case Calendar.MONDAY:
                    result = "Monday";
                    break;
                case Calendar.TUESDAY:
                    result = "Tuesday";
                    break;
                case Calendar.WEDNESDAY:
                    result = "Wednesday";
                    break;
                case Calendar.THURSDAY:
                    result = "Thursday";
                    break;
                case Calendar.FRIDAY:
                    result = "Friday";
                    break;
                case Calendar.SATURDAY:
                    result = "Saturday";
                    break;
                case Calendar.SUNDAY:
                    result = "Sunday";
                    break;
                default:
                    throw new IllegalArgumentException("Invalid day of week: " + calendar.get(Calendar.DAY_OF_WEEK));
            }
            return result;
        }

    }

    /**
     * Checks whether the schedule is active on the given day. Depending on the setting this uses
     * either the TimeCode fields or the Monday, Tuesday, Wednesday, Thursday, Friday, Saturday,
     * Sunday fields.
     *
     * @param day Day of the week
     * @return true if there is an active schedule for that day
     */
    public boolean isActiveDay(Day day) {
        // depending on the setting this method will return active schedule days differently
        if (OpenItemData.getInstance().getMobileAppBiometricVisitorSchedules()) {
            // With the setting on, only the TimeCode strings count and the boolean flags are
            // ignored.
            return isAdvancedActiveDay(day);
        }
        boolean result = false;
        // Otherwise the day's boolean flag is the result; a null day throws NullPointerException
        // at the switch.
        switch (day) {
            case MON:
                result = realmGet$Monday();
                break;
            case TUE:
                result = realmGet$Tuesday();
                break;
            case WED:
                result = realmGet$Wednesday();
                break;
            case THUR:
                result = realmGet$Thursday();
                break;
            case FRI:
                result = realmGet$Friday();
                break;
            case SAT:
                result = realmGet$Saturday();
                break;
            case SUN:
                result = realmGet$Sunday();
                break;
        }
        return result;
    }

    /**
     * Method used to check whether a schedule is valid using the TimeCode fields (Monday, Tuesday, Wednesday, Thursday,
     * Friday, Saturday, Sunday) instead of the boolean value
     *
     * @param day Day of the week
     * @return returns true if a schedule is active based on the day/time code
     */
    public boolean isAdvancedActiveDay(Day day) {
        // Reads only the TimeCode string for the day, and a false boolean flag does not block it.
        // Monday set to false with any non-empty MondayTimeCode other than the three markers still
        // returns true.
        boolean result = false;
        switch (day) {
            case MON:
                result = isTimeCodeDisabled(realmGet$MondayTimeCode());
                break;
            case TUE:
                result = isTimeCodeDisabled(realmGet$TuesdayTimeCode());
                break;
            case WED:
                result = isTimeCodeDisabled(realmGet$WednesdayTimeCode());
                break;
            case THUR:
                result = isTimeCodeDisabled(realmGet$ThursdayTimeCode());
                break;
            case FRI:
                result = isTimeCodeDisabled(realmGet$FridayTimeCode());
                break;
            case SAT:
                result = isTimeCodeDisabled(realmGet$SaturdayTimeCode());
                break;
            case SUN:
                result = isTimeCodeDisabled(realmGet$SundayTimeCode());
                break;
        }
        return result;
    }

    // Returns true when the time code is set and is not one of the disabled markers
    private static boolean isTimeCodeDisabled(String timeCode) {
        // Comparisons ignore case, so "disabled" and "Disabled" also count as off, while any other
        // non-empty text counts as active.
        return !StringHelper.isNullOrEmpty(timeCode)
                && !"DISABLED".equalsIgnoreCase(timeCode)
                && !"-1,-1".equalsIgnoreCase(timeCode)
                && !"0,0".equalsIgnoreCase(timeCode);
    }

    /**
     * On a plain instance, each accessor returns or sets the matching public field; the logic
     * above reads fields only through these accessors.
     */
    @Override
    public boolean realmGet$AfterHours() {
        return AfterHours;
    }

    @Override
    public Boolean realmGet$Biometric() {
        return Biometric;
    }

    @Override
    public String realmGet$ContactName() {
        return ContactName;
    }

    @Override
    public String realmGet$ContactNumber() {
        return ContactNumber;
    }

    @Override
    public String realmGet$CustomerDisplayName() {
        return CustomerDisplayName;
    }

    @Override
    public String realmGet$CustomerID() {
        return CustomerID;
    }

    @Override
    public String realmGet$CustomerName() {
        return CustomerName;
    }

    @Override
    public Date realmGet$EndDate() {
        return EndDate;
    }

    @Override
    public String realmGet$FacialTemplatePhotoGuid() {
        return FacialTemplatePhotoGuid;
    }

    @Override
    public boolean realmGet$Friday() {
        return Friday;
    }

    @Override
    public String realmGet$FridayTimeCode() {
        return FridayTimeCode;
    }

    @Override
    public boolean realmGet$HasFacialImage() {
        return HasFacialImage;
    }

    /**
     * IsValid is copied into Approved by toRegularVisitorScheduleContract.
     */
    @Override
    public boolean realmGet$IsValid() {
        return IsValid;
    }

    @Override
    public int realmGet$MaxEntriesPerDay() {
        return MaxEntriesPerDay;
    }

    @Override
    public boolean realmGet$Monday() {
        return Monday;
    }

    @Override
    public String realmGet$MondayTimeCode() {
        return MondayTimeCode;
    }

    @Override
    public String realmGet$PIN() {
        return PIN;
    }

    @Override
    public String realmGet$PersonIdentifier() {
        return PersonIdentifier;
    }

    @Override
    public Integer realmGet$PhotoConfidenceLevel() {
        return PhotoConfidenceLevel;
    }

    @Override
    public String realmGet$ProductCode() {
        return ProductCode;
    }

    @Override
    public String realmGet$PurposeOfVisit() {
        return PurposeOfVisit;
    }

    @Override
    public String realmGet$ReferenceNumber() {
        return ReferenceNumber;
    }

    @Override
    public boolean realmGet$Repeat() {
        return Repeat;
    }

    @Override
    public boolean realmGet$Saturday() {
        return Saturday;
    }

    @Override
    public String realmGet$SaturdayTimeCode() {
        return SaturdayTimeCode;
    }

    @Override
    public Date realmGet$StartDate() {
        return StartDate;
    }

    @Override
    public boolean realmGet$Sunday() {
        return Sunday;
    }

    @Override
    public String realmGet$SundayTimeCode() {
        return SundayTimeCode;
    }

    @Override
    public boolean realmGet$Thursday() {
        return Thursday;
    }

    @Override
    public String realmGet$ThursdayTimeCode() {
        return ThursdayTimeCode;
    }

    @Override
    public boolean realmGet$Tuesday() {
        return Tuesday;
    }

    @Override
    public String realmGet$TuesdayTimeCode() {
        return TuesdayTimeCode;
    }

    /**
     * ValidationMessage becomes Comments in the regular contract.
     */
    @Override
    public String realmGet$ValidationMessage() {
        return ValidationMessage;
    }

    @Override
    public String realmGet$VehicleRegNo() {
        return VehicleRegNo;
    }

    @Override
    public String realmGet$VisitorName() {
        return VisitorName;
    }

    @Override
    public String realmGet$VisitorScheduleGuid() {
        return VisitorScheduleGuid;
    }

    @Override
    public String realmGet$VisitorTypeID() {
        return VisitorTypeID;
    }

    @Override
    public String realmGet$VisitorTypeName() {
        return VisitorTypeName;
    }

    @Override
    public boolean realmGet$Wednesday() {
        return Wednesday;
    }

    @Override
    public String realmGet$WednesdayTimeCode() {
        return WednesdayTimeCode;
    }

    /**
     * Setters assign the field with no validation, and object-typed fields accept null.
     */
    @Override
    public void realmSet$AfterHours(boolean afterHours) {
        AfterHours = afterHours;
    }

    @Override
    public void realmSet$Biometric(Boolean biometric) {
        Biometric = biometric;
    }

    @Override
    public void realmSet$ContactName(String contactName) {
        ContactName = contactName;
    }

    @Override
    public void realmSet$ContactNumber(String contactNumber) {
        ContactNumber = contactNumber;
    }

    @Override
    public void realmSet$CustomerDisplayName(String customerDisplayName) {
        CustomerDisplayName = customerDisplayName;
    }

    @Override
    public void realmSet$CustomerID(String customerID) {
        CustomerID = customerID;
    }

    @Override
    public void realmSet$CustomerName(String customerName) {
        CustomerName = customerName;
    }

    @Override
    public void realmSet$EndDate(Date endDate) {
        EndDate = endDate;
    }

    @Override
    public void realmSet$FacialTemplatePhotoGuid(String facialTemplatePhotoGuid) {
        FacialTemplatePhotoGuid = facialTemplatePhotoGuid;
    }

    @Override
    public void realmSet$Friday(boolean friday) {
        Friday = friday;
    }

    @Override
    public void realmSet$FridayTimeCode(String fridayTimeCode) {
        FridayTimeCode = fridayTimeCode;
    }

    @Override
    public void realmSet$HasFacialImage(boolean hasFacialImage) {
        HasFacialImage = hasFacialImage;
    }

    @Override
    public void realmSet$IsValid(boolean isValid) {
        IsValid = isValid;
    }

    @Override
    public void realmSet$MaxEntriesPerDay(int maxEntriesPerDay) {
        MaxEntriesPerDay = maxEntriesPerDay;
    }

    @Override
    public void realmSet$Monday(boolean monday) {
        Monday = monday;
    }

    @Override
    public void realmSet$MondayTimeCode(String mondayTimeCode) {
        MondayTimeCode = mondayTimeCode;
    }

    /**
     * The parameter shadows the field, so this. is needed to assign the field and not the
     * parameter.
     */
    @Override
    public void realmSet$PIN(String PIN) {
        this.PIN = PIN;
    }

    @Override
    public void realmSet$PersonIdentifier(String personIdentifier) {
        PersonIdentifier = personIdentifier;
    }

    @Override
    public void realmSet$PhotoConfidenceLevel(Integer photoConfidenceLevel) {
        PhotoConfidenceLevel = photoConfidenceLevel;
    }

    @Override
    public void realmSet$ProductCode(String productCode) {
        ProductCode = productCode;
    }

    @Override
    public void realmSet$PurposeOfVisit(String purposeOfVisit) {
        PurposeOfVisit = purposeOfVisit;
    }

    @Override
    public void realmSet$ReferenceNumber(String referenceNumber) {
        ReferenceNumber = referenceNumber;
    }

    @Override
    public void realmSet$Repeat(boolean repeat) {
        Repeat = repeat;
    }

    @Override
    public void realmSet$Saturday(boolean saturday) {
        Saturday = saturday;
    }

    @Override
    public void realmSet$SaturdayTimeCode(String saturdayTimeCode) {
        SaturdayTimeCode = saturdayTimeCode;
    }

    /**
     * Changing StartDate or EndDate changes the day span computed in getTodayVisitorSchedule.
     */
    @Override
    public void realmSet$StartDate(Date startDate) {
        StartDate = startDate;
    }

    @Override
    public void realmSet$Sunday(boolean sunday) {
        Sunday = sunday;
    }

    @Override
    public void realmSet$SundayTimeCode(String sundayTimeCode) {
        SundayTimeCode = sundayTimeCode;
    }

    @Override
    public void realmSet$Thursday(boolean thursday) {
        Thursday = thursday;
    }

    @Override
    public void realmSet$ThursdayTimeCode(String thursdayTimeCode) {
        ThursdayTimeCode = thursdayTimeCode;
    }

    @Override
    public void realmSet$Tuesday(boolean tuesday) {
        Tuesday = tuesday;
    }

    @Override
    public void realmSet$TuesdayTimeCode(String tuesdayTimeCode) {
        TuesdayTimeCode = tuesdayTimeCode;
    }

    @Override
    public void realmSet$ValidationMessage(String validationMessage) {
        ValidationMessage = validationMessage;
    }

    @Override
    public void realmSet$VehicleRegNo(String vehicleRegNo) {
        VehicleRegNo = vehicleRegNo;
    }

    @Override
    public void realmSet$VisitorName(String visitorName) {
        VisitorName = visitorName;
    }

    /**
     * Sets the primary key value that _id returns.
     */
    @Override
    public void realmSet$VisitorScheduleGuid(String visitorScheduleGuid) {
        VisitorScheduleGuid = visitorScheduleGuid;
    }

    @Override
    public void realmSet$VisitorTypeID(String visitorTypeID) {
        // Should hold integer text whenever isValidVisitorType is called with a non-empty filter,
        // since that method parses this value.
        VisitorTypeID = visitorTypeID;
    }

    @Override
    public void realmSet$VisitorTypeName(String visitorTypeName) {
        VisitorTypeName = visitorTypeName;
    }

    @Override
    public void realmSet$Wednesday(boolean wednesday) {
        Wednesday = wednesday;
    }

    @Override
    public void realmSet$WednesdayTimeCode(String wednesdayTimeCode) {
        WednesdayTimeCode = wednesdayTimeCode;
    }
}
