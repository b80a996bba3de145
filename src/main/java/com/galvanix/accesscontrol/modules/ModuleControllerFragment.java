package com.galvanix.accesscontrol.modules;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;

/**
 * A tab that hosts its module's screens in its own container and back stack: the module's first
 * screen is put in with inflate, and its ModuleFragments navigate within the same stack.
 */
public class ModuleControllerFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        // inflate replaces into this id. Each tab builds its own frame, so every module has its
        // own container.
        frame.setId(R.id.container);
        frame.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return frame;
    }

    /** Shows the module's first screen. */
    protected void inflate(String tag, Fragment fragment) {
        // The child manager keeps this module's back stack apart from the other tabs.
        // commitAllowingStateLoss does not throw after state is saved, but the transaction may
        // then be lost.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.container, fragment, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }
}
