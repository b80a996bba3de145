/*
 * Reply type whose parse always returns false, so it matches no text; its response is null and its
 * color 0.
 */
package com.galvanix.accesscontrol.modules.inbox.lib.responses;

public class PendingApprovalResponse implements IMessageResponse {
    public static final String c_Pending_Approval = "Pending Approval";

    @Override
    public int getColor() {
        return 0;
    }

    @Override
    public String getResponse() {
        return null;
    }

    @Override
    public boolean parse(String message) {
        return false;
    }
}
