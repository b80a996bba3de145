/*
 * An immutable holder for a notification about a regular visitor: the message text, a contact, and
 * whether it should raise an alert. The three-argument constructor sets the alert flag to false.
 */
package com.galvanix.accesscontrol.modules.visitors.utils;

import com.galvanix.openitemsdk.models.RegularVisitorContract;

public class VisitorNotification {
    private final String mMessage;
    private final String mContact;
    private final Boolean mAlert;
    private final RegularVisitorContract mVisitor;

    public VisitorNotification(RegularVisitorContract visitor, String message, String contact) {
        mMessage = message;
        mContact = contact;
        mAlert = false;
        mVisitor = visitor;
    }

    public VisitorNotification(RegularVisitorContract visitor, String message, String contact, Boolean alert) {
        mMessage = message;
        mContact = contact;
        mAlert = alert;
        mVisitor = visitor;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getContact() {
        return mContact;
    }

    public RegularVisitorContract getVisitor() {
        return mVisitor;
    }

    public boolean shouldAlert() {
        // Comparing with Boolean.TRUE means a null alert passed to the four-argument constructor
        // reads as false rather than throwing.
        return Boolean.TRUE.equals(mAlert);
    }
}
