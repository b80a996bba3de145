/*
 * Filter tagged "All" that reports no match strings, returning a fresh empty list on each call,
 * and answers true to register.
 */
package com.galvanix.accesscontrol.modules.inbox.model.filters;

import java.util.ArrayList;
import java.util.List;

public class InboxFilterAll extends InboxFilter {

    public static final String TAG = "All";

    public InboxFilterAll() {
        super(TAG);
    }

    /**
     * addFilter still appends to the inherited list, but this method never reports what was added.
     */
    @Override
    public List<String> getFilters() {
        // Always an empty list
        return new ArrayList<>();
    }

    @Override
    public IInboxFilter getInstance(long unread) {
        return new InboxFilterAll()
                .setUnread(unread);
    }


    @Override
    public boolean register() {
        return true;
    }



}
