/*
 * Builds one AlertDialog in the constructor with the server's message and an OK button that
 * dismisses it. show and dismiss both act on that same instance, so the dialog can be shown again
 * after it is dismissed.
 */
package com.galvanix.accesscontrol.lib.ui.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.galvanix.accesscontrol.R;

/**
 * Shows the maintenance message the server sends while the service is down or degraded.
 */
public class MaintenanceMessageDialog {
    private final AlertDialog mDialog;

    public MaintenanceMessageDialog(Activity activity, String message) {
        mDialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.maintenance_title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .create();
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
