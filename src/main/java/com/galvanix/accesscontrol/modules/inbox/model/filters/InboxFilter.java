/*
 * Base inbox filter holding a tag, a mutable list of match strings and an unread count; getLabel
 * appends the count when it is positive, and getInstance builds a copy carrying a new count.
 */
package com.galvanix.accesscontrol.modules.inbox.model.filters;

import java.util.ArrayList;
import java.util.List;

public class InboxFilter implements IInboxFilter {

    protected String mFilterLbl;
    protected List<String> mFilters;
    protected long mUnread = 0;

    public InboxFilter(String filterLbl) {
        mFilterLbl = filterLbl;
        mFilters = new ArrayList<>();
    }

    public InboxFilter(String filterLbl, String filter) {
        mFilterLbl = filterLbl;
        mFilters = new ArrayList<>();
        mFilters.add(filter);
    }

    /**
     * Keeps the given list itself, so a filter built this way shares its list with whoever passed
     * it in.
     */
    protected InboxFilter(String filterLbl, List<String> filters) {
        mFilterLbl = filterLbl;
        mFilters = filters;
    }

    @Override
    public String getTag() {
        return mFilterLbl;
    }

    @Override
    public IInboxFilter getInstance(long unread) {
        // The copy shares this filter's list, so addFilter on either one changes both.
        return new InboxFilter(getTag(), getFilters())
                .setUnread(unread);
    }

    @Override
    public IInboxFilter setUnread(long unread) {
        mUnread = unread;
        return this;
    }

    @Override
    public long getUnread() {
        return mUnread;
    }

    @Override
    public List<String> getFilters() {
        return mFilters;
    }

    @Override
    public IInboxFilter addFilter(String filter) {

        mFilters.add(filter);

        return this;
    }

    @Override
    public String getLabel() {

        var label = mFilterLbl;

        // A zero or negative count leaves the bare tag; a count of 3 on tag "Work" gives "Work
        // (3)".
        if(mUnread > 0) {
            label += " (" + mUnread + ")";
        }

        return label;
    }

    @Override
    public boolean register() {
        // Not Registered
        return false;
    }


}
