/*
 * Support attachment with a name and URL, drawn with the support icon in primary green. The URL is
 * only reached through the ticket GUID taken from it.
 */
package com.galvanix.accesscontrol.modules.inbox.lib.attachments;

import com.galvanix.accesscontrol.R;

public class SupportAttachment implements IAttachment {

    private final String mName;
    private final String mURL;

    public SupportAttachment(String name, String URL) {
        this.mName = name;
        this.mURL = URL;
    }

    @Override
    public String getName() {
        return mName;
    }

    // The ticket GUID is the last path segment of the URL
    public String getTicketGUID() {
        // For "x/tickets/42" the split gives three parts and "42" is returned. A null URL throws
        // inside the try, and an empty string comes back.
        try {
            String[] parts = mURL.split("/");
            return parts[parts.length - 1];
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public int getIcon() {
        return R.drawable.ic_support_24;
    }

    @Override
    public int getIconColor() {
        return R.color.colorPrimaryGreen;
    }

}
