/*
 * Contract for a labelled event action with an icon; onAction takes the fragment plus a bundle
 * keyed by these extras and returns a caught failure or null.
 */
package com.galvanix.accesscontrol.modules.inbox.lib.events;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public interface IEventOption {
    public static final String EXTRA_EVENT_SUBJECT = "EXTRA_EVENT_SUBJECT";
    public static final String EXTRA_EVENT_MESSAGE = "EXTRA_EVENT_MESSAGE";
    public static final String EXTRA_EVENT_DATE = "EXTRA_EVENT_DATE";

    public abstract String getLabel();

    public abstract Throwable onAction(Fragment fragment, Bundle bundle);

    public abstract int getIcon();
}
