/*
 * Recognises a grant reply, normalises its text to Access Granted and gives it the success color
 * resource.
 */
package com.galvanix.accesscontrol.modules.inbox.lib.responses;

import com.galvanix.accesscontrol.R;
import com.galvanix.openitemsdk.helpers.StringHelper;

public class AccessGrantedResponse implements IMessageResponse {
    public static final String c_AccessGranted = "Access Granted";
    public static final String c_GrantAccess = "Grant Access";

    @Override
    public String getResponse() {
        return "Access Granted";
    }

    @Override
    public int getColor() {
        return R.color.message_response_success;
    }

    /**
     * Case-insensitive match of the whole text against either phrase; e.g. "GRANT ACCESS" matches,
     * while "Grant Access now" and null do not.
     */
    @Override
    public boolean parse(String message) {
        return (!StringHelper.isNullOrEmpty(message)) && (("Grant Access".equalsIgnoreCase(message)) || ("Access Granted"
                .equalsIgnoreCase(message)));
    }
}
