/*
 * Attachment holding only a name, shown with the image icon in the primary colour. Unlike
 * ImageAttachment it exposes no URL and does not implement IDownloadable.
 */
package com.galvanix.accesscontrol.modules.inbox.lib.attachments;

import android.net.Uri;

import com.galvanix.accesscontrol.R;

public class PNGAttachment implements IAttachment {

    private final String mName;

    public PNGAttachment(String name, String URL) {
        this.mName = name;
        Uri data = Uri.parse(URL);
    }

    @Override
    public String getName() {
        return mName;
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
