package com.galvanix.accesscontrol.modules.booking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.modules.ModuleControllerFragment;

/**
 * The Bookings tab: hosts the bookings screen in the module's container.
 */
public class BookingsControllerFragment extends ModuleControllerFragment {
    private static final String TAG = BookingsFragment.TAG;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        // BookingsFragment is a plain Fragment, so it goes into the container directly.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.container, new BookingsFragment(), TAG)
                    .commitAllowingStateLoss();
        }
        return view;
    }
}
