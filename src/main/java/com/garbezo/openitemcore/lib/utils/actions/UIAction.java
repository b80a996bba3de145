/*
 * Holds a label, a drawable resource id and a click listener for one button-like action. The label
 * and icon are fixed at construction, while the listener can be replaced later through
 * setOnClickListener.
 */
package com.garbezo.openitemcore.lib.utils.actions;

import android.view.View;

import androidx.annotation.DrawableRes;

/***
 * UIAction wraps a labelled action with an icon and a click handler
 */
public class UIAction {
    private final String mLabel;
    private View.OnClickListener mListener;
    private final int mIcon;

    public UIAction(final String label, @DrawableRes final int icon, final View.OnClickListener listener) {
        mLabel = label;
        mListener = listener;
        mIcon = icon;
    }

    public String getLabel(){ return mLabel; }

    public View.OnClickListener getListener(){
        return mListener;
    }

    /**
     * A new listener reaches an already shown button only after that row is bound again, because
     * ActionsAdapter copies the listener during bind.
     */
    public void setOnClickListener(final View.OnClickListener listener){
        mListener = listener;
    }

    public int getIcon() {
        return mIcon;
    }
}
