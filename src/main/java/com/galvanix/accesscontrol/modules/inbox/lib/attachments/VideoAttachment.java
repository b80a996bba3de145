/*
 * Video attachment whose URL is exposed through IDownloadable. It is shown with the video icon in
 * dark red, the same colour the PDF attachment uses.
 */
package com.galvanix.accesscontrol.modules.inbox.lib.attachments;

import com.galvanix.accesscontrol.R;

public class VideoAttachment implements IAttachment, IDownloadable {

    private final String mName;
    private final String mUrl;

    public VideoAttachment(String name, String url) {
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
        return R.drawable.ic_video_24;
    }

    @Override
    public int getIconColor() {
        return R.color.colorDarkRed;
    }

}
