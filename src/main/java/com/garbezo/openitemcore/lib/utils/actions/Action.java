package com.garbezo.openitemcore.lib.utils.actions;

import android.view.View;

/**
 * Pairs a display label with a click handler; both are fixed at construction and either may be
 * null.
 */
public class Action {
    private final String mLabel;
    private final View.OnClickListener mListener;

    /**
     * Generic Action class containing a label and onClick handler
     * @param label Human friendly label
     * @param onClickListener handler method invoked after clicking the action
     */
    public Action(final String label, final View.OnClickListener onClickListener) {
        this.mLabel = label;
        this.mListener = onClickListener;
    }

    public String getLabel(){ return mLabel; }

    public View.OnClickListener getListener(){
        return mListener;
    }
}
