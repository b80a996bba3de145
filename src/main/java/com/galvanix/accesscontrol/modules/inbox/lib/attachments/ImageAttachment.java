/*
 * Image attachment holding a name and a URL. It also implements IDownloadable, so code working
 * through that interface can read its URL. It is shown with the image icon in the primary colour.
 */
package com.galvanix.accesscontrol.modules.inbox.lib.attachments;

import com.galvanix.accesscontrol.R;

public class ImageAttachment implements IAttachment, IDownloadable {

    private final String mName;
    private final String mUrl;

    public ImageAttachment(String name, String url) {
        this.mName = name;
        this.mUrl = url;
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public String getUrl() {
        return mUrl;
    }

    @Override
    public int getIcon() {
        return R.drawable.ic_image_24;
    }

    @Override
    public int getIconColor() {
        return R.color.colorPrimary;
    }

}
