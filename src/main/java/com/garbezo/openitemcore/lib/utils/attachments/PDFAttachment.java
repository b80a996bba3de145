/*
 * Describes a PDF attachment: a name and a URL fixed at construction. Every instance returns the
 * same PDF icon and dark red colour resource ids, which sets it apart from the primary-coloured
 * image and link attachments.
 */
package com.garbezo.openitemcore.lib.utils.attachments;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.garbezo.openitemcore.R;

public class PDFAttachment implements IAttachment {
    private final String mName;
    private final String mURL;
    private OnAttachmentClick mOnClickListener;

    public PDFAttachment(final String name, final String url) {
        mName = name;
        mURL = url;
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public @ColorRes int getIconColor() {
        return R.color.colorDarkRed;
    }

    @Override
    public @DrawableRes int getIcon() {
        return R.drawable.ic_pdf_24;
    }

    public String getUrl(){
        return mURL;
    }
}
