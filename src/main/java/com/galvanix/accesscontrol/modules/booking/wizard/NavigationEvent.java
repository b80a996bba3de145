/*
 * Carries the page identifier and an optional parameter bundle that the view model posts on each
 * navigation.
 */
package com.galvanix.accesscontrol.modules.booking.wizard;

import android.os.Bundle;

public class NavigationEvent {
    private String mTag;
    private Bundle mParams;

    public NavigationEvent(String tag, Bundle bundle) {
        mTag = tag;
        mParams = bundle;
    }

    public String getTag() {
        return mTag;
    }
}
