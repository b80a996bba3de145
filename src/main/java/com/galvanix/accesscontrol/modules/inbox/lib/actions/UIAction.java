/*
 * Pairs a label, an icon resource id and a click listener. The label and icon are fixed, but the
 * listener can be swapped later through setOnClickListener.
 */
package com.galvanix.accesscontrol.modules.inbox.lib.actions;

import android.view.View;

public class UIAction {

    private String mLabel;
    private View.OnClickListener mListener;

    private int mIcon;

    public UIAction(String label, int icon, View.OnClickListener listener) {
        this.mLabel = label;
        this.mListener = listener;
        this.mIcon = icon;
    }

    public String getLabel() {
        return mLabel;
    }

    public View.OnClickListener getListener() {
        return mListener;
    }

    /**
     * Replaces the stored listener; code that already read getListener keeps the old one.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        mListener = listener;
    }

    public int getIcon() {
        return mIcon;
    }
}
