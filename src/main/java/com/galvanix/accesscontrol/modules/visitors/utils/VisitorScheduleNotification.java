package com.galvanix.accesscontrol.modules.visitors.utils;

import com.galvanix.openitemsdk.models.RegularVisitorScheduleContract;

/**
 * A saved schedule with the message to send the visitor and the number to send it to.
 */
public class VisitorScheduleNotification {
    /**
     * The schedule is shared as given, not copied.
     */
    public final RegularVisitorScheduleContract schedule;
    private final String mMessage;
    private final String mContact;
    /**
     * All fields are set only in the constructor; nothing here changes them later.
     */
    private final boolean mAlert;

    public VisitorScheduleNotification(RegularVisitorScheduleContract schedule, String message, String contact, boolean alert) {
        this.schedule = schedule;
        mMessage = message;
        mContact = contact;
        mAlert = alert;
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
