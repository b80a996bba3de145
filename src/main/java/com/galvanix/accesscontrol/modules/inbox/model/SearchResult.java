/*
 * Holds one search outcome: the matching messages, the term and filter that produced them, an
 * error if it failed, and a pending flag. Each constructor fills only its own fields and leaves
 * the rest null or false.
 */
package com.galvanix.accesscontrol.modules.inbox.model;

import com.galvanix.accesscontrol.modules.inbox.model.filters.IInboxFilter;
import com.galvanix.openitemsdk.helpers.communication.InboxMessage;

import java.util.ArrayList;
import java.util.List;

public class SearchResult {

    List<InboxMessage> mResults;
    Throwable mException;
    String mTerm;
    IInboxFilter mFilter;
    boolean mPending = false;

    /**
     * A null message gives an empty list rather than a list that holds null.
     */
    public SearchResult(final InboxMessage message) {
        mResults = new ArrayList<>();
        if (message != null) {
            mResults.add(message);
        }
    }

    public SearchResult(final String term, final IInboxFilter filter) {
        mTerm = term;
        mFilter = filter;
    }

    public SearchResult(final Throwable exception) {
        mException = exception;
    }

    public SearchResult(final String term, final IInboxFilter filter, final List<InboxMessage> results, final boolean pending) {
        mTerm = term;
        mFilter = filter;
        mResults = results;
        mPending = pending;
    }

    public SearchResult(final String term, final IInboxFilter filter, final List<InboxMessage> results) {
        this(term, filter, results, false);
    }

    public List<InboxMessage> getResults() {
        // Constructors that skip the list leave it null, so it is created empty on first read and
        // this getter never returns null.
        if (mResults == null) {
            mResults = new ArrayList<>();
        }
        return mResults;
    }

    public boolean getPending() {
        return mPending;
    }

    /**
     * Returns this so the call can be chained, e.g. new SearchResult(term,
     * filter).setPending(true).
     */
    public SearchResult setPending(final boolean state) {
        mPending = state;
        return this;
    }

    public IInboxFilter getFilter() {
        return mFilter;
    }

    public Throwable getException() {
        return mException;
    }

    public String getTerm() {
        return mTerm;
    }
}
