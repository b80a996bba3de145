/*
 * Recognises a denial reply and normalises it to a single display text.
 */
package com.galvanix.accesscontrol.modules.inbox.lib.responses;

import com.galvanix.openitemsdk.helpers.StringHelper;

public class AccessDeniedResponse implements IMessageResponse {
    public static final String c_AccessDenied = "Access Denied";
    public static final String c_DenyAccess = "Deny Access";

    @Override
    public String getResponse() {
        return "Access Denied";
    }

    @Override
    public int getColor() {
        return 0;
    }

    /**
     * Case-insensitive match of the whole text against either phrase; e.g. "deny access" matches
     * but "Access Denied!" does not, and null or empty never matches.
     */
    @Override
    public boolean parse(String message) {
        return (!StringHelper.isNullOrEmpty(message)) && (("Access Denied".equalsIgnoreCase(message)) || ("Deny Access"
                .equalsIgnoreCase(message)));
    }
}
