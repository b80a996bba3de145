/*
 * Describes a link attachment: a name and a URL fixed at construction. Every instance returns the
 * same link icon and primary colour resource ids, whatever the URL holds; getUrl returns the
 * stored URL.
 */
package com.garbezo.openitemcore.lib.utils.attachments;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.garbezo.openitemcore.R;

public class LinkAttachment implements IAttachment {
    private final String mName;
    private final String mUrl;

    public LinkAttachment(final String name, final String url) {
        mName = name;
        mUrl = url;
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public @DrawableRes int getIcon() {
        return R.drawable.ic_link_24;
    }

    @Override
    public @ColorRes int getIconColor() {
        return R.color.colorPrimary;
    }

    public String getUrl(){
        return mUrl;
    }
}
