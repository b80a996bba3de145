/*
 * PDF attachment whose URL is exposed through IDownloadable, drawn with the PDF icon in dark red.
 */
package com.galvanix.accesscontrol.modules.inbox.lib.attachments;

import com.galvanix.accesscontrol.R;

public class PDFAttachment implements IAttachment, IDownloadable {

    private final String mName;
    private final String mURL;
    private OnAttachmentClick mOnClickListener;

    public PDFAttachment(String name, String URL) {
        this.mName = name;
        this.mURL = URL;
    }

    @Override
    public String getName() {
        return mName;
    }

    /**
     * Returns the URL exactly as it was passed to the constructor, with no parsing.
     */
    @Override
    public String getUrl() {
        return mURL;
    }

    @Override
    public int getIcon() {
        return R.drawable.ic_pdf_24;
    }

    @Override
    public int getIconColor() {
        return R.color.colorDarkRed;
    }

}
