/*
 * Contact attachment with a name and URL, shown with the contact card icon in primary green.
 */
package com.galvanix.accesscontrol.modules.inbox.lib.attachments;

import com.galvanix.accesscontrol.R;

public class ContactAttachment implements IAttachment {

    private final String mName;
    private final String mURL;

    public ContactAttachment(String name, String URL) {
        this.mName = name;
        this.mURL = URL;
    }

    @Override
    public String getName() {
        return mName;
    }

    /**
     * Returns the text after the last slash: "a/b/c" gives "c", and "a/b/" gives "b" because split
     * drops trailing empty strings. A null URL, or "/" which splits to an empty array, throws
     * inside the try and yields "".
     */
    public String getTicketGUID() {
        try {
            String[] parts = mURL.split("/");
            return parts[parts.length - 1];
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public int getIcon() {
        return R.drawable.contact_card;
    }

    @Override
    public int getIconColor() {
        return R.color.colorPrimaryGreen;
    }

}
