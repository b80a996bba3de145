/*
 * Base class for one entry in a settings list: it supplies a title and a view holder, reacts to
 * taps as a View.OnClickListener, and decides through onRegister whether it appears at all. It
 * holds the hosting fragment weakly, and its accessors turn that into a context, activity or
 * fragment manager, returning null once the fragment is gone.
 */
package com.galvanix.accesscontrol.modules.settings.options;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.lang.ref.WeakReference;

public abstract class Setting implements View.OnClickListener, OnRegistrationListener {

    public Setting(Fragment fragment) {
        // A weak reference lets the fragment be collected while this setting still exists, which
        // is why every accessor below can return null.
        this.mFragment = new WeakReference<>(fragment);
    }

    public abstract String getTitle();
    public abstract SettingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType);
    protected WeakReference<Fragment> mFragment;
    protected DialogInterface.OnDismissListener mOnDismissListener;

    protected FragmentManager getFragmentManager() {
        if (mFragment.get() != null) {
            return mFragment.get().getFragmentManager();
        } else
            return null;
    }
    protected Context getContext() {
        if (mFragment != null && mFragment.get() != null) {
            return mFragment.get().getContext();
        } else
            return null;
    }

    /**
     * Returns this so the call can be chained right after construction.
     */
    public Setting setOnDismissListener(DialogInterface.OnDismissListener mOnDismissListener) {
        this.mOnDismissListener = mOnDismissListener;
        return this;
    }

    protected Fragment getFragment(){
        return mFragment.get();
    }
    protected Activity getActivity() {
        if (getFragment() != null)
            return getFragment().getActivity();
        else
            return null;
    }
    /**
     * Returns the child manager of the hosting fragment's parent, not of the fragment itself; null
     * when the fragment is gone or has no parent, a case that subclasses' onClick methods log as
     * an error.
     */
    protected FragmentManager getChildFragmentManager() {
        if (getFragment() != null) {
            if (getFragment().getParentFragment() != null) {
                return getFragment().getParentFragment().getChildFragmentManager();
            }
            return null;
        } else {
            return null;
        }
    }

}
