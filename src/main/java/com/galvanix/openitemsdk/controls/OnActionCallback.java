package com.galvanix.openitemsdk.controls;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * What a button of an action dialog (OpenItemActionDialog, OpenItemComparisonDialog) does; the
 * dialog and the button pressed are handed in.
 */
public interface OnActionCallback {
    void onClick(DialogFragment dialog, View view);
}
