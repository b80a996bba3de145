/*
 * Puts the bookings screen, under BookingsFragment's tag, into the container that the parent
 * fragment creates.
 */
package com.galvanix.accesscontrol.modules.booking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvanix.accesscontrol.modules.ModuleControllerFragment;

/**
 * The Bookings tab: hosts the bookings screen in the module's container.
 */
public class BookingsControllerFragment extends ModuleControllerFragment {
    private static final String TAG = BookingsFragment.TAG;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        // On a restore the child fragment manager brings the screen back by itself, and inflating
        // again would stack a second copy.
        if (savedInstanceState == null) {
            inflate(TAG, new BookingsFragment());
        }
        return view;
    }
}
