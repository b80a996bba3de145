package com.galvanix.accesscontrol.lib.ui.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * A button of ActionDialog, NotificationDialog and OTPDialog: its label and what a tap on it does.
 * The handler gets the dialog it sits in, so it can dismiss it or read its input.
 */
public class ActionDialogButton {

    /**
     * Called with the dialog the button sits in and the tapped view. The handler dismisses the
     * dialog itself when it should close, as the callers here do.
     */
    public interface OnClickHandler {
        void onClick(DialogFragment dialog, View view);
    }

    private final String mLabel;
    private final OnClickHandler mOnClickHandler;

    public ActionDialogButton(String label, OnClickHandler onClickHandler) {
        this.mLabel = label;
        this.mOnClickHandler = onClickHandler;
    }

    public String getLabel() {
        return mLabel;
    }

    public OnClickHandler getOnClickHandler() {
        return mOnClickHandler;
    }
}
