package com.galvanix.accesscontrol.lib.sharing.sharevia;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * A way to share a message (WhatsApp, SMS, e-mail ...). onShare reads EXTRA_RESULT,
 * EXTRA_RECIPIENT_NUMBER and EXTRA_RECIPIENT_SUBJECT from args and returns the error, or null when
 * the message was handed on; register tells whether the option can be offered on this device;
 * toString is its tag.
 */
public interface IShareVia {
    /**
     * Returns the error instead of throwing it; null means the message was handed on.
     */
    Throwable onShare(Context context, Bundle args);

    @DrawableRes
    int getIcon();

    @StringRes
    int getLabel();

    /**
     * Checked before the option is offered; false keeps it off the list.
     */
    boolean register();
}
