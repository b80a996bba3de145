/*
 * Link attachment with a name and URL. Its getUrl is not an IDownloadable method, so code that
 * checks for IDownloadable does not see a link's URL. It shows the link icon in primary.
 */
package com.galvanix.accesscontrol.modules.inbox.lib.attachments;

import com.galvanix.accesscontrol.R;

public class LinkAttachment implements IAttachment {

    private final String mName;
    private final String mUrl;

    public LinkAttachment(String name, String url) {
        this.mName = name;
        this.mUrl = url;
    }

    @Override
    public String getName() {
        return mName;
    }

    public String getUrl() {
        return mUrl;
    }

    @Override
    public int getIcon() {
        return R.drawable.ic_link_24;
    }

    @Override
    public int getIconColor() {
        return R.color.colorPrimary;
    }

}
