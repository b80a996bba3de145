package com.galvanix.accesscontrol.lib.ui.dialog;

import android.view.View;

import com.galvanix.openitemsdk.helpers.communication.LookupItemContract;

/**
 * The primary button of LookupListeItemDialog: its label and what a tap does with the item picked
 * (null when none) and the reason typed.
 */
public class LookupItemDialogAction {

    public interface OnClickHandler {
        /**
         * item is null when nothing was picked, and reason is the typed text. The handler gets the
         * dialog itself, so it can dismiss it or keep it open.
         */
        void onClick(LookupListeItemDialog dialog, View view, LookupItemContract item, String reason);
    }

    private final String mLabel;
    private final OnClickHandler mOnClickHandler;

    public LookupItemDialogAction(String label, OnClickHandler onClickHandler) {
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
