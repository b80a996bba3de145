/*
 * Callback for a ticket lookup by GUID, reporting either the found ticket or the failure cause.
 */
package com.galvanix.accesscontrol.modules.support.model;

import com.galvanix.openitemsdk.helpers.communication.SupportTicket;

public abstract class TicketByGuidListener {
    public abstract void onSuccess(SupportTicket supportTicket);

    public abstract void onFailure(Throwable exception);
}
