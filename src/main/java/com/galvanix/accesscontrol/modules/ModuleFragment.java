/*
 * Base fragment for module screens: it finds the fragment manager of the enclosing module
 * controller, swaps screens into R.id.container and pops that manager's back stack.
 */
package com.galvanix.accesscontrol.modules;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.utils.OnBackPressedHandler;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class ModuleFragment extends Fragment implements OnBackPressedHandler {

    /**
     * Walks up the parent chain until it finds a ModuleControllerFragment; every other parent must
     * be a ModuleFragment for the cast to work, and a fragment with no parent gets null.
     */
    protected FragmentManager getModuleFragmentManager() {
        if(getParentFragment() != null && getParentFragment() instanceof ModuleControllerFragment) {
            return getParentFragment().getChildFragmentManager();
        }else if(getParentFragment() != null) {
            return ((ModuleFragment) getParentFragment()).getModuleFragmentManager();
        }
        return null;
    }

    protected void navigate(String tag, ModuleFragment destination, Bundle args) {
        if(getModuleFragmentManager() != null) {
            destination.setArguments(args);
            // Each screen goes on the back stack under its tag, and allowing state loss lets the
            // commit go through even after the activity has saved its state.
            getModuleFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, destination, tag)
                    .addToBackStack(tag)
                    .commitAllowingStateLoss();
        }else {
            Crashlytics.getInstance().log("Navigation from " + this + " -> " + destination + " Failed");
            Crashlytics.getInstance().recordException(new Exception("Fragment Manager nullPointerException"));
        }
    }

    protected void navigate(String tag, ModuleFragment destination) {
        navigate(tag, destination, new Bundle());
    }

    protected void navigateBack() {
        if(getModuleFragmentManager() != null) {
            if(getActivity() != null && isAdded()) {
                try {
                    Crashlytics.getInstance().log("ModuleControllerFragment: " + this);
                    // Popping only when more than one entry exists keeps the module's first screen
                    // in place.
                    if (getModuleFragmentManager().getBackStackEntryCount() > 1) {
                        Crashlytics.getInstance().log("ChildFragmentManager: " + getModuleFragmentManager().toString());
                        getModuleFragmentManager().popBackStack();
                    }
                }catch (IllegalArgumentException e) {

                }catch (Exception e) {
                    // Only exceptions other than IllegalArgumentException reach the crash log;
                    // that one is swallowed above.
                    Crashlytics.getInstance().recordException(e);
                }
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
