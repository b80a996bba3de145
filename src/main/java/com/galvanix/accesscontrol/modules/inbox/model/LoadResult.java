/*
 * A SearchResult for a load, built either from the error the load failed with or from the term,
 * filter and messages, with pending left false.
 */
package com.galvanix.accesscontrol.modules.inbox.model;

import com.galvanix.accesscontrol.modules.inbox.model.filters.IInboxFilter;
import com.galvanix.openitemsdk.helpers.communication.InboxMessage;

import java.util.List;

public class LoadResult extends SearchResult {

    public LoadResult(final Throwable exception) {
        super(exception);
    }

    public LoadResult(final String term, final IInboxFilter filter, final List<InboxMessage> results) {
        super(term, filter, results);
    }
}
