/*
 * Holds a search request: the term and the filter to apply. The constructor assigns both through
 * the setters, and both stay changeable afterwards, null included.
 */
package com.galvanix.accesscontrol.modules.inbox.model;

import com.galvanix.accesscontrol.modules.inbox.model.filters.IInboxFilter;

public class SearchAction {
    String mTerm;
    IInboxFilter mActiveFilter;

    public SearchAction(final String term, final IInboxFilter filter) {
        setFilter(filter);
        setTerm(term);
    }

    public IInboxFilter getFilter() {
        return mActiveFilter;
    }

    public void setFilter(final IInboxFilter filter) {
        mActiveFilter = filter;
    }

    public String getTerm() {
        return mTerm;
    }

    public void setTerm(String term) {
        mTerm = term;
    }
}
