package com.galvanix.accesscontrol.modules.remote.remotes;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * One kind of remote on the Remotes tab: the panel it shows and whether this user has it.
 */
public interface RemoteModule {
    Fragment getFragment();

    /**
     * Whether the panel is offered to the current user.
     */
    boolean isSupported(Context context);

    /**
     * Names the module.
     */
    String getTag();
}
