package com.galvanix.accesscontrol.modules.support.model;

import java.util.List;

/**
 * What SupportTickets/ListJSON answers besides the tickets (which go to the local store): the
 * support contacts shown under the list, the disclaimer and the link to the user manual.
 */
public class RequestTicketResponse {
    /**
     * Plain public fields filled from the answer; nothing here checks them.
     */
    public List<SupportContact> mContacts;
    public String mDisclaimer;
    public String mUserManualURL;
}
