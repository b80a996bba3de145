package com.galvanix.accesscontrol.modules.support;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvanix.accesscontrol.modules.ModuleControllerFragment;

/**
 * The Support tab: hosts the ticket list (SupportFragment) in the tab's own container; the new
 * ticket and ticket details screens open over it as dialogs.
 */
public class SupportControllerFragment extends ModuleControllerFragment {
    private static final String TAG = "Support";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        // Only on first creation: after a restore the fragment manager brings the ticket list back
        // itself, and adding it again would create a second one.
        if (savedInstanceState == null) {
            inflate(TAG, new SupportFragment());
        }
        return view;
    }
}
