/*
 * Formats a regular visitor's schedule as readable text: a list of weekdays or a named day set,
 * then a start date, then "until" and an end date when the two dates differ. Dates are shown as
 * today, tomorrow or dd/MM/yyyy, or dropped when they are in the past. A null visitor or a null
 * schedule gives VISITOR_NOT_ACTIVE.
 */
package com.galvanix.accesscontrol.modules.visitors.utils;

import android.app.Activity;
import android.content.Context;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialogButton;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.models.RegularVisitorContract;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class VisitorHelper {
    public final static String VISITOR_NOT_ACTIVE = "Not Active";

    public static String getVisitorSchedule(Context context, RegularVisitorContract regularVisitor) {
        if (regularVisitor == null || regularVisitor.realmGet$VisitorSchedule() == null) {
            return  VISITOR_NOT_ACTIVE;
        }

        // Each later day is added with a leading space. When Monday is off, the text therefore
        // starts with a space, for example " Tue Wed", and none of the exact matches below can
        // succeed.
        String schedule = regularVisitor.realmGet$VisitorSchedule().realmGet$Monday() == true ? "Mon" : "";

        if (regularVisitor.realmGet$VisitorSchedule().realmGet$Tuesday() == true) {
            schedule += " Tue";
        }

        if (regularVisitor.realmGet$VisitorSchedule().realmGet$Wednesday() == true) {
            schedule += " Wed";
        }

        if (regularVisitor.realmGet$VisitorSchedule().realmGet$Thursday() == true) {
            schedule += " Thu";
        }

        if (regularVisitor.realmGet$VisitorSchedule().realmGet$Friday() == true) {
            schedule += " Fri";
        }

        if (regularVisitor.realmGet$VisitorSchedule().realmGet$Saturday() == true) {
            schedule += " Sat";
        }

        if (regularVisitor.realmGet$VisitorSchedule().realmGet$Sunday() == true) {
            schedule += " Sun";
        } else if (schedule.equals("Mon Tue Wed Thu Fri")) {
            schedule = context.getResources().getString(R.string.weekdays);
        }

        if (schedule.equals("Mon Tue Wed Thu Fri Sat Sun")) {
            schedule = context.getResources().getString(R.string.everyday);
        }

        // For example, Monday to Saturday on and Sunday off gives the every-except-Sunday string.
        if (schedule.equals("Mon Tue Wed Thu Fri Sat")) {
            schedule = context.getResources().getString(R.string.every_exepct_sunday);
        }

        String pass ="";
        pass += schedule + " " + getFriendlyDate(context, regularVisitor.realmGet$VisitorSchedule().realmGet$StartDate());

        // The dates are compared after setting both to midnight, so a start and end on the same
        // day show no "until" part. A past end date formats as empty and is dropped as well.
        if (!DateHelper.setTimeToMidnight(regularVisitor.realmGet$VisitorSchedule().realmGet$StartDate()).equals(DateHelper.setTimeToMidnight(regularVisitor.realmGet$VisitorSchedule().realmGet$EndDate()))) {
            String endDate = getFriendlyDate(context, regularVisitor.realmGet$VisitorSchedule().realmGet$EndDate());
            if (!endDate.isEmpty()) {
                pass += " " + context.getResources().getString(R.string.until) + " " + endDate;
            }
        }

        if (pass.isEmpty()) {
            pass = context.getResources().getString(R.string.never);
        }
        return pass;
    }

    private static String getFriendlyDate (Context context, Date date) {
        Calendar c = Calendar.getInstance();
        // Both dates are set to midnight, so only whole days are compared. A date earlier today is
        // treated as today, not as a past date.
        Date startDate = DateHelper.setTimeToMidnight(date);
        Date now = DateHelper.setTimeToMidnight(c.getTime());

        //Don't display passes before today's date
        if(startDate.before(now)) {
            return "";
        }

        //Display today
        if (startDate.equals(now)) {
            return context.getResources().getString(R.string.today_string);
        }

        //Display tomorrow
        c.setTime(now);
        c.add(Calendar.DAY_OF_MONTH, 1);
        Date tomorrow = DateHelper.setTimeToMidnight(c.getTime());

        //Display yesterday
        c.setTime(now);
        c.add(Calendar.DAY_OF_MONTH, -1);
        Date yesterday= DateHelper.setTimeToMidnight(c.getTime());

        if (startDate.equals(tomorrow)) {
            return context.getResources().getString(R.string.tomorrow_string);
        } else if (startDate.equals(yesterday)) {
            return context.getResources().getString(R.string.yesterday_string);
        }

        // The format uses the default locale. For example, a date five days ahead prints as
        // dd/MM/yyyy.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        return sdf.format(startDate);
    }

    public static void showNotifyVisitorDialog(Activity activity, String visitorEmail,
                                               ActionDialogButton actionDialogButton) {

    }
}
