/*
 * Contract for inbox filters: a tag, match strings, an unread count shown in the label, and a copy
 * made for a given count.
 */
package com.galvanix.accesscontrol.modules.inbox.model.filters;

import java.util.List;

public interface IInboxFilter {

    String getTag();

    IInboxFilter setUnread(long unread);
    long getUnread();

    List<String> getFilters();
    IInboxFilter addFilter(String filter);

    String getLabel();
    IInboxFilter getInstance(long unread);
    boolean register();
}
