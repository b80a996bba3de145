/*
 * Filter tagged "Urgent" whose match strings are a fixed set of six, rebuilt as a new mutable list
 * on each getFilters call.
 */
package com.galvanix.accesscontrol.modules.inbox.model.filters;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InboxFilterUrgent extends InboxFilter {

    public static final String TAG = "Urgent";

    public InboxFilterUrgent() {
        super(TAG);
    }

    /**
     * Callers may change the returned list without affecting later calls, and strings passed to
     * addFilter are never reported.
     */
    @Override
    public List<String> getFilters() {
        return new ArrayList<>(Arrays.asList(
                "Urgent",
                "Emergency",
                "Panic",
                "Support",
                "Panic Medical",
                "Undesired"
        ));
    }

    @Override
    public IInboxFilter getInstance(long unread) {
        return new InboxFilterUrgent().setUnread(unread);
    }


    @Override
    public boolean register() {
        // Not Registered
        return false;
    }



}
