/*
 * Hosts the settings screens as child fragments of this controller and keeps their back stack in
 * shape. onCreateView seeds it once with a SettingsFragment. onBackPressed pops one nested screen
 * at a time, and onTabSelected drops every entry above the first. The seeded root entry counts
 * toward the back stack, so a count of 1 means only the main settings list is showing.
 */
package com.galvanix.accesscontrol.modules.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.ModuleControllerFragment;
import com.galvanix.accesscontrol.utils.OnBackPressedHandler;
import com.galvanix.openitemsdk.ITabChild;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class SettingsControllerFragment extends ModuleControllerFragment implements OnBackPressedHandler, ITabChild {
    public static final String TAG = "SettingsControllerFragment";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each creation of the controller logs this instance and increments the app usage counter
        // in AppData.
        Crashlytics.getInstance().log("SettingsControllerFragment: " + this);
        AppData.getInstance().incAppUsageCounter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.settings_controller, container, false);
        // Seeds only when the child back stack is empty, so recreating the view while entries
        // already exist adds no second root screen.
        if (getActivity() != null && !getActivity().isFinishing() && getChildFragmentManager().getBackStackEntryCount() == 0) {
            // commitAllowingStateLoss lets the transaction run even after the activity has saved
            // its state, at the cost that the change may be lost if that state is later restored.
            getChildFragmentManager().beginTransaction().replace(R.id.container, new SettingsFragment()).addToBackStack("Settings").commitAllowingStateLoss();
        }

        return v;
    }

    @Override
    public boolean onBackPressed() {
        // With no activity, or when not added, the press is reported as handled so the host does
        // nothing further.
        if (getActivity() == null || !this.isAdded()) {
            return true;
        } else {
            try {
                Crashlytics.getInstance().log("SettingsControllerFragment: " + this);
                // Pops only while something sits above the root entry; for example, a count of 3
                // pops one and returns true, while a count of 1 falls through to false so the host
                // handles back itself.
                if (getChildFragmentManager().getBackStackEntryCount() > 1) { // pop sub fragments
                    Crashlytics.getInstance().log("ChildFragmentManager: " + getChildFragmentManager());
                    getChildFragmentManager().popBackStack();
                    return true;
                }
            } catch (IllegalArgumentException ignore) {
            } catch (Exception exception) {
                Crashlytics.getInstance().recordException(exception);
                return true;
            }
        }

        return false;
    }

    @Override
    public void onTabSelected() {
        try {
            // empty the backstack
            if (this.isAdded() && getChildFragmentManager().getBackStackEntryCount() > 1) {
                int stackCount = getChildFragmentManager().getBackStackEntryCount();
                // popBackStack is asynchronous, so the loop counts down a local copy instead of
                // rereading the count; a count of 4 pops three times and leaves the root.
                while (stackCount > 1) {
                    getChildFragmentManager().popBackStack();
                    stackCount--;
                }
            }
        } catch (Exception exception) {
            Crashlytics.getInstance().recordException(exception);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
