package com.galvanix.accesscontrol.modules.visitors;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvanix.accesscontrol.modules.ModuleControllerFragment;

/**
 * The Visitors (regulars) tab: hosts the visitors screen as the first entry of the module's back
 * stack, so the screens it opens (add visitor, add possible regular, schedule) navigate back to
 * it.
 */
public class VisitorsControllerFragment extends ModuleControllerFragment {
    private static final String TAG = "Visitors";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        // Only on first creation: after a restore the back stack, the visitors screen included,
        // comes back by itself, and inflating again would stack a duplicate.
        if (savedInstanceState == null) {
            inflate(TAG, new VisitorsFragment());
        }
        return view;
    }
}
