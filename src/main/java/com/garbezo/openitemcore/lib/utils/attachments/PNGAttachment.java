/*
 * Describes a PNG attachment by its name alone. Every instance returns the same image icon and
 * primary colour resource ids, and unlike the other attachment types it keeps no URL to hand back.
 */
package com.garbezo.openitemcore.lib.utils.attachments;

import android.net.Uri;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.garbezo.openitemcore.R;

public class PNGAttachment implements IAttachment{
    private final String mName;

    public PNGAttachment(final String name, final String url) {
        mName = name;
        final Uri _url = Uri.parse(url);

    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public @DrawableRes int getIcon() {
        return R.drawable.ic_image_24;
    }

    @Override
    public @ColorRes int getIconColor() {
        return R.color.colorPrimary;
    }
}
