/*
 * Pairs a text label with a click listener. Neither can be changed after construction, since the
 * class has only getters.
 */
package com.galvanix.accesscontrol.modules.inbox.lib.actions;

import android.view.View;

public class Action {

    private String mLabel;
    private View.OnClickListener mListener;

    public Action(String label, View.OnClickListener listener) {
        this.mLabel = label;
        this.mListener = listener;
    }

    public String getLabel() {
        return mLabel;
    }

    public View.OnClickListener getListener() {
        return mListener;
    }

}
