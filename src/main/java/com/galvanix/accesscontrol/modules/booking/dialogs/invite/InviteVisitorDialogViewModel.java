/*
 * Holds the invite dialog's current booking date, visitor type, invite method and contact
 * position, and records each choice as an AppData preference. The getters for date, type and
 * method fall back to the stored preference on first use, so a reopened dialog starts with the
 * last selections. The contact list and index come from the dialog's arguments.
 */
package com.galvanix.accesscontrol.modules.booking.dialogs.invite;

import android.util.Log;

import androidx.lifecycle.ViewModel;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.booking.dialogs.invite.strategy.InviteViaStrategy;
import com.galvanix.accesscontrol.modules.booking.dialogs.invite.utils.Contact;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InviteVisitorDialogViewModel extends ViewModel {

    private static final String TAG = "InviteVisitor";
    private Date mBookingDate = null;
    private String mVisitorType = null;
    private String mInviteVia = null;
    /**
     * Index into mContacts of the contact being invited; it defaults to 0.
     */
    private int mIdx;
    private List<Contact> mContacts = null;
    private InviteViaStrategy mInviteViaStrategy = null;

    /**
     * Maps the three visitor-type labels to the strings handed to the invite listener.
     */
    private final Map<String, String> mVisitorTypeMapping = new HashMap<>();

    public InviteVisitorDialogViewModel(){

        mVisitorTypeMapping.put("Visitor", "pre-book-Visitors");
        mVisitorTypeMapping.put("Pedestrian", "pre-book-Pedestrians");
        mVisitorTypeMapping.put("Contractor", "pre-book-Contractors");
    }

    public void setContacts(List<Contact> contacts) {
        mContacts = contacts;
    }

    public void setIndex(int idx) {
        mIdx = idx;
    }

    public List<Contact> getContacts() {
        return mContacts;
    }

    public int getIdx() {
        return mIdx;
    }

    /**
     * Returns null when no list was set or the index is at or past its end, for example index 3
     * with three contacts.
     */
    public Contact getContact() {
        if(mContacts != null) {
            if( mIdx < mContacts.size()) {
                return mContacts.get(mIdx);
            }
        }

        return null;
    }

    public void setBookingDate(Date bookingDate) {
        mBookingDate = bookingDate;
        AppData.getInstance().setVisitorInviteBookingDatePreference(mBookingDate);
    }

    /**
     * On first use, reads the saved date preference and replaces it with now if it is in the past.
     */
    public Date getBookingDate() {
        if(mBookingDate == null) {
            mBookingDate = AppData.getInstance().getVisitorInviteBookingDatePreference();
            Log.d(TAG, "Booking Date Preference: " +  DateHelper.getDateOnlyFormatted(mBookingDate));
            if(mBookingDate.before(new Date())) {
                mBookingDate = new Date();
            }
        }

        return mBookingDate;
    }

    public void setVisitorType(String visitorType) {
        mVisitorType = visitorType;
        AppData.getInstance().setVisitorTypePreference(visitorType);
    }

    /**
     * The label and the strategy are kept separately, and only the label is stored; the dialog
     * matches it against the available strategies again on its next open.
     */
    public void setInviteVia(String inviteVia, InviteViaStrategy fromValues) {
        mInviteVia = inviteVia;
        mInviteViaStrategy = fromValues;
        AppData.getInstance().setVisitorInviteViaPreference(inviteVia);
    }

    public String getVisitorType() {
        if(mVisitorType == null) {
            mVisitorType = AppData.getInstance().getVisitorTypePreference();
        }
        return mVisitorType;
    }

    /**
     * An unmapped or empty type is returned unchanged; after "Pedestrian" becomes
     * "pre-book-Pedestrians", a second call finds no mapping for that string and returns it as is.
     */
    public String getVisitorTypeMapping() {

        // Replaces the stored visitor type with its mapped value when one exists
        if(!StringHelper.isNullOrEmpty(mVisitorType) && !StringHelper.isNullOrEmpty(mVisitorTypeMapping.get(mVisitorType)))
        {
            mVisitorType =  mVisitorTypeMapping.get(mVisitorType);
        }

        return mVisitorType;
    }

    public String getInviteVia() {
        if(mInviteVia == null) {
            mInviteVia = AppData.getInstance().getVisitorInviteViaPreference();
        }
        return mInviteVia;
    }

    public InviteViaStrategy getInviteViaStrategy() {
        return mInviteViaStrategy;
    }

}
