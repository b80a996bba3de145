/*
 * Describes a support attachment with a name and a URL, shown with the support icon and green
 * colour. getTicketGUID derives an identifier from the last path segment of the URL.
 */
package com.garbezo.openitemcore.lib.utils.attachments;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.garbezo.openitemcore.R;

public class SupportAttachment implements IAttachment {
    private final String mName;
    private final String mURL;
    private IAttachment.OnAttachmentClick mOnClickListener;

    public SupportAttachment(final String name, final String url) {
        mName = name;
        mURL = url;
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public @ColorRes int getIconColor() {
        return R.color.colorPrimaryGreen;
    }

    @Override
    public @DrawableRes int getIcon() {
        return R.drawable.ic_support_24;
    }

    /**
     * Returns the text after the final '/', so "a/b/42" gives "42". split drops trailing empty
     * tokens, so "a/b/" gives "b". A URL of only "/" or a null URL throws inside the try and
     * yields "".
     */
    public String getTicketGUID(){
        try {
            final String[] tokens = mURL.split("/");
            return tokens[tokens.length - 1];
        }catch (Exception ex){
            return "";
        }
    }
}
