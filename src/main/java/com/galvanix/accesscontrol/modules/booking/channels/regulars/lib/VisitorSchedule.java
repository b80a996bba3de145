/*
 * Holds one visitor booking schedule as public mutable fields and decides whether two schedules
 * describe the same booking. isScheduleEqual chains the private helpers: dates are matched by
 * calendar day, list fields by an in-order comparison that ignores case, and vehicle strings
 * through StringHelper.
 */
package com.galvanix.accesscontrol.modules.booking.channels.regulars.lib;

import com.galvanix.openitemsdk.helpers.StringHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class VisitorSchedule {
    public String VisitorScheduleGuid;
    public String VisitorName;
    public String VehicleMake;
    public String VehicleRegNo;
    public Date StartDate;
    public Date EndDate;
    public String Comments;
    public boolean Friday;
    public boolean Monday;
    public boolean Saturday;
    public boolean Sunday;
    public boolean Thursday;
    public boolean Tuesday;
    public boolean Wednesday;
    public String FridayTimeCode;
    public String MondayTimeCode;
    public String SaturdayTimeCode;
    public String SundayTimeCode;
    public String ThursdayTimeCode;
    public String TuesdayTimeCode;
    public String WednesdayTimeCode;
    public boolean Repeat;
    public ArrayList<String> Amenities = new ArrayList<>();
    public ArrayList<String> Purposes = new ArrayList<>();
    public boolean AfterHours;
    public boolean isAdvancedSchedule;
    public Boolean Approved;
    public String PIN;
    public boolean biometric;

    /**
     * Fields outside the checks below, such as VisitorName, Comments, PIN, the per-day time codes,
     * Repeat and Approved, do not affect the result, so two schedules that differ only there count
     * as equal. other must be non-null because its fields are read directly.
     */
    public boolean isScheduleEqual(VisitorSchedule other) {
        return (
                isSameDay(StartDate, other.StartDate) &&
                isSameDay(EndDate, other.EndDate) &&
                Monday == other.Monday &&
                Tuesday == other.Tuesday &&
                Wednesday == other.Wednesday &&
                Thursday == other.Thursday &&
                Friday == other.Friday &&
                Saturday == other.Saturday &&
                Sunday == other.Sunday &&
                AfterHours == other.AfterHours &&
                arrayListsAreEqual(Amenities, other.Amenities) &&
                arrayListsAreEqual(Purposes, other.Purposes) &&
                StringHelper.StringsAreEqualIgnoringCaseAndNull(VehicleMake, other.VehicleMake) &&
                StringHelper.StringsAreEqualIgnoringCaseAndNull(VehicleRegNo, other.VehicleRegNo)
        );
    }

    /**
     * Compares in order, ignoring case: ["Gym","Pool"] matches ["gym","POOL"] but not
     * ["Pool","Gym"]. Two nulls or two empty lists match; one null against any list does not, even
     * an empty one.
     */
    private static boolean arrayListsAreEqual(ArrayList<String> d1, ArrayList<String> d2) {
        if (d1 == null && d2 == null) {
            return true;
        }else if (d1 == null || d2 == null) {
            return false;
        }else if (d1.isEmpty() && d2.isEmpty()) {
            return true;
        }else if (d1.size() != d2.size()) {
            return false;
        }else {
            for (int iI = 0; iI < d1.size(); iI++) {
                if (d1.get(iI).equalsIgnoreCase(d2.get(iI)) == false) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Only year, month and day of month are compared, read in the default time zone, so 09:00 and
     * 23:30 on the same date match, while 23:30 and 00:10 the next day do not.
     */
    private static boolean isSameDay(Date date1, Date date2) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(date1);

        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(date2);
        boolean sameYear = calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR);
        boolean sameMonth = calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH);
        boolean sameDay = calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH);
        return (sameDay && sameMonth && sameYear);
    }
}
