package com.galvanix.accesscontrol.modules.visitors.utils;

import com.galvanix.openitemsdk.models.RegularVisitorScheduleContract;

/**
 * A saved schedule with the message to send the visitor and the number to send it to.
 */
public class VisitorScheduleNotification {
    private final RegularVisitorScheduleContract mSchedule;
    private final String mMessage;
    private final String mContact;
    private final boolean mAlert;

    public VisitorScheduleNotification(RegularVisitorScheduleContract schedule, String message, String contact, boolean alert) {
        mSchedule = schedule;
        mMessage = message;
        mContact = contact;
        mAlert = alert;
    }

    public RegularVisitorScheduleContract getSchedule() {
        return mSchedule;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getContact() {
        return mContact;
    }

    public boolean shouldAlert() {
        return mAlert;
    }
}
